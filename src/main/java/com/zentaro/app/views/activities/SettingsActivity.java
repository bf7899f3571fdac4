/*
 * Settings screen that shows version info and routes each row tap to navigation, an update check,
 * a test hook or logout. Logout runs asynchronously, and the screen closes only when the account
 * is no longer logged in afterwards.
 */
package com.zentaro.app.views.activities;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.helpers.TestSettingsHelper;
import com.zentaro.app.helpers.UpdateHelper;
import com.fendalix.base.LojaContext;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaActivity;

@LojaContent(id = R.layout.settings_activity, title = R.string.settings_title)
public class SettingsActivity extends LojaActivity {

    @InjectView(R.id.protocol_block)
    RelativeLayout protocolBlock;
    @InjectView(R.id.about_us_block)
    RelativeLayout aboutUsBlock;
    @InjectView(R.id.feedback_block)
    RelativeLayout feedbackBlock;
    @InjectView(R.id.version_view)
    TextView versionView;

    @Inject
    AccountHelper accountHelper;
    @Inject
    UpdateHelper updateHelper;
    @Inject
    TestSettingsHelper testSettingsHelper;

    @InjectAsync(isShowCover = true)
    LojaAsync<Void> logoutAsync;

    @Override
    protected void initView() {
        // The version text is set once when the view is built; it is not refreshed after a manual
        // update check.
        versionView.setText(updateHelper.getVersionInfo());
    }

    @OnClick(R.id.logout_button)
    void onClickLogout() {
        logoutAsync.execute(new LojaTask<Void>() {
            @Override
            protected Void onExecute() throws Exception {
                accountHelper.logout();
                return null;
            }

            @Override
            protected void onFinally(Exception e, Void aVoid) throws Exception {
                if (!accountHelper.isLogined()) {
                    SettingsActivity.this.finish();
                }
            }
        });
    }

    @OnClick(R.id.protocol_block)
    void onClickProtocol() {
        lojaContext.nextView(LojaContext.Page.PROTOCOL);
    }

    @OnClick(R.id.about_us_block)
    void onClickAboutUs() {
        lojaContext.nextView(LojaContext.Page.ABOUT_US);
    }

    @OnClick(R.id.feedback_block)
    void onClickFeedback() {
        // Feedback is opened by activity class, whereas protocol and about-us go through
        // LojaContext page constants.
        lojaContext.nextView(FeedbackActivity.class);
    }

    @OnClick(R.id.check_update_block)
    void onClickCheckUpdate() {
        updateHelper.manualCheckUpdate();
    }

    @OnClick(R.id.test_button)
    void onClickTest() {
        testSettingsHelper.hit();
    }
}
