package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;

/**
 * Stands in for LeanCloud's AVIMClientCallback: told on the main thread when the call is done (e is null on success).
 */
public abstract class AVIMClientCallback {
    public abstract void done(AVIMClient client, AVIMException e);
}
