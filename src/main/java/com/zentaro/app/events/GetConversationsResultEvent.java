/*
 * Carries a single success flag, set by the constructor and read through isSuccess().
 */
package com.zentaro.app.events;

public class GetConversationsResultEvent {

    private boolean success;

    public GetConversationsResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
