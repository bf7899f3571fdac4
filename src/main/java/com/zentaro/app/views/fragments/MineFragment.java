/*
 * Shows the signed-in user's portrait, name, grade and school on the "mine" tab and opens the
 * settings, profile, invite code and order screens when their blocks are tapped. initView hooks
 * the login view so every change in what it shows redraws the user fields, then draws them once.
 * Login, portrait picture and user-info events, all handled on the UI thread, trigger the same
 * refresh, and onDestroyView drops the view bindings.
 */
package com.zentaro.app.views.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.db.models.User;
import com.zentaro.app.events.LoginEvent;
import com.zentaro.app.events.UserInfoEvent;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.helpers.objs.PictureUsage;
import com.zentaro.app.views.activities.MyInfoActivity;
import com.zentaro.app.views.activities.MyInviteCodeActivity;
import com.zentaro.app.views.activities.OrderActivity;
import com.zentaro.app.views.activities.SettingsActivity;
import com.zentaro.app.views.widgets.LoginView;
import com.fendalix.base.event.events.PictureEvent;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.views.LojaFragment;

import roboguice.event.EventThread;
import roboguice.event.Observes;

@LojaContent(hasBack = false, hasLojaHeader = true, id = R.layout.mine_fragment,
        title = R.string.tab_text_mine)
public class MineFragment extends LojaFragment {
    @InjectView(R.id.portrait_view)
    ImageView portraitView;
    @InjectView(R.id.nick_name_view)
    TextView nickNameView;
    @InjectView(R.id.my_info_indicator)
    ImageView myInfoIndicator;
    @InjectView(R.id.personal_info_block)
    RelativeLayout personalInfoBlock;
    @InjectView(R.id.my_lesson_block)
    RelativeLayout myLessonBlock;
    @InjectView(R.id.my_invite_code_block)
    RelativeLayout myInviteCodeBlock;
    @InjectView(R.id.login_view)
    LoginView loginView;
    @InjectView(R.id.grade_view)
    TextView gradeView;
    @InjectView(R.id.school_view)
    TextView schoolView;
    @InjectView(R.id.grade_school_block)
    LinearLayout gradeSchoolBlock;
    @InjectView(R.id.order_block)
    RelativeLayout orderBlock;

    /**
     * Supplies the current User whose data fills the views.
     */
    @Inject
    AccountHelper accountHelper;

    @Override
    protected void initView() {
        // Each time the login view switches what it shows, the user fields are redrawn.
        loginView.setOnShowChangedListener(new LoginView.OnShowChangedListener() {

            @Override
            public void onShowContent(boolean isShowLoginView) {
                updateView();
            }
        });
        loginView.update();

        updateView();
    }

    /**
     * Does nothing when no one is logged in, leaving the views as they were. With a user whose
     * grade is null and school empty, the grade and school block is hidden; with grade null and
     * school set, the block shows, the grade text is blank and the school is shown.
     */
    private void updateView() {
        if (lojaContext.isLogined()) {
            User user = accountHelper.getUser();
            imageLoader.displayImage(user.getPicture(), portraitView,
                    user.getDefaultImageType());
            nickNameView.setText(user.getRealName());
            Grade grade = user.getGrade();
            if (grade == null && CheckUtils.isEmpty(user.getSchool())) {
                gradeSchoolBlock.setVisibility(View.GONE);
            } else {
                gradeSchoolBlock.setVisibility(View.VISIBLE);
                if (grade != null) {
                    gradeView.setText(grade.getName());
                } else {
                    // The text is cleared so a grade from an earlier draw does not remain when the
                    // current user has none.
                    gradeView.setText("");
                }
                schoolView.setText(user.getSchool());
            }
        }
    }

    @OnClick({R.id.loja_header_feature_block, R.id.settings_block})
    void onClickHeaderFeature() {
        lojaContext.nextView(SettingsActivity.class);
    }

    @OnClick({R.id.my_info_block, R.id.personal_info_block})
    void onClickPersonalInfo() {
        lojaContext.nextView(MyInfoActivity.class);
    }

    @OnClick(R.id.my_invite_code_block)
    void onClickInviteCode() {
        lojaContext.nextView(MyInviteCodeActivity.class);
    }

    @OnClick(R.id.order_block)
    void onClickOrder() {
        lojaContext.nextView(OrderActivity.class);
    }

    /**
     * Only the login view is refreshed here; the user fields follow through the listener set in
     * initView.
     */
    @OnEvent
    void onEvent(@Observes(EventThread.UI) LoginEvent event) {
        loginView.update();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) PictureEvent event) {
        // Pictures for other usages do not change this screen, so only portrait updates trigger a
        // redraw.
        if (event.getUsage() == PictureUsage.PORTRAIT) {
            updateView();
        }
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) UserInfoEvent event) {
        updateView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields after the base teardown so the fragment does not hold
        // destroyed views.
        ButterKnife.reset(this);
    }
}
