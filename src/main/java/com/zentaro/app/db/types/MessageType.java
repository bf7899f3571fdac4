/*
 * Defines message kinds coded as zero or negative integers. getType searches linearly and maps any
 * unmatched code, such as 3, to NONE, the same result as code 0.
 */
package com.zentaro.app.db.types;

public enum MessageType {
    NONE(0),

    TEXT(-1),

    IMAGE(-2),

    AUDIO(-3),

    VIDEO(-4),

    LOCATION(-5),

    FILE(-6),
    ;

    private final int code;

    MessageType(int code) {
        this.code = code;
    }

    public static MessageType getType(int code) {
        for (MessageType type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return NONE;
    }

    public int getCode() {
        return code;
    }
}
