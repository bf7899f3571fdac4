/*
 * Binds the views and click handlers of a TeacherDetailsActivity after the parent injector has
 * run, and clears those view fields again on reset. inject looks up each view by resource id in
 * the source through the Finder. It casts the view to the field's declared type and stores it on
 * the target. Five of the views also get a debouncing click listener that calls back into a target
 * method. reset is meant to follow a matching inject, nulling the same fields so the activity no
 * longer holds references to its views.
 */
package com.zentaro.app.views.activities;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.FixedRatioImageView;
import com.fendalix.base.widgets.MeasuredHeightListView;
import com.fendalix.base.widgets.flowlayouts.FlowLayout;
import com.fendalix.base.widgets.viewpagerindicator.CirclePageIndicator;

/**
 * The type bound T lets the same binding run for TeacherDetailsActivity or any subclass, and
 * passing T to the parent injector keeps its bindings applied to the same target.
 */
public class TeacherDetailsActivity$$ViewInjector<T extends TeacherDetailsActivity> extends LojaActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent injector runs first, so whatever it binds is in place before this class fills the
    // activity's own fields.
    super.inject(finder, target, source);
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the source, and
    // castView throws the same way if the view is not of the field's type. A layout missing any of
    // these ids therefore aborts injection rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.ad_view_pager, "field 'adViewPager'");
    target.adViewPager = (ViewPager) finder.castView(view, R.id.ad_view_pager, "field 'adViewPager'");
    view = finder.findRequiredView(source, R.id.ad_indicator, "field 'adIndicator'");
    target.adIndicator = (CirclePageIndicator) finder.castView(view, R.id.ad_indicator, "field 'adIndicator'");
    view = finder.findRequiredView(source, R.id.ad_block, "field 'adBlock'");
    target.adBlock = (FrameLayout) finder.castView(view, R.id.ad_block, "field 'adBlock'");
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = (FixedRatioImageView) finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = (TextView) finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.gender_view, "field 'genderView'");
    target.genderView = (TextView) finder.castView(view, R.id.gender_view, "field 'genderView'");
    view = finder.findRequiredView(source, R.id.subjects_view, "field 'subjectsView'");
    target.subjectsView = (TextView) finder.castView(view, R.id.subjects_view, "field 'subjectsView'");
    view = finder.findRequiredView(source, R.id.loja_header_title_view, "field 'lojaHeaderTitleView'");
    target.lojaHeaderTitleView = (TextView) finder.castView(view, R.id.loja_header_title_view, "field 'lojaHeaderTitleView'");
    // The concern button field is a plain View, so the found view is stored with no castView step;
    // the description names both the field and the click method, so a missing view reports both.
    view = finder.findRequiredView(source, R.id.concern_button, "field 'concernButton' and method 'onClickConcernButton'");
    target.concernButton = view;
    // The listener goes on the view object just stored, before the local variable is reassigned.
    // DebouncingOnClickListener ignores a second click arriving in quick succession, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target is final so the anonymous listener can capture it; the clicked View argument is
        // not forwarded, the handler takes no parameters.
        target.onClickConcernButton();
      }
    });
    // Like the concern button, this block is both stored and made clickable: the field receives
    // the cast view and the listener is attached to that same view.
    view = finder.findRequiredView(source, R.id.introduction_title_block, "field 'introductionTitleBlock' and method 'onClickIntroductionTitle'");
    target.introductionTitleBlock = (RelativeLayout) finder.castView(view, R.id.introduction_title_block, "field 'introductionTitleBlock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickIntroductionTitle();
      }
    });
    view = finder.findRequiredView(source, R.id.introduction_view, "field 'introductionView'");
    target.introductionView = (TextView) finder.castView(view, R.id.introduction_view, "field 'introductionView'");
    view = finder.findRequiredView(source, R.id.rank_view, "field 'rankView'");
    target.rankView = (TextView) finder.castView(view, R.id.rank_view, "field 'rankView'");
    view = finder.findRequiredView(source, R.id.teach_age_view, "field 'teachAgeView'");
    target.teachAgeView = (TextView) finder.castView(view, R.id.teach_age_view, "field 'teachAgeView'");
    view = finder.findRequiredView(source, R.id.student_count_view, "field 'studentCountView'");
    target.studentCountView = (TextView) finder.castView(view, R.id.student_count_view, "field 'studentCountView'");
    view = finder.findRequiredView(source, R.id.comment_student_count_view, "field 'commentStudentCountView'");
    target.commentStudentCountView = (TextView) finder.castView(view, R.id.comment_student_count_view, "field 'commentStudentCountView'");
    view = finder.findRequiredView(source, R.id.comment_info_divider, "field 'commentInfoDivider'");
    // The divider is held as a plain View and is stored without a cast.
    target.commentInfoDivider = view;
    view = finder.findRequiredView(source, R.id.comment_count_view, "field 'commentCountView'");
    target.commentCountView = (TextView) finder.castView(view, R.id.comment_count_view, "field 'commentCountView'");
    view = finder.findRequiredView(source, R.id.comment_title_block, "field 'commentTitleBlock' and method 'onClickCommentTitle'");
    target.commentTitleBlock = (RelativeLayout) finder.castView(view, R.id.comment_title_block, "field 'commentTitleBlock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickCommentTitle();
      }
    });
    view = finder.findRequiredView(source, R.id.rating_list_view, "field 'ratingListView'");
    target.ratingListView = (MeasuredHeightListView) finder.castView(view, R.id.rating_list_view, "field 'ratingListView'");
    view = finder.findRequiredView(source, R.id.score_view, "field 'scoreView'");
    target.scoreView = (TextView) finder.castView(view, R.id.score_view, "field 'scoreView'");
    view = finder.findRequiredView(source, R.id.tag_flow_layout, "field 'tagFlowLayout'");
    target.tagFlowLayout = (FlowLayout) finder.castView(view, R.id.tag_flow_layout, "field 'tagFlowLayout'");
    view = finder.findRequiredView(source, R.id.experience_lesson_list_view, "field 'experienceLessonListView'");
    target.experienceLessonListView = (MeasuredHeightListView) finder.castView(view, R.id.experience_lesson_list_view, "field 'experienceLessonListView'");
    view = finder.findRequiredView(source, R.id.one_to_one_lesson_list_view, "field 'oneToOneLessonListView'");
    target.oneToOneLessonListView = (MeasuredHeightListView) finder.castView(view, R.id.one_to_one_lesson_list_view, "field 'oneToOneLessonListView'");
    view = finder.findRequiredView(source, R.id.lesson_list_view, "field 'lessonListView'");
    target.lessonListView = (MeasuredHeightListView) finder.castView(view, R.id.lesson_list_view, "field 'lessonListView'");
    view = finder.findRequiredView(source, R.id.my_dynamic_list_view, "field 'myDynamicListView'");
    target.myDynamicListView = (MeasuredHeightListView) finder.castView(view, R.id.my_dynamic_list_view, "field 'myDynamicListView'");
    // The contact and share buttons have no fields on the activity; they are looked up only to
    // attach listeners, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.contact_button, "method 'onClickContactButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickContactButton();
      }
    });
    view = finder.findRequiredView(source, R.id.share_button, "method 'onClickShareButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickShareButton();
      }
    });
  }

  @Override
  public void reset(T target) {
    // Parent fields are cleared first, then each field that inject assigned in this class; click
    // listeners are not removed, only the activity's references to the views are dropped.
    super.reset(target);
    target.adViewPager = null;
    target.adIndicator = null;
    target.adBlock = null;
    target.portraitView = null;
    target.nameView = null;
    target.genderView = null;
    target.subjectsView = null;
    target.lojaHeaderTitleView = null;
    target.concernButton = null;
    target.introductionTitleBlock = null;
    target.introductionView = null;
    target.rankView = null;
    target.teachAgeView = null;
    target.studentCountView = null;
    target.commentStudentCountView = null;
    target.commentInfoDivider = null;
    target.commentCountView = null;
    target.commentTitleBlock = null;
    target.ratingListView = null;
    target.scoreView = null;
    target.tagFlowLayout = null;
    target.experienceLessonListView = null;
    target.oneToOneLessonListView = null;
    target.lessonListView = null;
    target.myDynamicListView = null;
  }
}
