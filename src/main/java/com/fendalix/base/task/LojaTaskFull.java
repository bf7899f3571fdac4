/*
 * Runs onExecute on the AsyncTask background thread and returns the result or the caught exception
 * in a Pair instead of throwing. On the main thread, it checks that the instance is still in its
 * lifecycle. It then calls its own hook and then the listener for each step: post-execute, then
 * failure or success, then finally. Exceptions thrown by the hooks are logged and do not stop the
 * finally step.
 */
package com.fendalix.base.task;

import android.os.AsyncTask;
import android.util.Pair;

import com.fendalix.base.AppUtils;
import com.fendalix.base.utils.log.L;

/**
 * 实现AsyncTask<Params, Progress, Result>的全版本实现
 * 任务：
 * AsyncTask：异步送任务
 * 返回Pair：携带异常和结果数据
 * LojaTaskListener：加强版回调
 * Result：携带数据的类型
 * onSuccess：成功
 * onFailure：失败
 * onFinally：无论成功还是失败都会执行的方法
 */
public abstract class LojaTaskFull<Params, Progress, Result>
        extends AsyncTask<Params, Progress, Pair<Exception, Result>> {
    /**
     * Holds one listener; each call to setLojaTaskListener replaces the previous one.
     */
    private LojaTaskListener<Result> lojaTaskListener;
    private Object instance;

    @SafeVarargs
    @Override
    protected final Pair<Exception, Result> doInBackground(Params... params) {
        // Exactly one of the two is non-null unless onExecute returns null, and onPostExecute
        // chooses its branch from the exception alone.
        Result result = null;
        Exception exception = null;
        long startTime = System.currentTimeMillis();
        try {
            result = onExecute(params);
        } catch (Exception e) {
            L.d(e);
            exception = e;
        }
        long endTime = System.currentTimeMillis();
        // For example, a start of 1000 ms and an end of 1250 ms log 250 ms.
        long spanTime = endTime - startTime;
        L.i("Executed %s in %d ms.", getClass().getSimpleName(), spanTime);
        return new Pair<>(exception, result);
    }

    @Override
    protected final void onPostExecute(final Pair<Exception, Result> resultPair) {
        // When the instance is no longer in its lifecycle, no hook or listener runs at all, not
        // even onFinally.
        if (AppUtils.isInLifeCycle(instance)) {
            try {
                if (lojaTaskListener != null) {
                    lojaTaskListener.onPostExecute(resultPair);
                }

                if (resultPair.first != null) {
                    onFailure(resultPair.first);
                    if (lojaTaskListener != null) {
                        lojaTaskListener.onFailure(resultPair.first);
                    }
                } else {
                    // A null result with no exception still counts as success.
                    onSuccess(resultPair.second);
                    if (lojaTaskListener != null) {
                        lojaTaskListener.onSuccess(resultPair.second);
                    }
                }
            } catch (Throwable e) {
                L.se(e);
            } finally {
                // If the subclass onFinally throws, the listener's onFinally is skipped.
                try {
                    onFinally(resultPair.first, resultPair.second);
                    if (lojaTaskListener != null) {
                        lojaTaskListener.onFinally(resultPair.first, resultPair.second);
                    }
                } catch (Exception e) {
                    L.se(e);
                }
            }
        }
    }

    /**
     * Runs on the background thread, so it must not touch views.
     */
    protected abstract Result onExecute(Params... params) throws Exception;

    protected void onSuccess(Result result) throws Exception {
    }

    protected void onFailure(Exception exception) throws Exception {
    }

    protected void onFinally(Exception exception, Result result) throws Exception {
    }

    public void setLojaTaskListener(LojaTaskListener<Result> lojaTaskListener) {
        this.lojaTaskListener = lojaTaskListener;
    }

    public void setInstance(Object instance) {
        this.instance = instance;
    }
}
