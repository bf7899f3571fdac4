package com.avos.avoscloud;

/**
 * Stands in for LeanCloud's AVException: a failed storage call, carrying what made it fail as its cause.
 */
public class AVException extends Exception {
    public AVException(Throwable cause) {
        super(cause);
    }
}
