/*
 * Body for savePortrait, holding only the portrait string.
 */
package com.zentaro.app.webservices.params;

public class PortraitParam {
    String portrait;

    public PortraitParam(String portrait) {
        this.portrait = portrait;
    }
}
