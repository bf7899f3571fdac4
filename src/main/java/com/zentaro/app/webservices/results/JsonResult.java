package com.zentaro.app.webservices.results;

import lombok.Getter;
import lombok.ToString;

/**
 * The server's plain answer: an ErrorCode value and its message.
 */
@ToString
@Getter
public class JsonResult {

    int code;       // 结果码
    String message; // 结果说明

    /**
     * Sub-codes of a group share its main code: 100101..100103 give 100100. Codes below 1000
     * (0 and the negative ones) are their own main code.
     */
    public int getMainCode() {
        return code >= 1000 ? code / 100 * 100 : code;
    }
}
