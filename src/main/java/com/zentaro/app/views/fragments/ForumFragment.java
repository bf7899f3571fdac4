/*
 * Forum screen that, once a user is logged in, loads two lists of teacher dynamics from the
 * education helper into two height-measured list views, and offers a grade picker. initView
 * attaches one adapter per list and hooks the login view so that any change in what it shows calls
 * getData. loginView.update runs at the end of initView and again on each login event. A grade
 * chosen in the popup arrives as an event and relabels the grade view.
 */
package com.zentaro.app.views.fragments;

import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.events.GradeSelectedEvent;
import com.zentaro.app.events.LoginEvent;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.views.adapters.MyDynamicAdapter;
import com.zentaro.app.views.widgets.LoginView;
import com.zentaro.app.views.windows.GradesPopWindow;
import com.zentaro.app.webservices.results.ForumData;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaFragment;
import com.fendalix.base.widgets.MeasuredHeightListView;

import roboguice.event.EventThread;
import roboguice.event.Observes;

@LojaContent(id = R.layout.forum_fragment, title = R.string.forum_title, hasBack = false, hasLojaHeader = true)
public class ForumFragment extends LojaFragment {

    @InjectView(R.id.grade_view) TextView gradeView;
    @InjectView(R.id.week_view) TextView weekView;

    @InjectView(R.id.login_view) LoginView loginView;
    @InjectView(R.id.my_concern_teacher_list_view) MeasuredHeightListView myConcernTeacherListView;
    @InjectView(R.id.rating_list_view) MeasuredHeightListView recommendTeacherListView;

    @Inject GradesPopWindow gradesPopWindow;

    @Inject MyDynamicAdapter myConcernTeacherMyDynamicAdapter;
    /**
     * The two lists use separate adapter fields so each can hold its own items from ForumData.
     */
    @Inject MyDynamicAdapter recommendTeacherMyDynamicAdapter;

    @Inject AccountEducationHelper accountEducationHelper;
    @Inject AccountHelper accountHelper;

    @InjectAsync LojaAsync<ForumData> getForumDataAsync;

    @Override
    protected void initView() {
        myConcernTeacherListView.setAdapter(myConcernTeacherMyDynamicAdapter);
        recommendTeacherListView.setAdapter(recommendTeacherMyDynamicAdapter);
        loginView.setOnShowChangedListener(new LoginView.OnShowChangedListener() {
            @Override
            public void onShowContent(boolean isShowLoginView) {
                getData();
            }
        });
        loginView.update();
    }

    @Override
    protected void getData() {
        if (lojaContext.isLogined()) {
            getForumDataAsync.execute(new LojaTask<ForumData>() {
                @Override
                protected ForumData onExecute() throws Exception {
                    return accountEducationHelper.getForumData();
                }

                @Override
                protected void onSuccess(ForumData forumData) throws Exception {
                    // One ForumData result fills both lists in the same callback.
                    myConcernTeacherMyDynamicAdapter.setItems(forumData.getMyConcernTeacherDynamics());
                    recommendTeacherMyDynamicAdapter.setItems(forumData.getRecommendTeacherDynamics());
                }
            });
        }
    }

    @OnClick(R.id.grade_view)
    void onClickGrade() {
        // Drops the grade popup under the grade view, shifted 0 px horizontally and 1 px down.
        gradesPopWindow.showAsDropDown(gradeView, 0, 1);
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) GradeSelectedEvent event) {
        Grade grade = event.getGrade();
        // A grade id of 0 is shown as the fixed placeholder label instead of a grade name.
        if (grade.getId() == 0) {
            gradeView.setText("年级");
        } else {
            gradeView.setText(grade.getName());
        }
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) LoginEvent event) {
        // A login event only refreshes the login view; any reload runs through the show-changed
        // listener set in initView.
        loginView.update();
    }

}
