/*
 * Lists log categories as plain constants with no codes or labels attached.
 */
package com.zentaro.app.db.types;

public enum LojaLogType {

    ALL,

    REST,

    ERROR,

    INFO;
}
