/*
 * Declares the Retrofit endpoints that read and edit the signed-in student's account: contacts,
 * timetable, coupons and one profile field per save call. Reads are GETs with their arguments in
 * path segments. Every save is a POST whose body is a small param object holding just the new
 * value, and it is answered by a JsonResult. Calls run synchronously on the caller's thread.
 */
package com.zentaro.app.webservices;

import com.zentaro.app.webservices.params.AddressParam;
import com.zentaro.app.webservices.params.ConversationParam;
import com.zentaro.app.webservices.params.GenderParam;
import com.zentaro.app.webservices.params.GradeParam;
import com.zentaro.app.webservices.params.ModifyPasswordParam;
import com.zentaro.app.webservices.params.PhoneParam;
import com.zentaro.app.webservices.params.PortraitParam;
import com.zentaro.app.webservices.params.RealNameParam;
import com.zentaro.app.webservices.params.SchoolParam;
import com.zentaro.app.webservices.results.AuthenticationInfo;
import com.zentaro.app.webservices.results.Contacts;
import com.zentaro.app.webservices.results.Coupons;
import com.zentaro.app.webservices.results.Curriculums;
import com.zentaro.app.webservices.results.JsonResult;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface AccountService {

    /**
     * All member ids travel in one path segment, so the caller joins them into one string.
     * Retrofit URL-encodes that string, so a separator such as a comma is sent as %2C.
     */
    @GET("/mobile/student/account/studentAccountService/getContacts/{memberIds}")
    Contacts getContacts(@Path("memberIds") String memberIds);

    /**
     * Answered with AuthenticationInfo rather than JsonResult; the body also carries the inherited
     * DeviceParam fields.
     */
    @POST("/mobile/student/account/studentAccountService/modifyPassword")
    AuthenticationInfo modifyPassword(@Body ModifyPasswordParam param);

    /**
     * Both bounds go into the path as decimal longs.
     */
    @GET("/mobile/student/account/studentAccountService/getCurriculums/{beginTime}/{endTime}")
    Curriculums getCurriculums(@Path("beginTime") long beginTime, @Path("endTime") long endTime);

    @POST("/mobile/student/account/studentAccountService/savePortrait")
    JsonResult savePortrait(@Body PortraitParam param);

    @POST("/mobile/student/account/studentAccountService/saveRealName")
    JsonResult saveRealName(@Body RealNameParam param);

    @POST("/mobile/student/account/studentAccountService/saveAddress")
    JsonResult saveAddress(@Body AddressParam param);

    @POST("/mobile/student/account/studentAccountService/saveGender")
    JsonResult saveGender(@Body GenderParam param);

    @POST("/mobile/student/account/studentAccountService/savePhone")
    JsonResult savePhone(@Body PhoneParam param);

    @POST("/mobile/student/account/studentAccountService/saveSchool")
    JsonResult saveSchool(@Body SchoolParam param);

    @POST("/mobile/student/account/studentAccountService/saveGrade")
    JsonResult saveGrade(@Body GradeParam param);

    @POST("/mobile/student/account/studentAccountService/saveConversation")
    JsonResult saveConversation(@Body ConversationParam param);

    @GET("/mobile/student/account/studentAccountService/getCoupons")
    Coupons getCoupons();
}
