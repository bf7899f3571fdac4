/*
 * Connects the TeacherAdapter row holder to its views. Unlike the other row injectors, it builds
 * on the LojaUltimateViewHolder injector. inject finds ten views by id, casts each into its holder
 * field, and attaches a click listener on item_block that forwards to onClickItem. reset clears
 * the ten fields after the parent reset and leaves the listener in place.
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

public class TeacherAdapter$ViewHolder$$ViewInjector<T extends TeacherAdapter.ViewHolder> extends LojaUltimateViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // castView converts the view to the declared field type, so the image_view id must be a
    // FixedRatioImageView here and not just any ImageView.
    view = finder.findRequiredView(source, R.id.image_view, "field 'image'");
    target.image = finder.castView(view, R.id.image_view, "field 'image'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'name'");
    target.name = finder.castView(view, R.id.name_view, "field 'name'");
    view = finder.findRequiredView(source, R.id.lesson_indicator, "field 'lessonIndicator'");
    target.lessonIndicator = finder.castView(view, R.id.lesson_indicator, "field 'lessonIndicator'");
    // The price field is filled from the total_price_view id, so its field name and its id do not
    // match.
    view = finder.findRequiredView(source, R.id.total_price_view, "field 'price'");
    target.price = finder.castView(view, R.id.total_price_view, "field 'price'");
    view = finder.findRequiredView(source, R.id.subjects_view, "field 'subjects'");
    target.subjects = finder.castView(view, R.id.subjects_view, "field 'subjects'");
    view = finder.findRequiredView(source, R.id.accumulate_hours, "field 'accumulateHours'");
    target.accumulateHours = finder.castView(view, R.id.accumulate_hours, "field 'accumulateHours'");
    view = finder.findRequiredView(source, R.id.score_view, "field 'score'");
    target.score = finder.castView(view, R.id.score_view, "field 'score'");
    view = finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.rank, "field 'rank'");
    view = finder.findRequiredView(source, R.id.teach_age_view, "field 'teachAge'");
    target.teachAge = finder.castView(view, R.id.teach_age_view, "field 'teachAge'");
    view = finder.findRequiredView(source, R.id.student_count, "field 'studentCount'");
    target.studentCount = finder.castView(view, R.id.student_count, "field 'studentCount'");
    // item_block is looked up only to attach the click handler and is never stored on the holder.
    view = finder.findRequiredView(source, R.id.item_block, "method 'onClickItem'");
    // Debouncing drops rapid repeat taps, so a double tap on a row starts the details screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickItem(p0);
      }
    });
  }

  /**
   * Only the field references are nulled. The listener set on item_block during inject is left
   * attached.
   */
  @Override public void reset(T target) {
    super.reset(target);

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
