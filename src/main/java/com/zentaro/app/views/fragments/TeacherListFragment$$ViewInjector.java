/*
 * Binds twelve views of the teacher list layout onto the fragment's fields and wires five
 * clickable areas to its handler methods, after the parent injector has bound its own views. The
 * city block and the search button are both stored and clickable. For the subject, grade and
 * filter, only the surrounding blocks take clicks, and the inner buttons are stored as fields.
 * reset nulls every field set here, so the fragment no longer references these views.
 */
package com.zentaro.app.views.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;

public class TeacherListFragment$$ViewInjector<T extends com.zentaro.app.views.fragments.TeacherListFragment> extends com.fendalix.base.views.LojaFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.city_view, "field 'cityView'");
    target.cityView = finder.castView(view, R.id.city_view, "field 'cityView'");
    // This one view is both stored as blockCity and wired to onClickCityButton, which the
    // description string reflects.
    view = finder.findRequiredView(source, R.id.city_block, "field 'blockCity' and method 'onClickCityButton'");
    target.blockCity = finder.castView(view, R.id.city_block, "field 'blockCity'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the next frame, so a
    // quick double tap opens the city popup only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickCityButton();
        }
      });
    view = finder.findRequiredView(source, R.id.search_indicator, "field 'searchIndicator'");
    target.searchIndicator = finder.castView(view, R.id.search_indicator, "field 'searchIndicator'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    // The search button is both stored and wired to onClickSearchButton; the keyboard's search
    // action reaches the same method from inside the fragment.
    view = finder.findRequiredView(source, R.id.search_button, "field 'searchButton' and method 'onClickSearchButton'");
    target.searchButton = finder.castView(view, R.id.search_button, "field 'searchButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSearchButton();
        }
      });
    view = finder.findRequiredView(source, R.id.block_search, "field 'blockSearch'");
    target.blockSearch = finder.castView(view, R.id.block_search, "field 'blockSearch'");
    view = finder.findRequiredView(source, R.id.grade_button, "field 'gradeButton'");
    target.gradeButton = finder.castView(view, R.id.grade_button, "field 'gradeButton'");
    view = finder.findRequiredView(source, R.id.subject_button, "field 'subjectButton'");
    target.subjectButton = finder.castView(view, R.id.subject_button, "field 'subjectButton'");
    view = finder.findRequiredView(source, R.id.filter_button, "field 'filterButton'");
    target.filterButton = finder.castView(view, R.id.filter_button, "field 'filterButton'");
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = finder.castView(view, R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.shadow_view, "field 'shadowView'");
    // shadowView is a plain View field, so no castView is needed.
    target.shadowView = view;
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flowLayout'");
    target.flowLayout = finder.castView(view, R.id.flow_layout, "field 'flowLayout'");
    // The block around the subject button only takes clicks and is not stored, so a tap anywhere
    // in the block reaches onClickSubjectButton.
    view = finder.findRequiredView(source, R.id.subject_button_block, "method 'onClickSubjectButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSubjectButton();
        }
      });
    view = finder.findRequiredView(source, R.id.grade_button_block, "method 'onClickGradeButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickGradeButton();
        }
      });
    view = finder.findRequiredView(source, R.id.filter_button_block, "method 'onClickFilterButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickFilterButton();
        }
      });
  }

  /**
   * This nulls exactly the twelve fields bound in inject; the click-only blocks have no field to
   * clear.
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
    target.flowLayout = null;
  }
}
