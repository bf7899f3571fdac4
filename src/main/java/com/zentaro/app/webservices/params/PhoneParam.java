/*
 * Body for savePhone, holding only the new phone number.
 */
package com.zentaro.app.webservices.params;

public class PhoneParam {

    String phone;

    public PhoneParam(String phone) {
        this.phone = phone;
    }
}
