/*
 * Binds the teacher-list fragment's views and click handlers with ButterKnife's Finder, after the
 * base injector has bound the inherited fields. inject looks up each id as a required view, casts
 * it to the field's declared type and stores it on the target. Five views also get debounced click
 * listeners that call the target's handler methods. reset nulls the same fields, so the fragment
 * keeps no view references once its views are gone.
 */
package com.zentaro.app.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.LojaFragment$$ViewInjector;
import com.fendalix.base.widgets.ClearableEditText;
import com.fendalix.base.widgets.LoadingView;
import com.fendalix.base.widgets.flowlayouts.FlowLayout;
import com.marshalchen.ultimaterecyclerview.CustomUltimateRecyclerview;

public class TeacherListFragment2$$ViewInjector<T extends TeacherListFragment2> extends LojaFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds the fields declared in the base fragment first; without this call those
    // fields would stay null.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is not found in source, and the quoted text names the
    // field in that error; castView reuses the same description if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.city_view, "field 'cityView'");
    target.cityView = (TextView) finder.castView(view, R.id.city_view, "field 'cityView'");
    // A single lookup serves both the field and the click handler, so the description names both.
    view = finder.findRequiredView(source, R.id.city_block, "field 'blockCity' and method 'onClickCityButton'");
    target.blockCity = (LinearLayout) finder.castView(view, R.id.city_block, "field 'blockCity'");
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap calls the handler
    // once instead of opening the popup twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickCityButton();
        }
      });
    view = finder.findRequiredView(source, R.id.search_indicator, "field 'searchIndicator'");
    target.searchIndicator = (ImageView) finder.castView(view, R.id.search_indicator, "field 'searchIndicator'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = (ClearableEditText) finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onClickSearchButton'");
    target.searchButton = (TextView) finder.castView(view, R.id.search_button, "field 'searchButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickSearchButton();
        }
      });
    view = finder.findRequiredView(source, R.id.block_search, "field 'blockSearch'");
    target.blockSearch = (RelativeLayout) finder.castView(view, R.id.block_search, "field 'blockSearch'");
    view = finder.findRequiredView(source, R.id.grade_button, "field 'gradeButton'");
    target.gradeButton = (TextView) finder.castView(view, R.id.grade_button, "field 'gradeButton'");
    view = finder.findRequiredView(source, R.id.subject_button, "field 'subjectButton'");
    target.subjectButton = (TextView) finder.castView(view, R.id.subject_button, "field 'subjectButton'");
    view = finder.findRequiredView(source, R.id.filter_button, "field 'filterButton'");
    target.filterButton = (TextView) finder.castView(view, R.id.filter_button, "field 'filterButton'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (CustomUltimateRecyclerview) finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
    // The field is typed as plain View, so no cast is needed.
    target.shadowView = view;
    view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
    target.loadingView = (LoadingView) finder.castView(view, R.id.loading_view, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = (FlowLayout) finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    // Only a click handler is bound here, because the block container has no field; the handler
    // itself anchors its popup to subjectButton.
    view = finder.findRequiredView(source, R.id.subject_button_block, "method 'onClickSubjectButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickSubjectButton();
        }
      });
    view = finder.findRequiredView(source, R.id.grade_button_block, "method 'onClickGradeButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickGradeButton();
        }
      });
    view = finder.findRequiredView(source, R.id.filter_button_block, "method 'onClickFilterButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClickFilterButton();
        }
      });
  }

  /**
   * Clears every field that inject assigned, after the base class clears its own. The click
   * listeners stay on the views and are not removed.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.cityView = null;
    target.blockCity = null;
    target.searchIndicator = null;
    target.searchView = null;
    target.searchButton = null;
    target.blockSearch = null;
    target.gradeButton = null;
    target.subjectButton = null;
    target.filterButton = null;
    target.listView = null;
    target.shadowView = null;
    target.loadingView = null;
    target.flowLayout = null;
  }
}
