/*
 * Binds the views of a MineFragment layout to the fragment's fields and routes their clicks to its
 * handler methods. inject first lets the base binder fill its own fields, then looks up each
 * required view by id in source, casts it into the matching field and, for clickable blocks,
 * attaches a listener that calls the fragment method. reset reverses the field binding by nulling
 * the same fields, so inject must run before the fields are used and reset after the views go
 * away.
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
import com.zentaro.app.views.widgets.LoginView;
import com.fendalix.base.views.LojaFragment$$ViewInjector;

public class MineFragment$$ViewInjector<T extends MineFragment> extends LojaFragment$$ViewInjector<T> {
  /**
   * The Finder abstracts where views come from (activity, view or dialog), and source is the
   * object searched for each id.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, so every
    // view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
    target.portraitView = finder.castView(view, R.id.portrait_view, "field 'portraitView'");
    view = finder.findRequiredView(source, R.id.nick_name_view, "field 'nickNameView'");
    target.nickNameView = finder.castView(view, R.id.nick_name_view, "field 'nickNameView'");
    view = finder.findRequiredView(source, R.id.my_info_indicator, "field 'myInfoIndicator'");
    target.myInfoIndicator = finder.castView(view, R.id.my_info_indicator, "field 'myInfoIndicator'");
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = finder.findRequiredView(source, R.id.personal_info_block, "field 'personalInfoBlock' and method 'onClickPersonalInfo'");
    target.personalInfoBlock = finder.castView(view, R.id.personal_info_block, "field 'personalInfoBlock'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickPersonalInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.my_lesson_block, "field 'myLessonBlock'");
    target.myLessonBlock = finder.castView(view, R.id.my_lesson_block, "field 'myLessonBlock'");
    view = finder.findRequiredView(source, R.id.my_invite_code_block, "field 'myInviteCodeBlock' and method 'onClickInviteCode'");
    target.myInviteCodeBlock = finder.castView(view, R.id.my_invite_code_block, "field 'myInviteCodeBlock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickInviteCode();
      }
    });
    view = finder.findRequiredView(source, R.id.login_view, "field 'loginView'");
    target.loginView = finder.castView(view, R.id.login_view, "field 'loginView'");
    view = finder.findRequiredView(source, R.id.grade_view, "field 'gradeView'");
    target.gradeView = finder.castView(view, R.id.grade_view, "field 'gradeView'");
    view = finder.findRequiredView(source, R.id.school_view, "field 'schoolView'");
    target.schoolView = finder.castView(view, R.id.school_view, "field 'schoolView'");
    view = finder.findRequiredView(source, R.id.grade_school_block, "field 'gradeSchoolBlock'");
    target.gradeSchoolBlock = finder.castView(view, R.id.grade_school_block, "field 'gradeSchoolBlock'");
    view = finder.findRequiredView(source, R.id.order_block, "field 'orderBlock' and method 'onClickOrder'");
    target.orderBlock = finder.castView(view, R.id.order_block, "field 'orderBlock'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickOrder();
      }
    });
    // This block and settings_block below share one handler, and neither is kept in a field, so
    // only their listeners are bound.
    view = finder.findRequiredView(source, R.id.loja_header_feature_block, "method 'onClickHeaderFeature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickHeaderFeature();
      }
    });
    view = finder.findRequiredView(source, R.id.settings_block, "method 'onClickHeaderFeature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickHeaderFeature();
      }
    });
    // my_info_block and personal_info_block both lead to onClickPersonalInfo, giving two tap
    // targets for the same screen.
    view = finder.findRequiredView(source, R.id.my_info_block, "method 'onClickPersonalInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickPersonalInfo();
      }
    });
  }

  /**
   * Only the fields set in inject are cleared; the base binder clears its own through super, and
   * the views keep their listeners.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.portraitView = null;
    target.nickNameView = null;
    target.myInfoIndicator = null;
    target.personalInfoBlock = null;
    target.myLessonBlock = null;
    target.myInviteCodeBlock = null;
    target.loginView = null;
    target.gradeView = null;
    target.schoolView = null;
    target.gradeSchoolBlock = null;
    target.orderBlock = null;
  }
}
