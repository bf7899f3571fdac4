/*
 * Callbacks that LojaTaskFull calls on the main thread in this order: onPostExecute, then
 * onFailure or onSuccess, then onFinally.
 */
package com.fendalix.base.task;

import android.util.Pair;

/**
 * LojaTaskFull的加强版回调（和LojaTaskFull一起使用）
 */
public interface LojaTaskListener<Result> {
    void onPostExecute(Pair<Exception, Result> resultPair);

    void onFailure(Exception exception);

    void onSuccess(Result result);

    void onFinally(Exception exception, Result result);
}
