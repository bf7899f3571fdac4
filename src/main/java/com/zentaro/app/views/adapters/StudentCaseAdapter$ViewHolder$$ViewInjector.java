/*
 * Connects the StudentCaseAdapter row holder to its views. inject fills four text fields by id. It
 * also attaches a click listener to item_block that forwards to the holder's onClickItem. reset
 * clears the four fields after the parent reset.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class StudentCaseAdapter$ViewHolder$$ViewInjector<T extends StudentCaseAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.school_view, "field 'schoolView'");
    target.schoolView = finder.castView(view, R.id.school_view, "field 'schoolView'");
    view = finder.findRequiredView(source, R.id.subject_view, "field 'subjectView'");
    target.subjectView = finder.castView(view, R.id.subject_view, "field 'subjectView'");
    view = finder.findRequiredView(source, R.id.improve_view, "field 'improveView'");
    target.improveView = finder.castView(view, R.id.improve_view, "field 'improveView'");
    // item_block is looked up only so the click handler can be attached. It is not stored on the
    // holder, so reset has no reference to clear for it.
    view = finder.findRequiredView(source, R.id.item_block, "method 'onClickItem'");
    // The debouncing listener stops a burst of quick taps from running onClickItem several times
    // and opening the dialog more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is passed through unchanged, and onClickItem reads the row's data from
        // that view's tag.
        target.onClickItem(p0);
      }
    });
  }

  /**
   * reset clears only the field references. The click listener stays attached to item_block.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.nameView = null;
    target.schoolView = null;
    target.subjectView = null;
    target.improveView = null;
  }
}
