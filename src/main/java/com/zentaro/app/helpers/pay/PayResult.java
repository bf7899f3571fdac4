/*
 * Keeps the payment channel's raw answer and pulls out the text inside its first
 * resultStatus={...}, while toString gives the raw text back unchanged.
 */
package com.zentaro.app.helpers.pay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Getter;

/**
 * The channel's raw answer, "resultStatus={9000};memo={...};result={...}", and its status.
 */
public class PayResult {
    /**
     * Group 1 stops at the first closing brace, so "resultStatus={9000};memo={}" yields "9000".
     */
    private static final Pattern RESULT_STATUS = Pattern.compile("resultStatus=\\{([^}]*)\\}");

    private final String raw;
    @Getter
    private String resultStatus;

    public PayResult(String raw) {
        this.raw = raw;
        // Null input, or input without the pattern, leaves resultStatus null.
        if (raw != null) {
            Matcher matcher = RESULT_STATUS.matcher(raw);
            if (matcher.find()) {
                resultStatus = matcher.group(1);
            }
        }
    }

    @Override
    public String toString() {
        return raw;
    }
}
