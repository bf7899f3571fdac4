/*
 * Lists advertisement categories as plain constants with no codes or labels attached.
 */
package com.zentaro.app.db.types;

public enum AdType {

    NONE_CLICK, //不可点击

    WEB,

    ORGANIZATION,

    TEACHER;
}
