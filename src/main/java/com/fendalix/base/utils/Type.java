package com.fendalix.base.utils;

/**
 * Value kinds; the bit widths match the Java primitives of the same name.
 */
public enum Type {
    BOOLEAN,
    INTEGER,//32bit
    LONG,//64bit
    FLOAT,//32bit
    DOUBLE,//64bit
    BYTE,//8bit
    SHORT,//16bit
    STRING
}
