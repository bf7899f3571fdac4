/*
 * Saves the order-notification URL from an OrderNotifyUrl response as a config value under
 * Setting.ORDER_NOTIFY_URL.
 */
package com.zentaro.app.helpers.savers;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.zentaro.app.db.daos.ConfigDao;
import com.zentaro.app.webservices.results.OrderNotifyUrl;
import com.fendalix.base.Setting;
import com.fendalix.base.db.DataSaver;

import java.util.List;

/**
 * 订单提醒保存
 */

@Singleton
public class OrderNotifyUrlSaver extends DataSaver<OrderNotifyUrl> {

    @Inject
    ConfigDao configDao;

    @Override
    protected void onSave(@NonNull OrderNotifyUrl orderNotifyUrl, List parents) {
        // FixedDataSaver reaches this saver through its injected instance whenever fixed data is
        // stored, so this value is written along with the reference tables.
        configDao.save(Setting.ORDER_NOTIFY_URL, orderNotifyUrl.getNotifyUrl());
    }

}
