/*
 * Body for forgotPassword: phone, SMS code and new password, plus the inherited device fields.
 */
package com.zentaro.app.webservices.params;

public class ForgotPasswordParam extends DeviceParam{

    //手机号码
    String phone;

    String verifyCode;

    String password;

    /**
     * Prints the super class's DeviceParam text first, then password, verifyCode and phone, in
     * that order.
     */
    @Override
    public String toString() {
        return "ForgotPasswordParam(super=" + super.toString() + ", password=" + password + ", verifyCode=" + verifyCode
                + ", phone=" + phone + ")";
    }

    public ForgotPasswordParam(String phone, String verifyCode, String password) {
        this.phone = phone;
        this.verifyCode = verifyCode;
        this.password = password;
    }
}
