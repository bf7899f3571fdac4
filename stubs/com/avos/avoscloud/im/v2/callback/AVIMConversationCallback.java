package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMException;

/**
 * Stands in for LeanCloud's AVIMConversationCallback: told on the main thread when the call is done (e is null on success).
 */
public abstract class AVIMConversationCallback {
    public abstract void done(AVIMException e);
}
