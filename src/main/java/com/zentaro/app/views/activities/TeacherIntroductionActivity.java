/*
 * Shows a teacher's profile from a TeacherDetail passed as the intent extra named extra, with no
 * network load. initView fills the header fields from the nested Teacher and attaches the
 * experience adapter. getData hands the detail's teaching experiences to that adapter.
 */
package com.zentaro.app.views.activities;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.Teacher;
import com.zentaro.app.helpers.objs.TeacherDetail;
import com.zentaro.app.views.adapters.TeachingExperienceAdapter;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;
import com.fendalix.base.widgets.MeasuredHeightListView;

import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.teacher_introduction_activity, title = R.string.teacher_introduction_title)
public class TeacherIntroductionActivity extends LojaActivity {
  @InjectView(R.id.portrait_view) ImageView portraitView;
  @InjectView(R.id.name_view) TextView nameView;
  @InjectView(R.id.gender_view) TextView genderView;
  @InjectView(R.id.subject_view) TextView subjectView;
  @InjectView(R.id.accumulate_hours_view) TextView accumulateHoursView;
  @InjectView(R.id.accumulate_students_count_view) TextView accumulateStudentsCountView;
  @InjectView(R.id.introduction_view) TextView introductionView;
  @InjectView(R.id.list_view) MeasuredHeightListView listView;

  @InjectExtra("extra") TeacherDetail teacherDetail;
  @Inject TeachingExperienceAdapter teachingExperienceAdapter;

  @Override protected void initView() {
    // teacherDetail, its Teacher and the gender type are used without null checks, so the caller
    // must pass a detail with a teacher set.
    Teacher teacher = teacherDetail.getTeacher();

    imageLoader.displayImage(teacher.getPicture(), portraitView, teacher.getDefaultImageType());
    nameView.setText(teacher.getName());
    genderView.setText(teacher.getGenderType().getName());
    subjectView.setText(teacher.getSubject());
    // The hour and student numbers are joined to a fixed unit suffix by string concatenation.
    accumulateHoursView.setText(teacher.getTeachHours() + "小时");
    accumulateStudentsCountView.setText(teacher.getAccumulateStudentCount() + "人");
    introductionView.setText(teacherDetail.getIntroduction());

    listView.setAdapter(teachingExperienceAdapter);
  }

  @Override protected void getData() {
    teachingExperienceAdapter.setItems(teacherDetail.getTeachingExperiences());
  }

}
