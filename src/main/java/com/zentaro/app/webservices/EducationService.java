/*
 * Declares Retrofit GET endpoints for public teaching data: fixed lookup data, a city's area
 * filters, a filtered teacher search, and one teacher's details and lesson comments. Every
 * argument is a path segment, so none of them can be left out.
 */
package com.zentaro.app.webservices;

import com.zentaro.app.webservices.results.AreaFilter;
import com.zentaro.app.webservices.results.CurriculumComments;
import com.zentaro.app.webservices.results.FixedData;
import com.zentaro.app.webservices.results.TeacherDetails;
import com.zentaro.app.webservices.results.Teachers;

import retrofit.http.GET;
import retrofit.http.Path;

/**
 * Retrofit replaces each {name} with the URL-encoded String.valueOf of its argument and throws
 * IllegalArgumentException for a null one. In getTeachers, a null keyword or filterIds therefore
 * fails before any request is sent, while a latitude of 31.23 is sent as 31.23.
 */
public interface EducationService {

    /**
     * 获取常量数据
     */
    @GET("/mobile/student/studentEducationService/getFixedData")
    FixedData getFixedData();

    /**
     * 获取区域过滤信息
     */
    @GET("/mobile/student/studentEducationService/getAreaFilter/{cityId}")
    AreaFilter getAreaFilter(@Path("cityId") long cityId);

    /**
     * 获取老师列表
     */
    @GET("/mobile/student/studentEducationService/getTeachers/{keyword}/{cityId}/{phraseId}/{gradeId}/{subjectId}/{filterIds}/{latitude}/{longitude}/{page}/{size}")
    Teachers getTeachers(@Path("keyword") String keyword, @Path("cityId") long cityId,
                         @Path("phraseId") long phraseId, @Path("gradeId") long gradeId,
                         @Path("subjectId") long subjectId, @Path("filterIds") String filterIds,
                         @Path("latitude") double latitude, @Path("longitude") double longitude,
                         @Path("page") int page, @Path("size") int size);


    @GET("/mobile/student/studentEducationService/getTeacherDetails/{teacherId}")
    TeacherDetails getTeacherDetails(@Path("teacherId") long teacherId);

    @GET("/mobile/student/studentEducationService/getCurriculumComments/{teacherId}/{page}/{size}")
    CurriculumComments getCurriculumComments(@Path("teacherId") long teacherId,
                                             @Path("page") int page,
                                             @Path("size") int size);

}
