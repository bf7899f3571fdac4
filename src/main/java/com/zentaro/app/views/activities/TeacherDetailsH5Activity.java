/*
 * Shows one teacher, passed in as the intent extra: an ad carousel, portrait, name, gender,
 * subjects and a WebView page. LojaActivity's hooks split the work, with initView filling the
 * views from the teacher and getData asking the server, when logged in, whether the user follows
 * this teacher. The concern button's selected state is the local record of that follow status.
 * Tapping the button sends the opposite state and copies it to the button only on success. The
 * page can call the sign-up overloads through a JavaScript bridge, and each overload converts its
 * payload into a lesson and opens the matching sign-up screen.
 */
package com.zentaro.app.views.activities;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.ShareHelper;
import com.zentaro.app.helpers.TestHelper;
import com.zentaro.app.helpers.im.ImHelper;
import com.zentaro.app.helpers.objs.ExperienceLesson;
import com.zentaro.app.helpers.objs.JsExperienceLesson;
import com.zentaro.app.helpers.objs.JsLesson;
import com.zentaro.app.helpers.objs.JsOneToOne;
import com.zentaro.app.helpers.objs.Lesson;
import com.zentaro.app.helpers.objs.MyTeacher;
import com.zentaro.app.helpers.objs.OneToOneLesson;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.views.adapters.AdAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.FixedRatioImageView;
import com.fendalix.base.widgets.viewpagerindicator.CirclePageIndicator;

import roboguice.inject.InjectExtra;

/**
 * The base header is switched off, so initView sets the title on the layout's own title view.
 */
@LojaContent(id = R.layout.teacher_details_h5_activity, title = R.string.teacher_details_title, hasLojaHeader = false)
public class TeacherDetailsH5Activity extends LojaActivity {

    /**
     * Required: initView reads it without a null check.
     */
    @InjectExtra(value = "extra")
    Teacher teacher;

    @Inject
    TestHelper testHelper;

    @Inject
    AdAdapter adAdapter;

    @Inject
    AccountEducationHelper accountEducationHelper;

    @Inject
    ImHelper imHelper;

    @Inject
    ShareHelper shareHelper;

    @InjectView(R.id.ad_view_pager)
    ViewPager adViewPager;

    @InjectView(R.id.ad_indicator)
    CirclePageIndicator adIndicator;

    @InjectView(R.id.ad_block)
    FrameLayout adBlock;

    @InjectView(R.id.portrait_view)
    FixedRatioImageView portraitView;

    @InjectView(R.id.name_view)
    TextView nameView;

    @InjectView(R.id.gender_view)
    TextView genderView;

    @InjectView(R.id.subjects_view)
    TextView subjectsView;

    @InjectView(R.id.web_view)
    WebView webView;

    @InjectView(R.id.loja_header_title_view)
    TextView lojaHeaderTitleView;

    @InjectView(R.id.concern_button)
    View concernButton;

    @InjectAsync
    LojaAsync<MyTeacher> getMyTeacherAsync;

    /**
     * The follow toggle runs with isShowCover set, unlike the follow-status lookup above.
     */
    @InjectAsync(isShowCover = true)
    LojaAsync<Void> postConcernTeacherAsync;

