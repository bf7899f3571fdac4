/*
 * OkHttp interceptor that, on a 401, logs in again with the stored user's phone and access token
 * through the REST service, then retries the request once. A 401 from the token-login call itself
 * throws RepeatAutoLoginException instead, so re-login never recurses.
 */
package com.fendalix.base.net;

import android.app.Application;

import com.zentaro.app.db.models.User;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.webservices.AuthenticationService;
import com.zentaro.app.webservices.params.LoginByAccessTokenParam;
import com.fendalix.base.exceptions.RepeatAutoLoginException;
import com.fendalix.base.inject.LojaGuice;
import com.fendalix.base.utils.CheckUtils;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class AuthenticationInterceptor implements Interceptor {
    private final Application application;

    public AuthenticationInterceptor(Application application) {
        this.application = application;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);
        int code = response.code();
        if (code == HttpResult.UNAUTHORIZED.getCode()) { //goto login;
            // The 401 body is closed before proceeding again so its connection is released.
            response.body().close();
            String url = request.urlString();
            // Matching is a substring test on the URL, so any URL containing loginByAccessToken
            // takes this path.
            if (CheckUtils.notEmpty(url) && url.contains("loginByAccessToken")) {
                throw new RepeatAutoLoginException(); //如果是登录接口返回401,则告诉用户重新登录.
            }
            AccountHelper accountHelper = LojaGuice.getInstance(AccountHelper.class, application);
            User user = accountHelper.getUser();

            AuthenticationService authenticationService = LojaRestAdapter.getInstance(application).create(AuthenticationService.class);
            // The login result is not inspected; only the response of the following proceed is
            // returned.
            authenticationService.loginByAccessToken(new LoginByAccessTokenParam(user.getPhone(), user.getAccessToken()));

            // Retries once only; a second 401 is returned to the caller unchanged.
            response = chain.proceed(chain.request());
        }

        return response;
    }
}
