/*
 * Shows a teacher's home page with portrait, name, subject, follower counts, a follow toggle and a
 * list of the teacher's dynamic posts. getData loads TeacherHomeData for the teacherId extra
 * through an async task, and a valid result is stored in myTeacher and pushed to the views and the
 * adapter. The click handlers read myTeacher and do nothing until that load has succeeded. The
 * follow button's selected state carries the follow state that the next click will request.
 */
package com.zentaro.app.views.activities;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.AccountEducationHelper;
import com.zentaro.app.helpers.im.ImHelper;
import com.zentaro.app.helpers.objs.MyTeacher;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.views.adapters.MyDynamicAdapter;
import com.zentaro.app.webservices.results.TeacherHomeData;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.utils.log.L;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.imageview.CircleImageView;

import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.teacher_home_activity, title = R.string.teacher_home_title)
public class TeacherHomeActivity extends LojaActivity {
  @InjectView(R.id.portrait_view) CircleImageView portraitView;
  @InjectView(R.id.name_view) TextView nameView;
  @InjectView(R.id.subject_view) TextView subjectView;
  @InjectView(R.id.fans_count_view) TextView fansCountView;
  @InjectView(R.id.concern_count_view) TextView concernCountView;
  @InjectView(R.id.concern_button) TextView concernButton;

  @InjectView(R.id.my_dynamic_list_view) ListView myDynamicListView;

  /**
   * Read from the intent extra named "extra" and passed unchanged to getTeacherHomeData.
   */
  @InjectExtra("extra") Long teacherId;
  @InjectAsync
  LojaAsync<TeacherHomeData> getTeacherHomeDataAsync;
  @InjectAsync(isShowCover = true)
  LojaAsync<Void> postConcernAsync;

  @Inject MyDynamicAdapter myDynamicAdapter;
  @Inject AccountEducationHelper accountEducationHelper;
  @Inject ImHelper imHelper;

  /**
   * Stays null until the home data load succeeds with a non-null MyTeacher and Teacher; each click
   * handler checks it first.
   */
  MyTeacher myTeacher;

  @Override protected void initView() {
    myDynamicListView.setAdapter(myDynamicAdapter);
  }

  @Override protected void getData() {
    lojaContainer.setButtonFeature(R.string.more);
    getTeacherHomeDataAsync.execute(new LojaTask<TeacherHomeData>() {
      @Override protected TeacherHomeData onExecute() throws Exception {
        return accountEducationHelper.getTeacherHomeData(teacherId);
      }
      @Override protected void onSuccess(TeacherHomeData teacherHomeData) throws Exception {
        // All three levels must be non-null because updateTeacherView and the click handlers
        // dereference getTeacher. On an invalid result the views stay unfilled and only a log line
        // is written.
        if (teacherHomeData != null && teacherHomeData.getMyTeacher() != null
            && teacherHomeData.getMyTeacher().getTeacher() != null) {
          myTeacher = teacherHomeData.getMyTeacher();
          updateTeacherView();
          myDynamicAdapter.setItems(teacherHomeData.getMyDynamics());
        } else {
          L.se("teacherId=" + teacherId + "\nInvalid teacherHomeData " + teacherHomeData);
        }
      }
    });
  }

  private void updateTeacherView() {
    if (myTeacher != null && myTeacher.getTeacher() != null) {
      Teacher teacher = myTeacher.getTeacher();

      imageLoader.displayImage(teacher.getPicture(), portraitView);

      nameView.setText(teacher.getName() + "  老师");
      subjectView.setText(teacher.getSubject());
      fansCountView.setText("粉丝" + teacher.getFansCount() + "人");
      concernCountView.setText("关注" + teacher.getConcernCount() + "人");

      updateConcernButton(myTeacher.isConcern());
    }
  }

  /**
   * Selected means the teacher is not followed, so onClickConcern can read the next request from
   * isSelected. isConcern true shows one label and clears the selection; false shows the other
   * label and sets it.
   */
  private void updateConcernButton(boolean isConcern) {
    if (isConcern) {
      concernButton.setText("取消关注");
      concernButton.setSelected(false);
    } else {
      concernButton.setText("+关注");
      concernButton.setSelected(true);
    }
  }

  //---------- OnClick ----------
  @OnClick({R.id.loja_header_feature_block})
  void onClickHeaderFeature() {
    if (myTeacher != null) {
      // Unlike the other handlers, this one does not null-check getTeacher. That holds because
      // onSuccess stores only a MyTeacher whose teacher is non-null.
      lojaContext.nextView(TeacherDetailsH5Activity.class, myTeacher.getTeacher());
    }
  }

  @OnClick({R.id.concern_button})
  void onClickConcern() {
    if (myTeacher != null) {
      // The selected state gives the new follow state. A selected (not followed) button yields
      // true, a follow request. After success, updateConcernButton(true) clears the selection, so
      // the next click sends false.
      final boolean isConcern = concernButton.isSelected();

      postConcernAsync.execute(new LojaTask<Void>() {
        @Override protected Void onExecute() throws Exception {
          accountEducationHelper.concernTeacher(myTeacher.getTeacher(), isConcern);
          return null;
        }
        @Override protected void onSuccess(Void result) throws Exception {
          if (isConcern) {
            app.showToast("关注成功");
          } else {
            app.showToast("取消关注成功");
          }
          updateConcernButton(isConcern);
        }
      });
    }
  }

  @OnClick({R.id.contact_button})
  void onClickContact() {
    if (myTeacher != null) {
      Teacher teacher = myTeacher.getTeacher();
      if (teacher != null) {
        // The contact object that imHelper builds from the teacher goes under the extra key
        // extra_contact.
        lojaContext.nextView(ImActivity.class, "extra_contact", imHelper.getContact(teacher));
      }
    }
  }

  @OnClick({R.id.my_dynamic_block})
  void onClickMyDynamic() {
    if (myTeacher != null) {
      Teacher teacher = myTeacher.getTeacher();
      if (teacher != null) {
        lojaContext.nextView(TeacherDynamicListActivity.class, teacher);
      }
    }
  }

}
