package com.fendalix.base.utils.text;

/**
 * 文本类型
 */
public enum TextType {
    /** 原始状态 */
    ORIGINAL
    , /** 首尾 空格 删除 */
    /**
     * TextUtils.getItem uses TRIM when no type is given.
     */
    TRIM
    , /** 全部空格删除 */
    NO_SPACE
    , /** 长按钮 */
    LONG
}
