package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;

/**
 * Stands in for LeanCloud's AVIMTextMessage: a text (type -1).
 */
public class AVIMTextMessage extends AVIMTypedMessage {
    public AVIMTextMessage() {
        super(-1);
    }
}
