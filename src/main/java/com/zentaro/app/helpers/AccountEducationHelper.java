/*
 * Fetches and submits a student's education data: timetables, coupons, followed teachers, forum
 * dynamics and their comments, and lesson reviews. Each method reads Configs.IS_USE_TEST_DATA on
 * its own and calls either the test helper or a remote service (accountService or
 * accountEducationService). The three timetable methods fetch the same curriculum list and then
 * return it raw, grouped by calendar day, or split by day and time of day. Following a teacher and
 * reviewing a lesson fire an app event after the call returns. Liking a dynamic updates the passed
 * objects in place.
 */
package com.zentaro.app.helpers;

import android.support.annotation.NonNull;

import com.google.inject.Inject;
import com.zentaro.app.db.models.Rating;
import com.zentaro.app.events.ConcernTeacherEvent;
import com.zentaro.app.events.CurriculumCommentSuccessEvent;
import com.zentaro.app.helpers.objs.Coupon;
import com.zentaro.app.helpers.objs.Curriculum;
import com.zentaro.app.helpers.objs.Dynamic;
import com.zentaro.app.helpers.objs.DynamicComment;
import com.zentaro.app.helpers.objs.MyDynamic;
import com.zentaro.app.helpers.objs.MyTeacher;
import com.zentaro.app.helpers.objs.Schedule;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.helpers.objs.UnCommentCurriculum;
import com.zentaro.app.webservices.AccountEducationService;
import com.zentaro.app.webservices.AccountService;
import com.zentaro.app.webservices.params.ConcernTeacherParam;
import com.zentaro.app.webservices.params.CurriculumCommentParam;
import com.zentaro.app.webservices.params.DynamicCommentParam;
import com.zentaro.app.webservices.params.SupportDynamicParam;
import com.zentaro.app.webservices.results.Coupons;
import com.zentaro.app.webservices.results.Curriculums;
import com.zentaro.app.webservices.results.DynamicComments;
import com.zentaro.app.webservices.results.ForumData;
import com.zentaro.app.webservices.results.MyDynamics;
import com.zentaro.app.webservices.results.TeacherHomeData;
import com.zentaro.app.webservices.results.UnCommentCurriculums;
import com.fendalix.base.Configs;
import com.fendalix.base.db.LojaHelper;
import com.fendalix.base.inject.annotations.InjectWebService;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.date.LojaDateUtils;
import com.fendalix.base.utils.date.LojaDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountEducationHelper extends LojaHelper {

    /**
     * Remote calls for teacher, forum and review features; curriculums and coupons go through
     * accountService instead.
     */
    @InjectWebService
    AccountEducationService accountEducationService;

    @InjectWebService
    AccountService accountService;

    @Inject
    AccountHelper accountHelper;

    /**
     * 获取课表
     */
    public List<Curriculum> getCurriculums(Calendar beginCal, Calendar endCal) {
        // Both bounds go out as epoch milliseconds, unchanged, so whether either end is inclusive
        // is decided by the service or the test helper.
        long beginTime = beginCal.getTimeInMillis();
        long endTime = endCal.getTimeInMillis();

        List<Curriculum> cs;
        if (Configs.IS_USE_TEST_DATA) {
            cs = testHelper.getAndSaveCurriculums(beginTime, endTime);
        } else {
            Curriculums curriculums = accountService.getCurriculums(beginTime, endTime);
            // A null response gives a null result, not an empty list, so callers must null-check.
            cs = (null == curriculums) ? null : curriculums.getCurriculums();
        }

        return cs;
    }

    /**
     * 获取课程，按天分组
     */
    public Map<LojaDay, List<Curriculum>> getCurriculumsMap(Calendar beginCal, Calendar endCal) {
        long beginTime = beginCal.getTimeInMillis();
        long endTime = endCal.getTimeInMillis();

        List<Curriculum> cs;
        if (Configs.IS_USE_TEST_DATA) {
            cs = testHelper.getAndSaveCurriculums(beginTime, endTime);
        } else {
            Curriculums curriculums = accountService.getCurriculums(beginTime, endTime);
            cs = (null == curriculums) ? null : curriculums.getCurriculums();
        }

        // Lessons are keyed by the day they begin, using Calendar.getInstance and so the device's
        // default time zone; a lesson running past midnight is filed only under its start day.
        // Merging relies on LojaDay equality by date. Example: lessons at 09:00 and 19:00 on one
        // date and 08:00 the next give two keys, with lists of 2 and 1.
        Map<LojaDay, List<Curriculum>> dayCurriculumsMap = new HashMap<>();
        // Null or empty input gives an empty map, never null.
        if (CheckUtils.notEmpty(cs)) {
            for (Curriculum curriculum : cs) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(curriculum.getBeginTime());

                LojaDay day = new LojaDay(calendar);
                // The first lesson of a day creates its list and later ones append, so each list
                // keeps the order the source returned.
                List<Curriculum> dayCurriculums = dayCurriculumsMap.get(day);
                if (dayCurriculums == null) {
                    dayCurriculums = new ArrayList<>();
                    dayCurriculums.add(curriculum);
                    dayCurriculumsMap.put(day, dayCurriculums);
                } else {
                    dayCurriculums.add(curriculum);
                }
            }
        }
        return dayCurriculumsMap;
    }

    /**
     * 获取按天分组的日程，每天分为上午、下午和晚上的课程
     */
    @NonNull
    public Map<LojaDay, Schedule> getSchedules(Calendar beginCal, Calendar endCal) {
        long beginTime = beginCal.getTimeInMillis();
        long endTime = endCal.getTimeInMillis();

        List<Curriculum> cs;
        if (Configs.IS_USE_TEST_DATA) {
            cs = testHelper.getAndSaveCurriculums(beginTime, endTime);
        } else {
            Curriculums curriculums = accountService.getCurriculums(beginTime, endTime);
            cs = (null == curriculums) ? null : curriculums.getCurriculums();
        }

        // Unlike getCurriculums, the result is never null: no lessons give an empty map, matching
        // @NonNull.
        Map<LojaDay, Schedule> scheduleMap = new HashMap<>();

        if (CheckUtils.notEmpty(cs)) {
            for (Curriculum curriculum : cs) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(curriculum.getBeginTime());

                LojaDay day = new LojaDay(calendar);
                // A Schedule exists only for days with a lesson; days in the range without lessons
                // have no key, so callers must handle a missing day.
                Schedule schedule = scheduleMap.get(day);
                if (schedule == null) {
                    schedule = new Schedule();
                    scheduleMap.put(day, schedule);
                }

                // Morning is tested first, then afternoon; whatever LojaDateUtils counts as
                // neither goes under night. This relies on Schedule supplying its three lists,
                // since add is called on them directly.
                if (LojaDateUtils.isMorning(calendar)) {
                    schedule.getMorningCurriculums().add(curriculum);
                } else if (LojaDateUtils.isAfternoon(calendar)) {
                    schedule.getAfternoonCurriculums().add(curriculum);
                } else {
                    schedule.getNightCurriculums().add(curriculum);
                }
            }
        }
        return scheduleMap;
    }

    /**
     * 获取优惠券
     */
    public List<Coupon> getCoupons() {
        List<Coupon> coupons;
        if (Configs.IS_USE_TEST_DATA) {
            coupons = testHelper.getAndSaveCoupons();
        } else {
            Coupons couponsJsonObj = accountService.getCoupons();
            // As with curriculums, a null response gives null rather than an empty list.
            coupons = (null == couponsJsonObj) ? null : couponsJsonObj.getCoupons();
        }

        return coupons;
    }

    /**
     * 关注/取消关注老师
     */
    public void concernTeacher(@NonNull Teacher teacher, boolean isAdd) {
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.concernTeacher(teacher, isAdd);
        } else {
            ConcernTeacherParam concernTeacherParam = new ConcernTeacherParam(teacher.getId(), isAdd);
            accountEducationService.concernTeacher(concernTeacherParam);
        }

        // 发送通知
        ConcernTeacherEvent concernTeacherEvent = new ConcernTeacherEvent(teacher, isAdd);
        // Fired in both modes, only after the request returns; if the service call throws, no
        // event goes out and listeners keep the old state.
        app.fire(concernTeacherEvent);
    }

    /**
     * 获取我的老师
     */
    public MyTeacher getMyTeacher(long teacherId) {
        MyTeacher myTeacher;
        if (Configs.IS_USE_TEST_DATA) {
            myTeacher = testHelper.getMyTeacher(teacherId);
        } else {
            // Returned exactly as the service gives it, with no null check.
            myTeacher = accountEducationService.getMyTeacher(teacherId);
        }

        return myTeacher;
    }

    /**
     * 获取论坛信息
     */
    public ForumData getForumData() {
        ForumData forumData;
        if (Configs.IS_USE_TEST_DATA) {
            forumData = testHelper.getForumData();
        } else {
            forumData = accountEducationService.getForumTeacherDynamics();
        }
        return forumData;
    }

    /**
     * 动态点赞
     */
    public void supportDynamic(@NonNull MyDynamic myDynamic) {
        // Read before the branch because the remote call is keyed by the dynamic's id.
        Dynamic dynamic = myDynamic.getDynamic();
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.supportDynamic(myDynamic);
        } else {
            SupportDynamicParam supportDynamicParam = new SupportDynamicParam(dynamic.getId());
            accountEducationService.supportDynamic(supportDynamicParam);
        }
        // Local state changes only after the request returns, without re-reading the server, and
        // in test mode too. Nothing checks whether it was already supported, so two calls add 2.
        // Example: a count of 5 becomes 6 and the support flag becomes true.
        int supportCount = dynamic.getSupportCount();
        dynamic.setSupportCount(supportCount + 1);
        myDynamic.setSupport(true);
    }

    /**
     * 获取动态评论列表
     */
    public List<DynamicComment> getDynamicComments(long dynamicId, int page, int size) {
        List<DynamicComment> dynamicComments;
        if (Configs.IS_USE_TEST_DATA) {
            // Test mode ignores dynamicId, page and size.
            dynamicComments = testHelper.getDynamicComments();
        } else {
            DynamicComments result = accountEducationService.getDynamicComments(dynamicId, page, size);
            dynamicComments = (null == result) ? null : result.getDynamicComments();
        }

        return dynamicComments;
    }

    /**
     * 提交动态评论
     */
    public DynamicComment postDynamicComment(long dynamicId, String comment) {
        DynamicComment dynamicComment;
        if (Configs.IS_USE_TEST_DATA) {
            dynamicComment = testHelper.postDynamicComment(comment);
        } else {
            DynamicCommentParam dynamicCommentParam = new DynamicCommentParam(dynamicId, comment);
            // The returned comment is the one the service (or test helper) produced, not one built
            // locally; test mode ignores dynamicId.
            dynamicComment = accountEducationService.postDynamicComment(dynamicCommentParam);
        }
        return dynamicComment;
    }

    /**
     * 获取老师主页数据
     */
    public TeacherHomeData getTeacherHomeData(long teacherId) {
        TeacherHomeData teacherHomeData;
        if (Configs.IS_USE_TEST_DATA) {
            teacherHomeData = testHelper.getTeacherHomeData(teacherId);
        } else {
            teacherHomeData = accountEducationService.getTeacherHomeData(teacherId);
        }

        return teacherHomeData;
    }

    /**
     * Fetches one page of a teacher's dynamics and attaches that teacher to each. The teacher must
     * be non-null whenever the remote path runs or any results come back.
     */
    public List<MyDynamic> getMyDynamics(Teacher teacher, int nextPage, int pageSize) {
        List<MyDynamic> myDynamics;
        if (Configs.IS_USE_TEST_DATA) {
            // Test mode ignores teacher, nextPage and pageSize.
            myDynamics = testHelper.getMyDynamics();
        } else {
            MyDynamics result = accountEducationService.getMyDynamics(teacher.getId(), nextPage, pageSize);
            myDynamics = (null == result) ? null : result.getMyDynamics();
        }

        if (CheckUtils.notEmpty(myDynamics)) {
            for (MyDynamic myDynamic : myDynamics) {
                // The teacher from the argument replaces whatever the response held; every item's
                // getDynamic() must be non-null.
                myDynamic.getDynamic().setTeacher(teacher);
            }
        }

        return myDynamics;
    }

    /**
     * 获取未评论的课程
     * <p/>
     * 已经评论过的不会返回课程信息
     */
    public List<UnCommentCurriculum> getUnCommentLessons(int nextPage, int pageSize) {
        List<UnCommentCurriculum> unCommentCurriculums;
        if (Configs.IS_USE_TEST_DATA) {
            // Test mode ignores the paging arguments.
            unCommentCurriculums = testHelper.getUnCommentCurriculums();
        } else {
            UnCommentCurriculums result = accountEducationService.getUnCommentCurriculums(nextPage, pageSize);
            // A null response gives null, so callers must null-check.
            unCommentCurriculums = (null == result) ? null : result.getUnCommentCurriculums();
        }

        return unCommentCurriculums;
    }

    /**
     * 提交课程评论数据
     */
    public void postCurriculumComment(Curriculum curriculum, List<Rating> ratings, String content) {
        // Built before the branch because both modes take the same param; curriculum must be
        // non-null.
        CurriculumCommentParam curriculumCommentParam = new CurriculumCommentParam(curriculum.getId(), ratings, content);
        if (Configs.IS_USE_TEST_DATA) {
            testHelper.postLessonComment(curriculumCommentParam);
        } else {
            accountEducationService.postCurriculumComment(curriculumCommentParam);
        }

        // 发送通知
        CurriculumCommentSuccessEvent successEvent = new CurriculumCommentSuccessEvent(curriculum);
        // Carries the same curriculum object that was reviewed; a failing submit throws before
        // this line and fires nothing.
        app.fire(successEvent);

    }

}
