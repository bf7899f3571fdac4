/*
 * Shows a teacher's profile screen from the Teacher passed as an intent extra, then fills in
 * details loaded in the background. initView writes the header, ad banner and basic fields
 * straight from that Teacher and attaches the list adapters. getData fetches a TeacherDetail and,
 * for a logged-in user, the follow state; the success callbacks push the results into the adapters
 * and text views. The loaded TeacherDetail is kept in a field that gates the introduction and
 * comment clicks and the follow-event handler, so those do nothing until the load has succeeded.
 * The follow button's selected state records whether the teacher is followed, and a click requests
 * the opposite.
 */
package com.zentaro.app.views.activities;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Contact;
import com.zentaro.app.events.ConcernTeacherEvent;
import com.zentaro.app.events.PayEvent;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.EducationHelper;
import com.zentaro.app.helpers.ShareHelper;
import com.zentaro.app.helpers.TestHelper;
import com.zentaro.app.helpers.im.ImHelper;
import com.zentaro.app.helpers.objs.Comment;
import com.zentaro.app.helpers.objs.MyTeacher;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.helpers.objs.TeacherDetail;
import com.zentaro.app.helpers.objs.TeacherTag;
import com.zentaro.app.views.adapters.AdAdapter;
import com.zentaro.app.views.adapters.ExperienceLessonAdapter;
import com.zentaro.app.views.adapters.LessonAdapter;
import com.zentaro.app.views.adapters.MyDynamicAdapter;
import com.zentaro.app.views.adapters.OneToOneLessonAdapter;
import com.zentaro.app.views.adapters.RatingAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.FixedRatioImageView;
import com.fendalix.base.widgets.MeasuredHeightListView;
import com.fendalix.base.widgets.flowlayouts.FlowLayout;
import com.fendalix.base.widgets.viewpagerindicator.CirclePageIndicator;

import java.io.Serializable;
import java.util.Collection;

import roboguice.event.EventThread;
import roboguice.event.Observes;
import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.teacher_details_activity, hasLojaHeader = false, title = R.string.teacher_details_title)
public class TeacherDetailsActivity extends LojaActivity {

  @Inject
  AdAdapter adAdapter;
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
  @InjectView(R.id.loja_header_title_view)
  TextView lojaHeaderTitleView;
  @InjectView(R.id.concern_button)
  View concernButton;
  @InjectView(R.id.introduction_title_block)
  RelativeLayout introductionTitleBlock;
  @InjectView(R.id.introduction_view)
  TextView introductionView;
  @InjectView(R.id.rank_view)
  TextView rankView;
  @InjectView(R.id.teach_age_view)
  TextView teachAgeView;
  @InjectView(R.id.student_count_view)
  TextView studentCountView;
  @InjectView(R.id.comment_student_count_view)
  TextView commentStudentCountView;
  @InjectView(R.id.comment_info_divider)
  View commentInfoDivider;
  @InjectView(R.id.comment_count_view)
  TextView commentCountView;
  @InjectView(R.id.comment_title_block)
  RelativeLayout commentTitleBlock;
  @InjectView(R.id.rating_list_view)
  MeasuredHeightListView ratingListView;
  @InjectView(R.id.score_view)
  TextView scoreView;
  @InjectView(R.id.tag_flow_layout)
  FlowLayout tagFlowLayout;
  @InjectView(R.id.experience_lesson_list_view)
  MeasuredHeightListView experienceLessonListView;
  @InjectView(R.id.one_to_one_lesson_list_view)
  MeasuredHeightListView oneToOneLessonListView;
  @InjectView(R.id.lesson_list_view)
  MeasuredHeightListView lessonListView;
  @InjectView(R.id.my_dynamic_list_view)
  MeasuredHeightListView myDynamicListView;
  @Inject
  LayoutInflater inflater;
  @Inject
  ExperienceLessonAdapter experienceLessonAdapter;
  @Inject
  RatingAdapter ratingAdapter;
  @Inject
  OneToOneLessonAdapter oneToOneLessonAdapter;
  @Inject
  LessonAdapter lessonAdapter;
  @Inject
  MyDynamicAdapter myDynamicAdapter;
  @Inject
  EducationHelper educationHelper;
  @Inject
  TestHelper testHelper;
  @Inject
  AccountEducationHelper accountEducationHelper;
  @Inject
  ImHelper imHelper;
  @Inject
  ShareHelper shareHelper;

