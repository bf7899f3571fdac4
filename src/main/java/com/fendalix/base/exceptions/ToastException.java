/*
 * Checked exception carrying a toast string; the Exception message itself is left unset.
 */
package com.fendalix.base.exceptions;

import lombok.Getter;

public class ToastException extends Exception {
    @Getter
    private final String toast;

    public ToastException(String toast) {
        this.toast = toast;
    }
}
