/*
 * Defines contact categories, each with a fixed Chinese group label returned by getGroupName.
 */
package com.zentaro.app.db.types;

public enum ContactType {
    STUDENT("我的家长帮"), TEACHER("我的老师"), COUNSELOR("我的课程顾问"), ORGANIZATION("机构"), UNKNOWN("未知");

    private final String groupName;

    ContactType(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }
}
