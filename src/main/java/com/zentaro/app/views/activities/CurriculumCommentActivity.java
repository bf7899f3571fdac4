/*
 * Shows a teacher's overall rating summary and a paged list of curriculum comments for the
 * TeacherDetail passed under "extra". initView fills the counts, per-item ratings, formatted score
 * and tag chips from the detail's comment summary. getData fetches one page of comments for the
 * detail's teacher, using the adapter's next page and page size. On success the result is added to
 * the adapter, which is cleared first when the next page is zero or below.
 */
package com.zentaro.app.views.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.EducationHelper;
import com.zentaro.app.helpers.objs.Comment;
import com.zentaro.app.helpers.objs.CurriculumComment;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.helpers.objs.TeacherDetail;
import com.zentaro.app.helpers.objs.TeacherTag;
import com.zentaro.app.views.adapters.CurriculumCommentAdapter;
import com.zentaro.app.views.adapters.RatingAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.MeasuredHeightListView;
import com.fendalix.base.widgets.flowlayouts.FlowLayout;

import java.util.Collection;
import java.util.List;

import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.curriculum_comment_activity, title = R.string.teacher_comment_title)
public class CurriculumCommentActivity extends LojaActivity {


  @Inject
  EducationHelper educationHelper;

  @Inject
  AccountEducationHelper accountEducationHelper;

  /**
   * Must be present with a non-null comment and teacher; initView and getData use both without
   * null checks.
   */
  @InjectExtra("extra")
  TeacherDetail teacherDetail;

  @Inject
  CurriculumCommentAdapter curriculumCommentAdapter;

  @Inject
  RatingAdapter ratingAdapter;

  @Inject
  LayoutInflater inflater;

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

  @InjectView(R.id.list_view)
  MeasuredHeightListView listView;

  @InjectView(R.id.comment_block_title_view)
  TextView commentBlockTitleView;


  @InjectAsync
  LojaAsync<List<CurriculumComment>> getTeacherCommentsAsync;


  @Override
  protected void initView() {
    // Sets a fixed heading for the summary block.
    commentBlockTitleView.setText("综合评价");

    ratingListView.setAdapter(ratingAdapter);
    listView.setAdapter(curriculumCommentAdapter);

    Comment comment = teacherDetail.getComment();
    // Joins the number with a fixed suffix, so 7 shows as "7" followed by that suffix; the parent
    // count below works the same way.
    commentCountView.setText(comment.getCount() + "次评价");
    commentStudentCountView.setText(comment.getStudentCount() + "位家长");

    ratingAdapter.setItems(comment.getScoreItems());

    // Rounds to one decimal using the default locale, so a score of 4.36 shows as "4.4" before the
    // suffix.
    scoreView.setText(String.format("%.1f分", comment.getScore()));

    updateTagsView(comment.getTeacherTags());
  }

  @Override
  protected void getData() {
    // Taken once and kept final so the anonymous task can read it in its background step.
    final Teacher teacher = teacherDetail.getTeacher();
    getTeacherCommentsAsync.execute(new LojaTask<List<CurriculumComment>>() {

      @Override
      protected List<CurriculumComment> onExecute() throws Exception {
        // The adapter tracks paging state, so each call asks for the page after those already
        // loaded.
        return educationHelper.getTeacherComments(teacher, curriculumCommentAdapter.getNextPage(),
            curriculumCommentAdapter.getPageSize());
      }

      @Override
      protected void onSuccess(List<CurriculumComment> curriculumComments) throws Exception {
        // A next page of zero or below means a first load or refresh, so old rows are dropped and
        // the new page replaces them rather than appending.
        if (curriculumCommentAdapter.getNextPage() <= 0) {
          curriculumCommentAdapter.clear();
        }
        curriculumCommentAdapter.addPage(curriculumComments);
      }
    });
  }

  /**
   * Rebuilds the tag chips from scratch: existing views are removed, then one view is inflated per
   * tag. A null or empty collection leaves the layout empty.
   */
  private void updateTagsView(Collection<TeacherTag> teacherTags) {
    tagFlowLayout.removeAllViews();
    if (CheckUtils.notEmpty(teacherTags)) {
      for (TeacherTag teacherTag : teacherTags) {
        // Inflating with a null parent means the item layout's root layout_* attributes are not
        // applied; the FlowLayout gives each view its own default layout parameters when it is
        // added.
        final View view = inflater.inflate(R.layout.flow_teacher_tag_item, null);
        TextView textView = (TextView) view.findViewById(R.id.text_view);
        textView.setText(teacherTag.getContent());
        tagFlowLayout.addView(view);
      }
    }
  }
}
