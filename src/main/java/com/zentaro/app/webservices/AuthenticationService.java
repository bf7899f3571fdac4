package com.zentaro.app.webservices;

import com.zentaro.app.db.models.User;
import com.zentaro.app.webservices.params.FeedbackParam;
import com.zentaro.app.webservices.params.ForgotPasswordParam;
import com.zentaro.app.webservices.params.LoginByAccessTokenParam;
import com.zentaro.app.webservices.params.LoginByPasswordParam;
import com.zentaro.app.webservices.params.LoginByVerifyCodeParam;
import com.zentaro.app.webservices.params.ModifyPhoneParam;
import com.zentaro.app.webservices.params.RegisterParam;
import com.zentaro.app.webservices.params.VerifyCodeType;
import com.zentaro.app.webservices.results.AuthenticationInfo;
import com.zentaro.app.webservices.results.JsonResult;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * 这个接口主要是和注册、登录等相关联
 */
public interface AuthenticationService {

    /**
     * 获取短信验证码
     */
    @GET("/mobile/student/studentAuthenticationService/generateVerifyCode/{phone}/{codeType}")
    JsonResult generateVerifyCode(@Path("phone") String phone, @Path("codeType") VerifyCodeType codeType);

    /**
     * 使用手机注册，2步骤：
     * <p/>
     * 1， 获取短信验证码
     * 2，手机号+密码+验证码 > 注册
     */
    @POST("/mobile/student/studentAuthenticationService/register")
    User register(@Body RegisterParam param);

    /**
     * 使用账号和密码的方式登陆
     */
    @Deprecated
    @POST("/mobile/student/studentAuthenticationService/loginByPassword")
    User loginByPassword(@Body LoginByPasswordParam param);

    /**
     * 使用手机和验证码登陆
     */
    @POST("/mobile/student/studentAuthenticationService/loginByVerifyCode")
    User loginByVerifyCode(@Body LoginByVerifyCodeParam param);

    /**
     * 登陆，通过accessToken
     */
    @POST("/mobile/student/studentAuthenticationService/loginByAccessToken")
    JsonResult loginByAccessToken(@Body LoginByAccessTokenParam param);

    /**
     * 忘记密码， 2步骤
     * <p/>
     * 1， 获取短信验证码
     * 2， 手机+密码+验证码 > 更改密码
     */
    @POST("/mobile/student/studentAuthenticationService/forgotPassword")
    AuthenticationInfo forgotPassword(@Body ForgotPasswordParam param);

    /**
     * 变更电话
     */
    @POST("/mobile/student/studentAuthenticationService/modifyPhone")
    JsonResult modifyPhone(@Body ModifyPhoneParam modifyPhoneParam);

    /**
     * Like every call here, this runs synchronously on the calling thread and throws RetrofitError
     * on failure; logout has no parameters of its own, but a POST needs a body (an empty object).
     */
    @POST("/mobile/student/studentAuthenticationService/logout")
    JsonResult logout(@Body Object body);

    /**
     * Sends the phone and feedback text the caller put into FeedbackParam.
     */
    @POST("/mobile/student/studentAuthenticationService/postFeedback")
    JsonResult postFeedback(@Body FeedbackParam param);

}
