package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for LeanCloud's AVIMLocationMessage: a point with a text (type -5).
 */
public class AVIMLocationMessage extends AVIMTypedMessage {
    private AVGeoPoint location;

    public AVIMLocationMessage() {
        super(-5);
    }

    public AVGeoPoint getLocation() {
        return location;
    }

    public void setLocation(AVGeoPoint location) {
        this.location = location;
    }

    @Override
    protected void putFields(JSONObject json) throws JSONException {
        if (location != null) {
            json.put("_lcloc", new JSONObject().put("latitude", location.getLatitude()).put("longitude", location.getLongitude()));
        }
    }
}
