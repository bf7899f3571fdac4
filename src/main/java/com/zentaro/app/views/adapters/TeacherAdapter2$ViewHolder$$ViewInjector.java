/*
 * Binds the ten view fields of TeacherAdapter2.ViewHolder from a teacher_item row and routes
 * clicks on item_block to the holder's onClickItem. Each field is looked up as a required view and
 * cast to its declared type, after the base injector has run. reset nulls the ten fields after the
 * base reset but does not remove the click listener.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaUltimateViewHolder$$ViewInjector;
import com.fendalix.base.widgets.FixedRatioImageView;

public class TeacherAdapter2$ViewHolder$$ViewInjector<T extends TeacherAdapter2.ViewHolder>
    extends LojaUltimateViewHolder$$ViewInjector<T> {
  /**
   * target is final because the anonymous click listener below captures it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.image_view, "field 'image'");
    target.image = (FixedRatioImageView) finder.castView(view, R.id.image_view, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.name_view, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name_view, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.lesson_indicator, "field 'lessonIndicator'");
    target.lessonIndicator = (ImageView) finder.castView(view, R.id.lesson_indicator, "field 'lessonIndicator'");
    // Field name and id differ here (price and total_price_view); the quoted string only names the
    // field in failure messages.
    view = (View) finder.findRequiredView(source, R.id.total_price_view, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.total_price_view, "field 'price'");
    view = (View) finder.findRequiredView(source, R.id.subjects_view, "field 'subjects'");
    target.subjects = (TextView) finder.castView(view, R.id.subjects_view, "field 'subjects'");
    view = (View) finder.findRequiredView(source, R.id.accumulate_hours, "field 'accumulateHours'");
    target.accumulateHours = (TextView) finder.castView(view, R.id.accumulate_hours, "field 'accumulateHours'");
    view = (View) finder.findRequiredView(source, R.id.score_view, "field 'score'");
    target.score = (TextView) finder.castView(view, R.id.score_view, "field 'score'");
    view = (View) finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = (TextView) finder.castView(view, R.id.rank, "field 'rank'");
    view = (View) finder.findRequiredView(source, R.id.teach_age_view, "field 'teachAge'");
    target.teachAge = (TextView) finder.castView(view, R.id.teach_age_view, "field 'teachAge'");
    view = (View) finder.findRequiredView(source, R.id.student_count, "field 'studentCount'");
    target.studentCount = (TextView) finder.castView(view, R.id.student_count, "field 'studentCount'");
    // The label says method rather than field because this view is not stored, only given a
    // listener.
    view = (View) finder.findRequiredView(source, R.id.item_block, "method 'onClickItem'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession before doClick
    // runs, so a rapid double tap triggers onClickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClickItem(view);
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Only stored fields are cleared, and item_block keeps its listener, which still points at
    // this target.
    target.image = null;
    target.name = null;
    target.lessonIndicator = null;
    target.price = null;
    target.subjects = null;
    target.accumulateHours = null;
    target.score = null;
    target.rank = null;
    target.teachAge = null;
    target.studentCount = null;
  }
}
