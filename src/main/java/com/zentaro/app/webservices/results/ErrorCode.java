/*
 * Pairs each result code with the hint text shown for it; getCode and getHint read the two values
 * the constructor fixes.
 */
package com.zentaro.app.webservices.results;

/**
 * 错误码对应错误描述
 */
public enum ErrorCode {

    /**
     * Zero is success, small negatives are general failures and the 1001xx codes are auto-login
     * failures, e.g. AUTO_LOGIN_ERROR_NO_DEVICE carries 100102.
     */
    OK(0, "")                                                  // 操作成功
    , ERROR(-1, "")                                            // 操作异常
    , AUTH_ERROR(-2, "没有权限")                               // 无权限
    , ACCOUNT_LOCK_RESULT(-4, "账号已被锁定, 请稍后再试")      // 账号被锁定
    , REQUIRE_UPDATE(-5, "必须更新版本")                       // 要求更新版本
    , UN_DECLARE_ERROR(-6, "网络有点不通畅, 请稍后重试")       // 不知名错误
    , VERIFY_CODE_ERROR(-7, "验证码不正确")                    // 验证码错误
    , FILE_UPLOAD_ERROR(-8, "文件上传失败")                    // 文件上传失败
    , LOGIN_ERROR(-9, "您输入的密码和账户名不匹配，请重新输入")// 登录错误
    , USER_NONE_EXISTS(-10, "用户不存在")                      // 用户不存在
    , AUTO_LOGIN_ERROR(100100, "登录异常")                     // 自动登录异常
    , AUTO_LOGIN_ERROR_NO_ACCOUNT(100101, "登录异常，账号不存在") // 自动登录异常，账号不存在
    , AUTO_LOGIN_ERROR_NO_DEVICE(100102, "登录异常，未找到设备")  // 自动登录异常，设备id不存在
    , AUTO_LOGIN_ERROR_MISMATCH_ACCOUNT(100103, "登录异常，账号和设备不匹配"); // 自动登录异常，设备id和账号不匹配

    /**
     * Runs once per constant when the enum loads; no other code here assigns code or hint.
     */
    ErrorCode(int code, String hint) {
        this.code = code;
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public int getCode() {
        return code;
    }

    int code;
    String hint;

}
