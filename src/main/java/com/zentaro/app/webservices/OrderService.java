/*
 * Declares Retrofit endpoints for a student's lesson orders: reading one order, a paged list by
 * status and an overview, signing up, cancelling, and getting pay info signed. Sign-up and cancel
 * both answer with the affected order as an EduOrderResult.
 */
package com.zentaro.app.webservices;

import com.zentaro.app.webservices.params.CancelOrderParam;
import com.zentaro.app.webservices.params.OrderType;
import com.zentaro.app.webservices.params.PreSignPayInfoParam;
import com.zentaro.app.webservices.params.SignUpParam;
import com.zentaro.app.webservices.results.EduOrderResult;
import com.zentaro.app.webservices.results.EduOrders;
import com.zentaro.app.webservices.results.OrderOverviewResult;
import com.zentaro.app.webservices.results.SignedPayInfo;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface OrderService {

    @GET("/mobile/student/account/studentOrderService/getOrder/{orderId}")
    EduOrderResult getOrder(@Path("orderId") long orderId);

    /**
     * orderType is written by its enum name, so UN_PAY with page 1 and size 10 gives
     * .../getOrders/UN_PAY/1/10.
     */
    @GET("/mobile/student/account/studentOrderService/getOrders/{orderType}/{page}/{size}")
    EduOrders getOrders(@Path("orderType") OrderType orderType,
                        @Path("page") int page,
                        @Path("size") int size);

    @POST("/mobile/student/account/studentOrderService/signUp")
    EduOrderResult signUp(@Body SignUpParam signUpParam);

    @POST("/mobile/student/account/studentOrderService/cancelOrder")
    EduOrderResult cancelOrder(@Body CancelOrderParam param);

    @GET("/mobile/student/account/studentOrderService/getOrderOverview")
    OrderOverviewResult getOrderOverview();

    /**
     * Sends the caller's pay info string and receives a SignedPayInfo in return.
     */
    @POST("/mobile/student/account/studentOrderService/signPayInfo")
    SignedPayInfo signPayInfo(@Body PreSignPayInfoParam param);
}
