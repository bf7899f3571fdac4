package com.avos.avoscloud.im.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for LeanCloud's AVIMMessageManager: holds the message handlers, one per message class; a
 * received message goes to the handler of its own class or of the nearest superclass that has one (a
 * client of another device has its own handler instead).
 */
public class AVIMMessageManager {
    private static final Map<Class<?>, AVIMTypedMessageHandler<?>> handlers = new HashMap<>();

    public static synchronized void registerMessageHandler(Class<? extends AVIMMessage> messageClass,
                                                           AVIMTypedMessageHandler<?> handler) {
        handlers.put(messageClass, handler);
    }

    /**
     * A message for a client of another device goes to that client's own handler only.
     */
    @SuppressWarnings("unchecked")
    static synchronized void deliver(final AVIMMessage message, final AVIMConversation conversation, final AVIMClient client) {
        AVIMTypedMessageHandler<AVIMTypedMessage> found = client.handler;
        for (Class<?> c = message.getClass(); found == null && c != null; c = c.getSuperclass()) {
            found = (AVIMTypedMessageHandler<AVIMTypedMessage>) handlers.get(c);
        }
        final AVIMTypedMessageHandler<AVIMTypedMessage> handler = found;
        if (handler != null) {
            AVIMServer.post(new Runnable() {
                @Override
                public void run() {
                    handler.onMessage((AVIMTypedMessage) message, conversation, client);
                }
            });
        }
    }
}
