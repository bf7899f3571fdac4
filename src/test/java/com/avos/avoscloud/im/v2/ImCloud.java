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
}
