/*
 * Verification that delegates to VerifyUtil.isPhone and fails with the caller's hint.
 */
package com.fendalix.base.utils.text;

/**
 * 手机信息校验
 */
public class PhoneVerification extends Verification {
    public PhoneVerification(String hint) {
        super( hint );
    }

    @Override
    public boolean verify(String text) {

        return VerifyUtil.isPhone( text );
    }
}
