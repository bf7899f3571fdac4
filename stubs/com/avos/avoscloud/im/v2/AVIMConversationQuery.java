package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for LeanCloud's AVIMConversationQuery: finds the conversations that have all the given
 * members and whose attributes equal the given values (keys "attr.name"), oldest first.
 */
public class AVIMConversationQuery {
    private static final String ATTR = "attr.";

    private final AVIMClient client;
    private final List<String> members = new ArrayList<>();
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    AVIMConversationQuery(AVIMClient client) {
        this.client = client;
    }

    public AVIMConversationQuery containsMembers(List<String> members) {
        this.members.addAll(members);
        return this;
    }

    public AVIMConversationQuery whereEqualTo(String key, Object value) {
        attributes.put(key.startsWith(ATTR) ? key.substring(ATTR.length()) : key, value);
        return this;
    }

    public void findInBackground(final AVIMConversationQueryCallback callback) {
        final AVIMException e = client.notOpened();
        final List<AVIMConversation> found = new ArrayList<>();
        if (e == null) {
            // The search runs on the calling thread over rooms held in this process, whereas the
            // LeanCloud SDK sends the query to its server.
            synchronized (AVIMServer.class) {
                for (AVIMServer.Room room : AVIMServer.rooms.values()) {
                    if (room.members.containsAll(members) && matches(room)) {
                        found.add(new AVIMConversation(client, room));
                    }
                }
            }
        }
        AVIMServer.post(new Runnable() {
            @Override
            public void run() {
                callback.done(e == null ? found : null, e);
            }
        });
    }

    private boolean matches(AVIMServer.Room room) {
        for (Map.Entry<String, Object> condition : attributes.entrySet()) {
            Object value = room.attributes.get(condition.getKey());
            if (value == null ? condition.getValue() != null : !value.equals(condition.getValue())) {
                return false;
            }
        }
        return true;
    }
}
