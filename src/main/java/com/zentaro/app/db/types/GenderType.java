package com.zentaro.app.db.types;

/**
 * Stored and sent by name(); getName() gives the display label.
 */
public enum GenderType {

    MALE("男"),
    FEMALE("女"),
    UNSET("未设置");

    private final String name;

    GenderType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
