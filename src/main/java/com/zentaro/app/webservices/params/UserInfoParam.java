/*
 * Immutable holder for four user profile strings fixed by the constructor; it declares no
 * accessors, so callers cannot read them back.
 */
package com.zentaro.app.webservices.params;

/**
 * 用户信息参数
 */
public class UserInfoParam {

    private final String nickName;
    private final String phone;
    private final String realName;
    private final String address;

    public UserInfoParam(String nickName, String phone, String realName, String address) {
        this.nickName = nickName;
        this.phone = phone;
        this.realName = realName;
        this.address = address;
    }

}
