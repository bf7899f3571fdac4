/*
 * Binds the teacher-comment screen's summary views, rating list, tag layout and comment list onto
 * the activity's fields after the base injector runs. Each id is required, so a layout missing one
 * fails at injection with the quoted field name. reset nulls every field set here, after the base
 * class clears its own.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.MeasuredHeightListView;
import com.fendalix.base.widgets.flowlayouts.FlowLayout;

public class CurriculumCommentActivity$$ViewInjector<T extends CurriculumCommentActivity> extends LojaActivity$$ViewInjector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.comment_student_count_view, "field 'commentStudentCountView'");
    target.commentStudentCountView = finder.castView(view, R.id.comment_student_count_view, "field 'commentStudentCountView'");
    view = finder.findRequiredView(source, R.id.comment_info_divider, "field 'commentInfoDivider'");
    // The field is a plain View, so no cast is needed and the found view is stored as is.
    target.commentInfoDivider = view;
    view = finder.findRequiredView(source, R.id.comment_count_view, "field 'commentCountView'");
    target.commentCountView = finder.castView(view, R.id.comment_count_view, "field 'commentCountView'");
    view = finder.findRequiredView(source, R.id.comment_title_block, "field 'commentTitleBlock'");
    // The layout element must be a RelativeLayout to match the field's type.
    target.commentTitleBlock = finder.castView(view, R.id.comment_title_block, "field 'commentTitleBlock'");
    view = finder.findRequiredView(source, R.id.rating_list_view, "field 'ratingListView'");
    target.ratingListView = finder.castView(view, R.id.rating_list_view, "field 'ratingListView'");
    view = finder.findRequiredView(source, R.id.score_view, "field 'scoreView'");
    target.scoreView = finder.castView(view, R.id.score_view, "field 'scoreView'");
    view = finder.findRequiredView(source, R.id.tag_flow_layout, "field 'tagFlowLayout'");
    // The tag container must be the library's FlowLayout, since updateTagsView adds tag views into
    // it.
    target.tagFlowLayout = finder.castView(view, R.id.tag_flow_layout, "field 'tagFlowLayout'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.comment_block_title_view, "field 'commentBlockTitleView'");
    target.commentBlockTitleView = finder.castView(view, R.id.comment_block_title_view, "field 'commentBlockTitleView'");
  }

  @Override
  public void reset(T target) {
    // Runs the base reset first, then nulls the nine fields bound in inject.
    super.reset(target);

    target.commentStudentCountView = null;
    target.commentInfoDivider = null;
    target.commentCountView = null;
    target.commentTitleBlock = null;
    target.ratingListView = null;
    target.scoreView = null;
    target.tagFlowLayout = null;
    target.listView = null;
    target.commentBlockTitleView = null;
  }
}