    @Override
    protected void initData() {
        // Turns on looping so the carousel wraps around; initView starts it at the adapter's
        // initial position.
        adAdapter.setIsLoop(true);
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initView() {
        lojaHeaderTitleView.setText("教师详情");

        // Keeps the ad block at a 284:640 height-to-width ratio. For example, a width of 1080
        // gives 284 × 1080 / 640 = 479.25, which the cast truncates to 479.
        adBlock.getLayoutParams().height = (int) (284 * app.getScreenWidth() / 640d);
        adAdapter.setItems(teacher.getAds());
        adViewPager.setAdapter(adAdapter);
        adIndicator.setViewPager(adViewPager);
        adIndicator.setCurrentItem(adAdapter.getInitPosition());
        adIndicator.startAutoScroll();

        imageLoader.displayImage(teacher.getPicture(), portraitView);
        nameView.setText(teacher.getName());
        // getGenderType must return a value here, since its name is read directly.
        genderView.setText(teacher.getGenderType().getName());

        subjectsView.setText(teacher.getSubject());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Exposes this activity to the page's scripts under the name EducationJSInterface. On
        // Android only the methods marked @JavascriptInterface can be reached that way.
        webView.addJavascriptInterface(this, "EducationJSInterface");

        webView.loadUrl("https://www.baidu.com/");
    }

    @Override
    protected void getData() {
        // When logged out nothing is fetched, and the concern button keeps whatever selected state
        // the layout gives it.
        if (lojaContext.isLogined()) {
            getMyTeacherAsync.execute(new LojaTask<MyTeacher>() {
                @Override
                protected MyTeacher onExecute() throws Exception {
                    return accountEducationHelper.getMyTeacher(teacher.getId());
                }

                @Override
                protected void onSuccess(MyTeacher myTeacher) throws Exception {
                    // A null result counts as not followed.
                    if (myTeacher != null && myTeacher.isConcern()) {
                        concernButton.setSelected(true);
                    } else {
                        concernButton.setSelected(false);
                    }
                }
            });
        }
    }

    /**
     * These three overloads pick the sign-up screen from the payload type and hand it the lesson
     * that the payload describes. The native buttons below call them too, using data from
     * testHelper.
     */
    @JavascriptInterface
    public void onClickSignUp(JsExperienceLesson jsExperienceLesson) {
        // When called from the page, this runs on the WebView's bridge thread rather than the UI
        // thread.
        ExperienceLesson lesson = toLesson(jsExperienceLesson, ExperienceLesson.class);
        // The payload carries the id under a different name, so the conversion does not copy it.
        lesson.setId(jsExperienceLesson.getOneToOneId());
        lojaContext.nextView(ExperienceSignUpActivity.class, lesson);
    }

    @JavascriptInterface
    public void onClickSignUp(JsOneToOne jsOneToOne) {
        OneToOneLesson lesson = toLesson(jsOneToOne, OneToOneLesson.class);
        lesson.setId(jsOneToOne.getOneToOneId());
        // the default grade by its id: the sign-up screen looks its name up, the sign-up sends it
        Grade grade = new Grade();
        grade.setId(jsOneToOne.getDefaultGradeId());
        lesson.setDefaultGrade(grade);
        lojaContext.nextView(OneToOneSignUpActivity.class, lesson);
    }

    @JavascriptInterface
    public void onClickSignUp(JsLesson jsLesson) {
        Lesson lesson = toLesson(jsLesson, Lesson.class);
        // For plain lessons the id comes from getLessonId rather than getOneToOneId.
        lesson.setId(jsLesson.getLessonId());
        lojaContext.nextView(LessonSignUpActivity.class, lesson);
    }

    /**
     * A new lesson of the given class with the payload's values in the fields that both classes
     * name alike; the lesson id, named differently, is set by the caller.
     */
    private static <T> T toLesson(Object payload, Class<T> cls) {
        // Serialises the payload to JSON and parses that JSON into the target class. Fields match
        // by JSON name, and target fields with no counterpart keep their defaults.
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(payload), cls);
    }

    @OnClick(R.id.experience_lesson)
    void onClickExperience() {
        // Sends a sample payload from testHelper through the same path a page call takes.
        JsExperienceLesson jsExperienceLesson = testHelper.getJsExperience();
        onClickSignUp(jsExperienceLesson);
    }

    @OnClick(R.id.one_to_one)
    void onClickOneToOne() {
        JsOneToOne jsOneToOne = testHelper.getJsOneToOne();
        onClickSignUp(jsOneToOne);
    }

    @OnClick(R.id.lesson)
    void onClickLesson() {
        JsLesson jsLesson = testHelper.getJsLesson();
        onClickSignUp(jsLesson);
    }

    @OnClick(R.id.contact_button)
    void onClickContactButton() {
        // The contact built from the teacher is passed under the extra key extra_contact.
        lojaContext.nextView(ImActivity.class, "extra_contact", imHelper.getContact(teacher));
    }

    @OnClick(R.id.concern_button)
    void onClickConcernButton() {
        // The requested state is the opposite of what the button shows. It is captured once so
        // onSuccess applies exactly the value that was sent.
        final boolean isConcern = !concernButton.isSelected();
        postConcernTeacherAsync.execute(new LojaTask<Void>() {
            @Override
            protected Void onExecute() throws Exception {
                accountEducationHelper.concernTeacher(teacher, isConcern);
                return null;
            }

            @Override
            protected void onSuccess(Void aVoid) throws Exception {
                if (isConcern) {
                    app.showToast("关注成功");
                } else {
                    app.showToast("取消关注成功");
                }
                // The button changes only after the server call succeeds; on failure it keeps its
                // old state.
                concernButton.setSelected(isConcern);
            }
        });
    }

    @OnClick(R.id.share_button)
    void onClickShareButton() {
        // The share is handed to ShareHelper with no teacher data passed.
        shareHelper.share();
    }
}
