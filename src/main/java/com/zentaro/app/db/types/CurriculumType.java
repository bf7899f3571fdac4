/*
 * Defines course formats, each with a fixed Chinese display name. getName returns that name, while
 * name() still returns the constant identifier.
 */
package com.zentaro.app.db.types;

public enum CurriculumType {
    ONE_2_ONE("一对一"),

    GROUP("班课"),

    EXPERIENCE("体验课"),
    ONLINE_LIVE("在线授课"),
    VIDEO("视频");

    private final String name;

    CurriculumType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
