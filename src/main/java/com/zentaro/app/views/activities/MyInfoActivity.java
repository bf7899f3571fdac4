/*
 * Shows the signed-in user's profile and routes each row tap to an editor. Text rows open edit
 * activities seeded with the current text, gender and grade open dialogs, and the portrait opens
 * an image picker. updateView reads the user from AccountHelper and refills every field. It runs
 * once in initView and again whenever a UserInfoEvent arrives on the UI thread. Portrait changes
 * take a separate path: onActivityResult hands results to PhotoHelper tagged PORTRAIT, and a
 * PictureEvent with that usage loads the new image URL straight into portraitView.
 */
package com.zentaro.app.views.activities;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.db.models.User;
import com.zentaro.app.events.UserInfoEvent;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.helpers.objs.PictureUsage;
import com.zentaro.app.views.dialogs.GenderDialog;
import com.zentaro.app.views.dialogs.GradeDialog;
import com.fendalix.base.event.events.PictureEvent;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.utils.PhotoHelper;
import com.fendalix.base.utils.text.TextUtils;
import com.fendalix.base.views.LojaActivity;

import roboguice.event.EventThread;
import roboguice.event.Observes;

@LojaContent(id = R.layout.my_info_activity, title = R.string.my_info2_title)
public class MyInfoActivity extends LojaActivity {

  @InjectView(R.id.portrait_view)
  ImageView portraitView;
  @InjectView(R.id.real_name_view)
  TextView realNameView;
  @InjectView(R.id.gender_view)
  TextView genderView;
  @InjectView(R.id.address_view)
  TextView addressView;
  @InjectView(R.id.school_view)
  TextView schoolView;
  @InjectView(R.id.grade_view)
  TextView gradeView;
  @InjectView(R.id.phone_view)
  TextView phoneView;
  @Inject
  PhotoHelper photoHelper;
  @Inject
  GenderDialog genderDialog;
  @Inject
  AccountHelper accountHelper;
  @Inject
  GradeDialog gradeDialog;

  @Override
  protected void initView() {
    updateView();
  }

  /**
   * Reads the user fresh on each call, so the fields always reflect AccountHelper's current user
   * rather than a cached copy.
   */
  private void updateView() {
    User user = accountHelper.getUser();
    imageLoader.displayImage(user.getPicture(), portraitView, user.getDefaultImageType());
    realNameView.setText(user.getRealName());
    genderView.setText(user.getGenderType().getName());
    addressView.setText(user.getAddress());
    schoolView.setText(user.getSchool());
    phoneView.setText(user.getPhone());
    Grade grade = user.getGrade();
    // The grade may be null, and then gradeView keeps whatever text it had from the layout or an
    // earlier update instead of being cleared.
    if (grade != null) gradeView.setText(grade.getName());
  }

  @OnClick(R.id.portrait_block)
  void onClickPortrait() {
    photoHelper.openImageIntent();
  }

  @OnClick(R.id.real_name_block)
  void onClickRealName() {
    // Passes the text currently shown, read through TextUtils.getItem, as the editor's start
    // value, so it matches the last updateView.
    lojaContext.nextView(EditRealNameActivity.class, TextUtils.getItem(realNameView));
  }

  @OnClick(R.id.gender_block)
  void onClickGender() {
    genderDialog.show();
  }

  @OnClick(R.id.address_block)
  void onClickAddress() {
    lojaContext.nextView(EditAddressActivity.class, TextUtils.getItem(addressView));
  }

  @OnClick(R.id.school_block)
  void onClickSchool() {
    lojaContext.nextView(EditSchoolActivity.class, TextUtils.getItem(schoolView));
  }

  @OnClick(R.id.grade_block)
  void onClickGrade() {
    gradeDialog.show();
  }

  @OnClick(R.id.phone_block)
  void onClickPhone() {}

  @OnEvent
  void onEvent(@Observes(EventThread.UI) UserInfoEvent event) {
    updateView();
  }

  /**
   * Runs on the UI thread, so it can touch portraitView directly.
   */
  @OnEvent
  void onEvent(@Observes(EventThread.UI) PictureEvent event) {
    // Events for any other usage are ignored, so pictures picked for other purposes do not replace
    // the portrait here.
    if (event.getUsage() == PictureUsage.PORTRAIT) {
      imageLoader.displayImage(event.getAvFile().getUrl(), portraitView);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded to PhotoHelper with PORTRAIT usage, whatever its requestCode,
    // after the superclass has seen it.
    photoHelper.onActivityResult(requestCode, resultCode, data, PictureUsage.PORTRAIT);
  }
}
