/*
 * Displays the current user's invite code and lets the user share it. initView reads the user from
 * AccountHelper once and fills inviteCodeView. The share button delegates to ShareHelper with no
 * arguments, so the displayed code is not passed along from here.
 */
package com.zentaro.app.views.activities;

import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.User;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.helpers.ShareHelper;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;

@LojaContent(id = R.layout.my_invite_code_activity, title = R.string.my_invite_code_title)
public class MyInviteCodeActivity extends LojaActivity {

  @InjectView(R.id.invite_code_view)
  TextView inviteCodeView;
  @Inject
  AccountHelper accountHelper;
  @Inject
  ShareHelper shareHelper;

  @Override
  protected void initView() {
    // The user is read only once, so the text is not refreshed if the code changes while the
    // screen stays open.
    User user = accountHelper.getUser();
    inviteCodeView.setText(user.getInviteCode());
  }

  @OnClick(R.id.share_button)
  void onClickShareButton() {
    shareHelper.share();
  }
}
