/*
 * Body for saveRealName, holding only the real name.
 */
package com.zentaro.app.webservices.params;

public class RealNameParam {
    String realName;

    public RealNameParam(String realName) {
        this.realName = realName;
    }
}
