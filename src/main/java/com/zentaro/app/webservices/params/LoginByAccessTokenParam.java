/*
 * Body for loginByAccessToken: phone and stored access token plus the inherited device fields;
 * toString includes them too.
 */
package com.zentaro.app.webservices.params;

import lombok.ToString;

@ToString(callSuper = true)
public class LoginByAccessTokenParam extends DeviceParam{

    String phone;
    String accessToken;

    public LoginByAccessTokenParam(String phone, String accessToken) {
        this.phone = phone;
        this.accessToken = accessToken;
    }
}
