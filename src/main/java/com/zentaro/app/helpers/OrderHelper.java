/*
 * Handles order operations: listing, sign-up, overview, cancellation and single-order lookup.
 * These go through OrderService, or through the superclass's testHelper when
 * Configs.IS_USE_TEST_DATA is set. Cancellation reasons are read from a local DAO. A null service
 * wrapper is turned into a null order or list. cancelOrder and getEduOrder fire OrderUpdateEvent
 * whenever an order comes back.
 */
package com.zentaro.app.helpers;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.zentaro.app.db.daos.CancelOrderReasonDao;
import com.zentaro.app.db.models.CancelOrderReason;
import com.zentaro.app.events.OrderUpdateEvent;
import com.zentaro.app.helpers.objs.EduOrder;
import com.zentaro.app.helpers.objs.OrderOverview;
import com.zentaro.app.webservices.OrderService;
import com.zentaro.app.webservices.params.CancelOrderParam;
import com.zentaro.app.webservices.params.OrderType;
import com.zentaro.app.webservices.params.SignUpParam;
import com.zentaro.app.webservices.results.EduOrderResult;
import com.zentaro.app.webservices.results.EduOrders;
import com.zentaro.app.webservices.results.OrderOverviewResult;
import com.fendalix.base.Configs;
import com.fendalix.base.db.LojaHelper;
import com.fendalix.base.inject.annotations.InjectWebService;

import java.util.List;

public class OrderHelper extends LojaHelper {

    @InjectWebService OrderService orderService;
    @Inject CancelOrderReasonDao cancelOrderReasonDao;

    public List<EduOrder> getEduOrders(OrderType type, int pageNo, int pageSize) {
        List<EduOrder> orders;

        if (Configs.IS_USE_TEST_DATA) {
            // The test branch ignores type, pageNo and pageSize.
            orders = testHelper.getEduOrders();
        }
        else {
            EduOrders eduOrders = orderService.getOrders(type, pageNo, pageSize);
            // Null when the service returns no wrapper.
            orders = eduOrders == null ? null : eduOrders.getOrders();
        }
        return orders;
    }

    public EduOrder signUp(SignUpParam param) {
        EduOrder eduOrder;

        if (Configs.IS_USE_TEST_DATA) {
            // The test branch ignores param.
            eduOrder = testHelper.signUp();
        }
        else {
            EduOrderResult orderResult = orderService.signUp(param);
            eduOrder = orderResult == null ? null : orderResult.getOrder();
        }
        return eduOrder;
    }

    @NonNull
    public OrderOverview getOrderOverview() {
        OrderOverview orderOverview;

        if (Configs.IS_USE_TEST_DATA) {
            orderOverview = testHelper.getOrderOverview();
        }
        else {
            OrderOverviewResult result = orderService.getOrderOverview();
            orderOverview = (result == null) ? null : result.getOrderOverview();
        }

        // A missing overview becomes an empty OrderOverview, which keeps the @NonNull contract.
        if (orderOverview == null) {
            orderOverview = new OrderOverview();
        }
        return orderOverview;
    }

    public List<CancelOrderReason> getCancelOrderReasons() {
        return cancelOrderReasonDao.queryForAllNormal();
    }

    public void cancelOrder(long orderId, String reason) {
        EduOrder order;

        if (Configs.IS_USE_TEST_DATA) {
            order = testHelper.cancelOrder();
        }
        else {
            EduOrderResult result = orderService.cancelOrder(new CancelOrderParam(orderId, reason));
            order = result == null ? null : result.getOrder();
        }

        // The outcome is reported only through OrderUpdateEvent. When no order comes back, nothing
        // is fired and the caller is not told.
        if (order != null) {
            app.fire(new OrderUpdateEvent(order));
        }
    }

    public EduOrder getEduOrder(long orderId) {
        EduOrder order;

        if (Configs.IS_USE_TEST_DATA) {
            order = testHelper.getOrder(orderId);
        }
        else {
            EduOrderResult result = orderService.getOrder(orderId);
            order = result == null ? null : result.getOrder();
        }

        // As in cancelOrder, each returned order is also announced through OrderUpdateEvent.
        if (order != null) {
            app.fire(new OrderUpdateEvent(order));
        }
        return order;
    }
}
