/*
 * Holds a phone number and the kind of verify code wanted, with a Lombok toString.
 */
package com.zentaro.app.webservices.params;

import lombok.ToString;

@ToString
public class GenerateVerifyCodeParam {

    //手机号码
    String phone;
    VerifyCodeType type;

    public GenerateVerifyCodeParam(String phone, VerifyCodeType type) {
        this.phone = phone;
        this.type = type;
    }
}
