/*
 * Passes when the object captured at construction is non-null, and ignores the text passed to
 * verify.
 */
package com.fendalix.base.utils.text;

/**
 * 不能为空
 */
public class NonNullVerification extends Verification {
    private final Object content;

    public NonNullVerification(String hint, Object content) {
        super( hint );
        this.content = content;
    }

    @Override
    public boolean verify(String text) {
        return content != null;
    }

}
