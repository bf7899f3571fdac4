/*
 * Runs a LojaTask that takes no parameters and reports Integer progress, so callers need not
 * supply the Params type.
 */
package com.fendalix.base.task;

import com.google.inject.Inject;

/**
 * 异步执行任务,AsyncTask简化版
 * 自定义的LojaAsync<Result>不支持进度显示和params参数
 * LojaAsyncFull 的简化实现
 */
public class LojaAsync<Result> extends LojaAsyncFull<Void, Integer, Result> {

    @Inject
    public LojaAsync() {
    }

    public void execute(LojaTask<Result> lojaTask) {
        super.execute(lojaTask);
    }
}
