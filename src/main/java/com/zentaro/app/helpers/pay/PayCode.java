package com.zentaro.app.helpers.pay;

/**
 * The channel's resultStatus values the app tells apart; any other means failed.
 */
public enum PayCode {
    SUCCESS("9000"),
    DOING("8000"),
    CANCELED("6001");

    private final String code;

    PayCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
