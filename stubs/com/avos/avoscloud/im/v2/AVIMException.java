package com.avos.avoscloud.im.v2;

/**
 * Stands in for LeanCloud's AVIMException: a failed IM call.
 */
public class AVIMException extends Exception {
    public AVIMException(String message, Throwable cause) {
        super(message, cause);
    }
}
