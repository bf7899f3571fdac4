/*
 * Body for saveAddress, holding only the new address text.
 */
package com.zentaro.app.webservices.params;

public class AddressParam {
    public AddressParam(String address) {
        this.address = address;
    }

    String address;
}
