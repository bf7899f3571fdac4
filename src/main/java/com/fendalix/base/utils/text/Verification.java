package com.fendalix.base.utils.text;

/**
 * 验证類
 */
public abstract class Verification {
    /**
     * Message shown by Validator when verify returns false.
     */
    private String hint;

    /**
     * 构造器
     * @param hint 提示语句
     */
    public Verification(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    /**
     * 校验方式， 返回 true 此项校验通过，false 否则
     * @param text 文本内容
     * @return 此项校验结果
     */
    public abstract boolean verify(String text);
}
