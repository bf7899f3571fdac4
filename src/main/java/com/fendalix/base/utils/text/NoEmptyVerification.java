/*
 * Verification that passes when CheckUtils.notEmpty accepts the text, and fails with the hint
 * given at construction.
 */
package com.fendalix.base.utils.text;

import com.fendalix.base.utils.CheckUtils;

/**
 * 字符串不能为空
 */
public class NoEmptyVerification extends Verification {
    public NoEmptyVerification(String hint) {
        super( hint );
    }

    @Override
    public boolean verify(String text) {
        return CheckUtils.notEmpty( text );
    }
}
