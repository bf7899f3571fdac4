/*
 * Verification that caps text length at max characters, with a hint built from that limit.
 */
package com.fendalix.base.utils.text;

import com.fendalix.base.utils.CheckUtils;

/**
 * 字符串最大长度
 */
public class StringMaxLengthVerification extends Verification {
    private int max;

    public StringMaxLengthVerification(int max) {
        super( "不能超过" + max + "个字" );
        this.max = max;
    }

    @Override
    public boolean verify(String text) {
        // Text that CheckUtils.notEmpty rejects passes here; with max 5, length 5 passes and
        // length 6 fails.
        return !CheckUtils.notEmpty( text ) || text.length() <= max;
    }
}