  /**
   * Supplied under the key "extra"; initView and the detail request dereference it without a null
   * check, so it must be set before initView runs.
   */
  @InjectExtra("extra")
  Teacher teacher;
  /**
   * Null until getTeacherDetailsAsync succeeds; every reader checks for null first.
   */
  TeacherDetail teacherDetail;

  @InjectAsync(isShowCover = true)
  LojaAsync<TeacherDetail> getTeacherDetailsAsync;
  @InjectAsync
  LojaAsync<MyTeacher> getMyTeacherAsync;
  @InjectAsync(isShowCover = true)
  LojaAsync<Void> postConcernTeacherAsync;

  @Override
  protected void initData() {
    adAdapter.setIsLoop(true);
  }

  @Override
  protected void initView() {
    // Adapters are attached empty here; getData's success callback later calls setItems on these
    // same instances, so the lists fill in when the detail arrives.
    ratingListView.setAdapter(ratingAdapter);
    experienceLessonListView.setAdapter(experienceLessonAdapter);
    oneToOneLessonListView.setAdapter(oneToOneLessonAdapter);
    lessonListView.setAdapter(lessonAdapter);
    myDynamicListView.setAdapter(myDynamicAdapter);

    lojaHeaderTitleView.setText("教师详情");
    // keep the ad banner at a 640:284 aspect ratio of the screen width
    adBlock.getLayoutParams().height = (int) (app.getScreenWidth() * 284.0 / 640.0);
    adAdapter.setItems(teacher.getAds());
    adViewPager.setAdapter(adAdapter);
    adIndicator.setViewPager(adViewPager);
    // The indicator starts on the adapter's reported initial position rather than zero, and
    // auto-scroll advances from there.
    adIndicator.setCurrentItem(adAdapter.getInitPosition());
    adIndicator.startAutoScroll();
    imageLoader.displayImage(teacher.getPicture(), portraitView, teacher.getDefaultImageType());
    nameView.setText(teacher.getName());
    genderView.setText(teacher.getGenderType().getName());
    subjectsView.setText(teacher.getSubject());
    rankView.setText(teacher.getRank());
    teachAgeView.setText(teacher.getTeachAgeString());
    studentCountView.setText(teacher.getStudentCountString());
  }

  @Override
  protected void getData() {
    getTeacherDetailsAsync.execute(new LojaTask<TeacherDetail>() {
      @Override
      protected TeacherDetail onExecute() throws Exception {
        return educationHelper.getTeacherDetails(teacher);
      }

      @Override
      protected void onSuccess(final TeacherDetail teacherDetail) throws Exception {
        TeacherDetailsActivity.this.teacherDetail = teacherDetail;
        introductionView.setText(teacherDetail.getIntroduction());

        Comment comment = teacherDetail.getComment();
        commentCountView.setText(comment.getCount() + "次评价");
        commentStudentCountView.setText(comment.getStudentCount() + "位家长");
        ratingAdapter.setItems(comment.getScoreItems());
        // One decimal place is always shown: a score of 4.56 becomes "4.6" and 4 becomes "4.0",
        // each followed by the unit suffix.
        scoreView.setText(String.format("%.1f分", comment.getScore()));

        // Tags come from the comment object, not from the detail itself.
        updateTagsView(comment.getTeacherTags());

        experienceLessonAdapter.setItems(teacherDetail.getExperienceLessons());
        oneToOneLessonAdapter.setItems(teacherDetail.getOneToOneLessons());
        lessonAdapter.setItems(teacherDetail.getLessons());

        myDynamicAdapter.setItems(teacherDetail.getDefaultMyDynamics());
      }
    });

    // The follow state is requested only for a logged-in user; otherwise concernButton keeps the
    // selected state the layout gives it.
    if (lojaContext.isLogined()) {
      getMyTeacherAsync.execute(new LojaTask<MyTeacher>() {
        @Override
        protected MyTeacher onExecute() throws Exception {
          return accountEducationHelper.getMyTeacher(teacher.getId());
        }

        @Override
        protected void onSuccess(final MyTeacher myTeacher) throws Exception {
          // A null MyTeacher is treated as not followed.
          updateConcernView(myTeacher == null ? false : myTeacher.isConcern());
        }
      });
    }
  }

