/*
 * Wires MyInfoActivity to its layout with ButterKnife. inject looks up seven display views by id
 * and stores them on the activity's fields. It then attaches a click listener to each of seven
 * matching row containers, and each listener calls the activity's handler for that row. The
 * superclass binding runs first in both inject and reset, so fields bound by the LojaActivity
 * binder are handled before these. reset nulls only the view fields, and the click listeners stay
 * on the views.
 */
package com.zentaro.app.views.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.zentaro.app.R;

public class MyInfoActivity$$ViewInjector<T extends com.zentaro.app.views.activities.MyInfoActivity>
    extends com.fendalix.base.views.LojaActivity$$ViewInjector<T> {
  /**
   * source is the object the finder searches and target receives the views. Both the finder and
   * target are final because the anonymous listeners below capture target.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description if the id is absent from the inflated
    // layout, so every id here must exist there. castView then converts the view to the field's
    // declared type and fails with the same description on a type mismatch.
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.real_name_view, "field 'realNameView'");
    target.realNameView = finder.castView(view, R.id.real_name_view, "field 'realNameView'");
    view = finder.findRequiredView(source, R.id.gender_view, "field 'genderView'");
    target.genderView = finder.castView(view, R.id.gender_view, "field 'genderView'");
    view = finder.findRequiredView(source, R.id.address_view, "field 'addressView'");
    target.addressView = finder.castView(view, R.id.address_view, "field 'addressView'");
    view = finder.findRequiredView(source, R.id.school_view, "field 'schoolView'");
    target.schoolView = finder.castView(view, R.id.school_view, "field 'schoolView'");
    view = finder.findRequiredView(source, R.id.grade_view, "field 'gradeView'");
    target.gradeView = finder.castView(view, R.id.grade_view, "field 'gradeView'");
    view = finder.findRequiredView(source, R.id.phone_view, "field 'phoneView'");
    target.phoneView = finder.castView(view, R.id.phone_view, "field 'phoneView'");
    // The block ids differ from the view ids: the whole row takes the tap while the inner view
    // only displays. The description names the method because this view is used only for its
    // listener.
    view = finder.findRequiredView(source, R.id.portrait_block, "method 'onClickPortrait'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClickPortrait once. The same pattern repeats for each
    // row below.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickPortrait();
        }
      });
    view = finder.findRequiredView(source, R.id.real_name_block, "method 'onClickRealName'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickRealName();
        }
      });
    view = finder.findRequiredView(source, R.id.gender_block, "method 'onClickGender'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickGender();
        }
      });
    view = finder.findRequiredView(source, R.id.address_block, "method 'onClickAddress'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.school_block, "method 'onClickSchool'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickSchool();
        }
      });
    view = finder.findRequiredView(source, R.id.grade_block, "method 'onClickGrade'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickGrade();
        }
      });
    view = finder.findRequiredView(source, R.id.phone_block, "method 'onClickPhone'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClickPhone();
        }
      });
  }

  /**
   * Clears the references set by inject so the activity no longer holds the views after unbinding.
   * It calls super first, mirroring inject.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.portraitView = null;
    target.realNameView = null;
    target.genderView = null;
    target.addressView = null;
    target.schoolView = null;
    target.gradeView = null;
    target.phoneView = null;
  }
}
