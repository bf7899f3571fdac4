/*
 * Reads a TextView's text as a String, shaped by a TextType; a null view yields "".
 */
package com.fendalix.base.utils.text;

import android.widget.TextView;

/**
 * 辅助类
 */
public class TextUtils {
    /**
     * 获取文字内容
     * @param textView 如果为空，返回 ""
     * @return 去除首尾空格后的文字
     */
    public static String getItem(TextView textView) {
        // Defaults to TRIM, so whitespace at both ends is dropped.
        return getItem( textView, TextType.TRIM );
    }

    /**
     * 获取文字内容
     * @param textView  如果为空，返回 ""
     * @param textType
     * @return 文字
     */
    public static String getItem(TextView textView, TextType textType) {
        String text;
        if (textView == null) {
            text = "";
        } else {
            // Switching on a null textType throws NullPointerException.
            switch (textType) {
                case ORIGINAL:
                    text = textView.getText().toString();
                    break;
                case TRIM:
                    text = textView.getText().toString().trim();
                    break;
                case NO_SPACE:
                case LONG:
                    // NO_SPACE and LONG share one rule: every plain space is removed wherever it
                    // appears, so " a b " becomes "ab". Tabs and newlines stay.
                    text = textView.getText().toString().replaceAll( " ", "" );
                    break;
                default:
                    text = textView.getText().toString();
                    break;
            }
        }

        return text;
    }

}
