/*
 * Declares the Retrofit endpoints for a student's teachers, lesson comments and teacher posts
 * (dynamics), all under one path prefix. Each method blocks until the response is converted to its
 * return type. GET calls put their arguments into path segments, and POST calls send a param
 * object as the body. Paged lists take page and size as their last two segments.
 */
package com.zentaro.app.webservices;

import com.zentaro.app.helpers.objs.DynamicComment;
import com.zentaro.app.helpers.objs.MyTeacher;
import com.zentaro.app.webservices.params.ConcernTeacherParam;
import com.zentaro.app.webservices.params.CurriculumCommentParam;
import com.zentaro.app.webservices.params.DynamicCommentParam;
import com.zentaro.app.webservices.params.SupportDynamicParam;
import com.zentaro.app.webservices.results.DynamicComments;
import com.zentaro.app.webservices.results.ForumData;
import com.zentaro.app.webservices.results.JsonResult;
import com.zentaro.app.webservices.results.MyDynamics;
import com.zentaro.app.webservices.results.TeacherHomeData;
import com.zentaro.app.webservices.results.UnCommentCurriculums;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

public interface AccountEducationService {

    @GET("/mobile/student/account/studentAccountEducationService/getMyTeacher/{teacherId}")
    MyTeacher getMyTeacher(@Path("teacherId") long teacherId);

    /**
     * Uses the same path as getMyTeacher; the two differ only in the type the response is parsed
     * into.
     */
    @GET("/mobile/student/account/studentAccountEducationService/getMyTeacher/{teacherId}")
    TeacherHomeData getTeacherHomeData(@Path("teacherId") long teacherId);

    @POST("/mobile/student/account/studentAccountEducationService/concernTeacher")
    JsonResult concernTeacher(@Body ConcernTeacherParam param);

    /**
     * Page and size go into the path as decimals, so page 1 and size 20 give
     * .../getUnCommentCurriculums/1/20.
     */
    @GET("/mobile/student/account/studentAccountEducationService/getUnCommentCurriculums/{page}/{size}")
    UnCommentCurriculums getUnCommentCurriculums(@Path("page") int page, @Path("size") int size);

    @POST("/mobile/student/account/studentAccountEducationService/postCurriculumComment")
    JsonResult postCurriculumComment(@Body CurriculumCommentParam param);

    /**
     * The courseId argument fills the {teacherId} segment.
     */
    @GET("/mobile/student/account/studentAccountEducationService/getMyDynamics/{teacherId}/{page}/{size}")
    MyDynamics getMyDynamics(@Path("teacherId") long courseId, @Path("page") int page,
                             @Path("size") int size);

    @GET("/mobile/student/account/studentAccountEducationService/getForumTeacherDynamics")
    ForumData getForumTeacherDynamics();

    @POST("/mobile/student/account/studentAccountEducationService/supportDynamic")
    JsonResult supportDynamic(@Body SupportDynamicParam param);

    /**
     * Lists the comments of one dynamic, paged like the other lists.
     */
    @GET("/mobile/student/account/studentAccountEducationService/getDynamicComments/{dynamicId}/{page}/{size}")
    DynamicComments getDynamicComments(@Path("dynamicId") long dynamicId, @Path("page") int page,
                                       @Path("size") int size);

    /**
     * Answers with the stored comment itself rather than a JsonResult status.
     */
    @POST("/mobile/student/account/studentAccountEducationService/postDynamicComment")
    DynamicComment postDynamicComment(@Body DynamicCommentParam dynamicCommentParam);
}
