package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for LeanCloud's AVIMClient: one client per id; once opened it may create, find and use
 * conversations, and messages sent to it reach the handler registered in AVIMMessageManager (or, for a
 * client of another device, its own handler).
 */
public class AVIMClient {
    final String clientId;
    volatile boolean opened;
    /**
     * Set for a client of another device (the far side of a chat, which tests play in this process):
     * what it receives goes here, not to the handlers this process registered in AVIMMessageManager.
     */
    AVIMTypedMessageHandler<AVIMTypedMessage> handler;

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static AVIMClient getInstance(String clientId) {
        synchronized (AVIMServer.class) {
            AVIMClient client = AVIMServer.clients.get(clientId);
            if (client == null) {
                client = new AVIMClient(clientId);
                AVIMServer.clients.put(clientId, client);
            }
            return client;
        }
    }

    public void open(final AVIMClientCallback callback) {
        opened = true;
        AVIMServer.post(new Runnable() {
            @Override
            public void run() {
                callback.done(AVIMClient.this, null);
            }
        });
    }

    /**
     * Null when there is no such conversation or this client is not among its members.
     */
    public AVIMConversation getConversation(String conversationId) {
        synchronized (AVIMServer.class) {
            AVIMServer.Room room = AVIMServer.rooms.get(conversationId);
            return room != null && room.members.contains(clientId) ? new AVIMConversation(this, room) : null;
        }
    }

    public AVIMConversationQuery getQuery() {
        return new AVIMConversationQuery(this);
    }

    /**
     * The client itself is always a member.
     */
    public void createConversation(List<String> members, Map<String, Object> attributes,
                                   final AVIMConversationCreatedCallback callback) {
        final AVIMException e = notOpened();
        AVIMConversation conversation = null;
        if (e == null) {
            List<String> all = new ArrayList<>(members);
            if (!all.contains(clientId)) {
                all.add(clientId);
            }
            AVIMServer.Room room = new AVIMServer.Room(all,
                    attributes == null ? new HashMap<String, Object>() : new HashMap<>(attributes));
            synchronized (AVIMServer.class) {
                AVIMServer.rooms.put(room.id, room);
            }
            conversation = new AVIMConversation(this, room);
        }
        final AVIMConversation created = conversation;
        AVIMServer.post(new Runnable() {
            @Override
            public void run() {
                callback.done(created, e);
            }
        });
    }

    AVIMException notOpened() {
        return opened ? null : new AVIMException("client " + clientId + " is not open", null);
    }
}
