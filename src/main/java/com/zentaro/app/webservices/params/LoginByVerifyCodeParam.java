/*
 * Body for loginByVerifyCode: phone and SMS code plus the inherited device fields; toString also
 * prints the device fields.
 */
package com.zentaro.app.webservices.params;

import lombok.ToString;

@ToString(callSuper = true)
public class LoginByVerifyCodeParam extends DeviceParam{

    //手机号码
    String phone;
    String verifyCode;

    public LoginByVerifyCodeParam(String phone, String verifyCode) {
        this.phone = phone;
        this.verifyCode = verifyCode;
    }
}
