/*
 * Hosts a LoginView and closes itself once that view stops showing the login form. initView
 * registers the show listener before the first update() call, so any callback from that call
 * already reaches the listener. Each LoginEvent calls update() again so the view re-evaluates its
 * state.
 */
package com.zentaro.app.views.activities;

import butterknife.InjectView;

import com.zentaro.app.R;
import com.zentaro.app.events.LoginEvent;
import com.zentaro.app.views.widgets.LoginView;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.views.LojaActivity;

import roboguice.event.EventThread;
import roboguice.event.Observes;

@LojaContent(id = R.layout.login_activity, title = R.string.login_title)
public class LoginActivity extends LojaActivity {

  @InjectView(R.id.login_view)
  LoginView loginView;

  @Override
  protected void initView() {
    loginView.setOnShowChangedListener(new LoginView.OnShowChangedListener() {
      @Override
      public void onShowContent(boolean isShowLoginView) {
        // The activity finishes only when the view reports the login view hidden; true leaves it
        // open.
        if(!isShowLoginView) {
          finish();
        }
      }
    });
    loginView.update();
  }

  @OnEvent
  void onEvent(@Observes(EventThread.UI) LoginEvent event) {
    loginView.update();
  }

}
