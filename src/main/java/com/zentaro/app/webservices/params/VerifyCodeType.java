package com.zentaro.app.webservices.params;

/**
 * 验证码类型
 */
public enum VerifyCodeType {

    /**
     * Declaration order fixes each ordinal(), so add new types only at the end.
     */
    LOGIN               // 登录
    , REGISTER          // 注册
    , FORGOT_PASSWORD   // 忘记密码
}
