/*
 * Runs one LojaTaskFull at a time and turns its failures into toast messages. execute refuses to
 * start while a task is running, shows the loading dialog when a cover is requested, and hands the
 * lifecycle instance to the task. It then attaches a listener and starts the task. The listener
 * hides the dialog, maps each exception type to a toast or an account reset, and clears the busy
 * flag. The flag is cleared only in the listener's onFinally, which LojaTaskFull calls only while
 * the instance is still in its lifecycle.
 */
package com.fendalix.base.task;

import android.util.Pair;

import com.avos.avoscloud.AVException;
import com.google.gson.JsonSyntaxException;
import com.google.inject.Inject;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.views.dialogs.LoadingDialog;
import com.zentaro.app.webservices.results.ErrorCode;
import com.zentaro.app.webservices.results.JsonResult;
import com.fendalix.base.App;
import com.fendalix.base.Configs;
import com.fendalix.base.exceptions.JsonResultException;
import com.fendalix.base.exceptions.RepeatAutoLoginException;
import com.fendalix.base.exceptions.ToastException;
import com.fendalix.base.utils.log.L;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit.RetrofitError;
import retrofit.converter.ConversionException;

/**
 * 异步执行任务，特定需求下代替AsyncTask，加强版
 * AsyncTask补全
 * 自定义的LojaAsyncFull<Params, Progress, Result>支持params参数
 * 异步请求数据
 * （支持拦截处理异常，处理异常自动显示toast）
 */
public class LojaAsyncFull<Params, Progress, Result> {

    /**
     * 是否正在执行任务
     */
    private boolean isExecuting = false;
    /**
     * loading是否显示遮罩
     */
    private boolean isShowCover;
    /**
     * 是否忽略错误处理（不显示toast，仅在自动登录失败时重置账号）
     */
    private boolean isIgnoreError;
    /**
     * 实例，用于判断任务结束时是否仍在生命周期内
     */
    private Object instance;

    @Inject
    public LojaAsyncFull() {
    }

    /**
     * Used to reset the account when the server's main code equals the auto-login error code,
     * whether or not errors are ignored.
     */
    @Inject
    AccountHelper accountHelper;
    @Inject
    App app;

    /**
     * May be absent, which is why every show and dismiss first checks it for null.
     */
    @Inject
    LoadingDialog loadingDialog;

    /**
     * execute and hideLoadingDialog both read this flag, so it should not change while a task runs
     * or the dialog can be shown but never dismissed.
     */
    public LojaAsyncFull setShowCover(boolean showCover) {
        isShowCover = showCover;
        return this;
    }

    public LojaAsyncFull setIgnoreError(boolean ignoreError) {
        isIgnoreError = ignoreError;
        return this;
    }

    /**
     * Copied into the task only when execute is called, so it must be set before execute to take
     * effect.
     */
    public <T> void setInstance(T instance) {
        this.instance = instance;
    }

    public boolean isExecuting() {
        return isExecuting;
    }

