package com.avos.avoscloud.im.v2;

/**
 * Test-only access to the IM stand-in's cloud, which outlives the app between tests of one process.
 */
public final class ImCloud {
    private ImCloud() {
    }

    /**
     * Forgets every conversation, message and client.
     */
    public static void reset() {
        AVIMServer.reset();
    }

    /**
     * The open client of another device (e.g. the teacher's phone): what it receives goes to handler,
     * never to the app's MessageHandler.
     */
    public static AVIMClient otherDevice(String clientId, AVIMTypedMessageHandler<AVIMTypedMessage> handler) {
        AVIMClient client = AVIMClient.getInstance(clientId);
        client.handler = handler;
        client.opened = true;
        return client;
    }

    /**
     * Drops or restores a client's connection; a client that is not connected fails to send.
     */
    public static void connect(String clientId, boolean connected) {
        AVIMClient.getInstance(clientId).opened = connected;
    }
}
