/*
 * Body for loginByPassword: phone and password plus the inherited device fields; toString includes
 * those too.
 */
package com.zentaro.app.webservices.params;

import lombok.ToString;

@ToString(callSuper = true)
public class LoginByPasswordParam extends DeviceParam{

    String phone;
    String password;

    public LoginByPasswordParam(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }
}
