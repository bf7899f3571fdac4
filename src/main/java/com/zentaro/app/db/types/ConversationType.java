/*
 * Defines conversation kinds with integer codes. getType scans the values linearly and returns
 * UNKNOWN for any unmatched code, so getType(7) gives UNKNOWN and getType(1) gives GROUP.
 */
package com.zentaro.app.db.types;

public enum ConversationType {
    UNKNOWN(-1),

    ONE_ONE(0),

    GROUP(1);

    private final int code;

    ConversationType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ConversationType getType(int code) {
        for (ConversationType type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
