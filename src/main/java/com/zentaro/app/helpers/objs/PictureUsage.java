/*
 * Lists the three kinds of use a picture can have.
 */
package com.zentaro.app.helpers.objs;

public enum PictureUsage {
    PORTRAIT,
    IM,
    MAP
}
