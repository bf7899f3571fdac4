/*
 * Binds the views of the TeacherHomeActivity layout to the activity's fields and wires four click
 * targets to its handler methods, on top of what the parent injector binds. inject looks up each
 * id in source through the Finder, casts it to the field's type and stores it. reset clears the
 * same seven fields after the parent's reset.
 */
package com.zentaro.app.views.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaActivity$$ViewInjector;
import com.fendalix.base.widgets.imageview.CircleImageView;

public class TeacherHomeActivity$$ViewInjector<T extends com.zentaro.app.views.activities.TeacherHomeActivity> extends LojaActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent injector runs first, so fields declared on the base activity are bound before
    // these. reset keeps the same order.
    super.inject(finder, target, source);
    View view;
    // findRequiredView fails with an error naming the description string when the id is absent
    // from source, so every id here must exist in the layout. castView then converts the view to
    // the declared field type, CircleImageView here.
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name_view, "field 'nameView'");
    view = finder.findRequiredView(source, R.id.subject_view, "field 'subjectView'");
    target.subjectView = finder.castView(view, R.id.subject_view, "field 'subjectView'");
    view = finder.findRequiredView(source, R.id.fans_count_view, "field 'fansCountView'");
    target.fansCountView = finder.castView(view, R.id.fans_count_view, "field 'fansCountView'");
    view = finder.findRequiredView(source, R.id.concern_count_view, "field 'concernCountView'");
    target.concernCountView = finder.castView(view, R.id.concern_count_view, "field 'concernCountView'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.concern_button, "field 'concernButton' and method 'onClickConcern'");
    target.concernButton = finder.castView(view, R.id.concern_button, "field 'concernButton'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // dispatched, so rapid taps reach onClickConcern once. The clicked view argument is unused.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickConcern();
      }
    });
    view = finder.findRequiredView(source, R.id.my_dynamic_list_view, "field 'myDynamicListView'");
    target.myDynamicListView = finder.castView(view, R.id.my_dynamic_list_view, "field 'myDynamicListView'");
    // This id and the next two get only a click handler and no field, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.loja_header_feature_block, "method 'onClickHeaderFeature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickHeaderFeature();
      }
    });
    view = finder.findRequiredView(source, R.id.contact_button, "method 'onClickContact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickContact();
      }
    });
    view = finder.findRequiredView(source, R.id.my_dynamic_block, "method 'onClickMyDynamic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickMyDynamic();
      }
    });
  }
  /**
   * Only field references are nulled; the click listeners set in inject stay on the views.
   */
  @Override public void reset(T target) {
    super.reset(target);
    target.portraitView = null;
    target.nameView = null;
    target.subjectView = null;
    target.fansCountView = null;
    target.concernCountView = null;
    target.concernButton = null;
    target.myDynamicListView = null;
  }
}
