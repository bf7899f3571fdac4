package com.avos.avoscloud.im.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stands in for the LeanCloud IM cloud: the conversations (members, attributes, message history) and
 * the clients, all kept in this process. Answers reach callbacks on the main thread, as the real SDK's do.
 */
final class AVIMServer {
    static final class Room {
        final String id = newId();
        final List<String> members;
        final Map<String, Object> attributes;
        /**
         * Oldest first; timestamps rise strictly.
         */
        final List<AVIMMessage> messages = new ArrayList<>();

        Room(List<String> members, Map<String, Object> attributes) {
            this.members = members;
            this.attributes = attributes;
        }
    }

    static final Map<String, Room> rooms = new LinkedHashMap<>();
    static final Map<String, AVIMClient> clients = new LinkedHashMap<>();

    private AVIMServer() {
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Forgets every conversation and client. Not called by the app; tests call it to start clean,
     * since the cloud outlives the app in one test process.
     */
    static synchronized void reset() {
        rooms.clear();
        clients.clear();
    }
}
