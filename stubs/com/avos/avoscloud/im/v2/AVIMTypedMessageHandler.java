package com.avos.avoscloud.im.v2;

/**
 * Stands in for LeanCloud's AVIMTypedMessageHandler: told of the typed messages a client receives
 * (register it with AVIMMessageManager).
 */
public abstract class AVIMTypedMessageHandler<T extends AVIMTypedMessage> {
    public void onMessage(T message, AVIMConversation conversation, AVIMClient client) {
    }

    public void onMessageReceipt(T message, AVIMConversation conversation, AVIMClient client) {
    }
}
