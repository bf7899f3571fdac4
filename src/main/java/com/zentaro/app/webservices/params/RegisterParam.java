/*
 * Body for register: phone, SMS verify code and password, plus the inherited device fields;
 * toString prints those too.
 */
package com.zentaro.app.webservices.params;

import lombok.ToString;

@ToString(callSuper = true)
public class RegisterParam extends DeviceParam{

    //手机号码
    String phone;
    //验证码
    String verifyCode;
    String password;

    public RegisterParam(String phone, String verifyCode, String password) {
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.password = password;
    }
}
