package com.zentaro.app.events;

import com.fendalix.base.event.LojaEvent;

/**
 * 固定数据更新事件
 */
public class FixedDataEvent extends LojaEvent {

}
