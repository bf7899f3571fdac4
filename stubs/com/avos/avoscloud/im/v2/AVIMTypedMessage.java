package com.avos.avoscloud.im.v2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for LeanCloud's AVIMTypedMessage: a message of a known type (text -1, image -2, location -5)
 * with a text and attributes; its content is the JSON the real SDK sends (_lctype, _lctext, _lcattrs, ...).
 */
public abstract class AVIMTypedMessage extends AVIMMessage {
    private final int messageType;
    private String text;
    private Map<String, Object> attrs = new HashMap<>();

    protected AVIMTypedMessage(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    @Override
    public String getContent() {
        try {
            JSONObject json = new JSONObject();
            json.put("_lctype", messageType);
            json.putOpt("_lctext", text);
            json.putOpt("_lcattrs", attrs == null ? null : new JSONObject(attrs));
            putFields(json);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds the fields of the message's own type to its content.
     */
    protected void putFields(JSONObject json) throws JSONException {
    }
}
