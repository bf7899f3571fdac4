/*
 * Enum pairing the HTTP status codes the interceptors compare against with a readable message;
 * OK_NOT_MODIFIED uses 250, outside the standard status set.
 */
package com.fendalix.base.net;

public enum HttpResult {
    OK(200, "请求已成功"),
    OK_NOT_MODIFIED(250, "未修改，304重定向"),
    NOT_MODIFIED(304, "未修改"),
    UNAUTHORIZED(401, "需要用户验证"),
    NOT_FOUND(404, "请求失败，Not Found"),
    REQUEST_TIMEOUT(408, "请求超时"),
    GATE_WAY_TIMEOUT(504, "未能及时连上url标识出的服务器");

    private int code;
    private String message;

    HttpResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
