/*
 * Verification that delegates to VerifyUtil.isRealname and fails with the hint passed to the
 * constructor.
 */
package com.fendalix.base.utils.text;

/**
 * 真实姓名验证
 */
public class RealNameVerification extends Verification {
    public RealNameVerification(String hint) {
        super( hint );
    }

    @Override
    public boolean verify(String text) {
        return VerifyUtil.isRealname( text );
    }
}
