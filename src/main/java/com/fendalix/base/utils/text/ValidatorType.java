package com.fendalix.base.utils.text;

/**
 * 添加验证器的类型
 */
public enum ValidatorType {
    /** 原生内容 */
    RAW
    , /**
     * 根据 TextType 处理
     */
    TEXT
}
