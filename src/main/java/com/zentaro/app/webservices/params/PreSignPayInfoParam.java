/*
 * Body for signPayInfo, holding the unsigned pay info string.
 */
package com.zentaro.app.webservices.params;

import lombok.ToString;

@ToString
public class PreSignPayInfoParam {

    String payInfo;

    public PreSignPayInfoParam(String payInfo) {
        this.payInfo = payInfo;
    }
}
