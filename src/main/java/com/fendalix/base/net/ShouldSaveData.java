package com.fendalix.base.net;

/**
 * 在网路请求时，是否需要将数据自动保存到数据库
 */
public class ShouldSaveData extends ThreadLocal<Boolean> {
}
