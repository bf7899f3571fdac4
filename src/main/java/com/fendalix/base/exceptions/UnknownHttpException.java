/*
 * Throwable that stores a RetrofitError and returns it from getCause, narrowed to RetrofitError.
 */
package com.fendalix.base.exceptions;

import retrofit.RetrofitError;

public class UnknownHttpException extends Throwable {

    private RetrofitError cause;

    public UnknownHttpException(RetrofitError cause) {
        this.cause = cause;
    }

    @Override
    public RetrofitError getCause() {
        return cause;
    }
}