    /**
     * A call made while isExecuting is true is dropped, not queued; the task and params passed in
     * that call are never run.
     */
    @SafeVarargs
    public final void execute(final LojaTaskFull<Params, Progress, Result> lojaTask,
                              Params... params) {
        if (isExecuting) {
            return;
        }
        isExecuting = true;
        if (isShowCover && loadingDialog != null) {
            loadingDialog.show();
        }
        // Any listener already set on the task is replaced by the one below.
        lojaTask.setInstance(instance);
        lojaTask.setLojaTaskListener(new LojaTaskListener<Result>() {

            @Override
            public void onPostExecute(Pair<Exception, Result> result) {
                // LojaTaskFull calls this before onFailure or onSuccess, so the dialog is gone
                // before any toast appears.
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(Result result) {
            }

            @Override
            public void onFailure(Exception e) {
                // When errors are ignored, only a Retrofit error caused by a JsonResultException
                // with the auto-login code has any effect. Every other failure ends silently here,
                // with no debug toast either.
                if (isIgnoreError) {
                    //不显示错误，仅在自动登录失败时重置账号
                    if (e instanceof RetrofitError) {
                        Throwable throwable = e.getCause();
                        if (throwable instanceof JsonResultException) {
                            JsonResult result = ((JsonResultException) throwable).getResult();
                            int errorCode = result.getMainCode();
                            if (errorCode == ErrorCode.AUTO_LOGIN_ERROR.getCode()) {
                                accountHelper.resetAccount();
                            }
                        }
                    }
                    return;
                }

                // In debug builds this raw message is shown in addition to the specific toast
                // chosen below, so two toasts can appear for one failure.
                if (Configs.IS_SHOW_DEBUG_TOAST) {
                    app.showToast(e.getMessage());
                }

                if (e instanceof ToastException) {
                    app.showToast(((ToastException) e).getToast());
                } else if (e instanceof RetrofitError) {
                    // For a RetrofitError, the cause decides the message: a server JSON result, a
                    // repeated auto-login, a parse failure, a network failure, or anything else.
                    Throwable throwable = e.getCause();
                    if (throwable instanceof JsonResultException) {
                        JsonResult result = ((JsonResultException) throwable).getResult();
                        int errorCode = result.getMainCode();
                        if (errorCode == ErrorCode.AUTO_LOGIN_ERROR.getCode()) {
                            accountHelper.resetAccount();
                        }
                        // The server's own message is still shown after an auto-login reset.
                        app.showToast(((JsonResultException) throwable).getResult().getMessage());
                    } else if (throwable instanceof RepeatAutoLoginException) {
                        if (Configs.IS_SHOW_DEBUG_TOAST) {
                            app.showToast("重复执行自动登录");
                        } else {
                            app.showToast("授权失败");
                        }
                    } else if (throwable instanceof JsonSyntaxException ||
                            throwable instanceof ConversionException) {
                        if (Configs.IS_SHOW_DEBUG_TOAST) {
                            app.showToast("json解析错误");
                        } else {
                            app.showToast("返回数据有误");
                        }
                    } else if (canDisposeNetError(throwable)) {
                        //已处理,所以略过
                    } else {
                        if (Configs.IS_SHOW_DEBUG_TOAST) {
                            app.showToast("连接服务器失败:-( RetrofitError\n" + throwable);
                        } else {
                            app.showToast("连接服务器失败:-(");
                        }
                    }
                } else if (e instanceof AVException) {
                    Throwable throwable = e.getCause();
                    if (canDisposeNetError(throwable)) {
                        //已处理,所以略过
                    } else {
                        if (Configs.IS_SHOW_DEBUG_TOAST) {
                            app.showToast("连接服务器失败T_T AVException\n" + throwable);
                        } else {
                            app.showToast("连接服务器失败T_T");
                        }
                    }
                } else {
                    // Only exceptions that fall outside every known group are logged here.
                    L.se(e);
                    if (Configs.IS_SHOW_DEBUG_TOAST) {
                        app.showToast("本地错误：可能获取到的数据有问题~" + e.toString());
                    } else {
                        app.showToast("本地错误o_O||");
                    }
                }
            }

            /**
             * 处理网络错误
             * @return 是否已处理
             */
            private boolean canDisposeNetError(Throwable throwable) {
                // Only these two types count. An UnknownHostException is neither, so it returns
                // false and the caller shows the generic connection-failure toast instead.
                if (throwable instanceof ConnectException ||
                        throwable instanceof SocketTimeoutException) {
                    // The network state only chooses the wording; both branches return true.
                    if (!app.isNetworkConnected()) {
                        if (Configs.IS_SHOW_DEBUG_TOAST) {
                            app.showToast("请检查网络(x_x)");
                        } else {
                            app.showToast("请检查网络(x_x)");
                        }
                    } else {
                        if (Configs.IS_SHOW_DEBUG_TOAST) {
                            app.showToast("连接服务器超时：客户端网络不对；服务器网络不对或者未开~");
                        } else {
                            app.showToast("连接服务器超时>_<");
                        }
                    }

                    return true;
                }
                return false;
            }

            @Override
            public void onFinally(Exception e, Result result) {
                // LojaTaskFull calls this even when onFailure or onSuccess threw, so one failing
                // callback does not leave the next execute call blocked.
                isExecuting = false;
            }
        });
        // AsyncTask allows each instance to be executed only once, so every run needs a new task
        // object.
        lojaTask.execute(params);
    }

    /**
     * Uses the same condition as the show call in execute, so the dialog is dismissed only when it
     * was shown.
     */
    private void hideLoadingDialog() {
        if (isShowCover && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
