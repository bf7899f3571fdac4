/*
 * Adapts LojaTaskFull for tasks with no parameters: the varargs onExecute ignores its arguments
 * and calls the no-argument version.
 */
package com.fendalix.base.task;

/**
 * 和LojaTaskFull<Params, Progress, Result>的简化实现
 * 和AsyncTask<Void, Integer, Result>实现
 */
public abstract class LojaTask<Result> extends LojaTaskFull<Void, Integer, Result> {

    @Override
    protected Result onExecute(Void... params) throws Exception {
        return onExecute();
    }

    protected abstract Result onExecute() throws Exception;
}