  private void updateTagsView(Collection<TeacherTag> teacherTags) {
    // Clearing first keeps repeated calls from stacking duplicate tags; when CheckUtils.notEmpty
    // rejects the collection, the layout is left empty.
    tagFlowLayout.removeAllViews();
    if (CheckUtils.notEmpty(teacherTags)) {
      for (TeacherTag teacherTag : teacherTags) {
        // Inflating with a null parent means the item root's layout_ attributes are not applied;
        // addView then gives the tag the flow layout's default layout parameters.
        View tagView = inflater.inflate(R.layout.flow_teacher_tag_item, null);
        TextView textView = (TextView) tagView.findViewById(R.id.text_view);
        textView.setText(teacherTag.getContent());
        tagFlowLayout.addView(tagView);
      }
    }
  }

  @OnClick(R.id.contact_button)
  void onClickContactButton() {
    // Continues only when checkLogin returns true. Only the first contact in the teacher's
    // collection is opened, passed to ImActivity as a Serializable extra.
    if (lojaContext.checkLogin()) {
      Collection<Contact> contacts = teacher.getContacts();
      if (CheckUtils.isEmpty(contacts)) {
        app.showToast("该老师暂无联系方式~");
      } else {
        lojaContext.nextView(ImActivity.class, "extra_contact", (Serializable) contacts.iterator().next());
      }
    }
  }

  @OnClick(R.id.concern_button)
  void onClickConcernButton() {
    if (lojaContext.checkLogin()) {
      // The request asks for the opposite of the current selection: a selected (followed) button
      // sends false, an unselected one sends true. The value is final, so the background call and
      // the success toast see the same choice.
      final boolean isConcern = !concernButton.isSelected();
      postConcernTeacherAsync.execute(new LojaTask<Void>() {
        @Override
        protected Void onExecute() throws Exception {
          accountEducationHelper.concernTeacher(teacher, isConcern);
          return null;
        }

        @Override
        protected void onSuccess(final Void aVoid) throws Exception {
          // Only a toast is shown here; the button's selected state changes through
          // updateConcernView, which is called from the follow-state load and from
          // ConcernTeacherEvent.
          if (isConcern) {
            app.showToast("关注成功");
          } else {
            app.showToast("取消关注成功");
          }
        }
      });
    }
  }

  private void updateConcernView(boolean isConcern) {
    concernButton.setSelected(isConcern);
  }

  @OnClick(R.id.share_button)
  void onClickShareButton() {
    shareHelper.share();
  }

  @OnClick(R.id.introduction_title_block)
  void onClickIntroductionTitle() {
    // Ignored until the detail has loaded, since the next screen receives the TeacherDetail
    // itself.
    if (teacherDetail != null) {
      lojaContext.nextView(TeacherIntroductionActivity.class, teacherDetail);
    }
  }

  @OnClick(R.id.comment_title_block)
  void onClickCommentTitle() {
    if (teacherDetail != null) {
      lojaContext.nextView(CurriculumCommentActivity.class, teacherDetail);
    }
  }

  @OnEvent
  void onEvent(@Observes(value = EventThread.UI) PayEvent event) {
  }

  @OnEvent
  void onEvent(@Observes(value = EventThread.UI) ConcernTeacherEvent event) {
    // Applies only once the detail has loaded and only for the same teacher id. For example, an
    // event for teacher 42 updates this screen only when the loaded detail's teacher is also 42.
    if (teacherDetail != null && event.getTeacher().getId() == teacherDetail.getTeacher().getId()) {
      updateConcernView(event.isConcern());
    }
  }
}
