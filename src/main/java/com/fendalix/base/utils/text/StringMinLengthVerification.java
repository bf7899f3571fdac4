/*
 * Verification that requires at least min characters, with a hint built from that limit.
 */
package com.fendalix.base.utils.text;

import com.fendalix.base.utils.CheckUtils;

/**
 * 字符串最小长度
 */
public class StringMinLengthVerification extends Verification {
    private int min;

    public StringMinLengthVerification(int min) {
        super( "不能少于" + min + "个字" );
        this.min = min;
    }

    @Override
    public boolean verify(String text) {
        // Unlike the maximum check, text rejected as empty fails here, even when min is 0.
        return CheckUtils.notEmpty( text ) && text.length() >= min;
    }
}
