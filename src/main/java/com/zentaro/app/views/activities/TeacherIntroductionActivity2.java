/*
 * Screen that shows one teacher's profile and teaching history from a TeacherDetail passed in the
 * launching intent under the key "extra". initView fills the header views from the nested Teacher
 * and attaches the injected adapter to the list. getData then gives the adapter the experience
 * items. Both methods read fields that must already be injected.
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

@LojaContent(id = R.layout.teacher_introduction_activity2, title = R.string.teacher_introduction_title)
public class TeacherIntroductionActivity2 extends LojaActivity {

  @InjectExtra("extra") TeacherDetail teacherDetail;

  @InjectView(R.id.portrait_view) ImageView portraitView;

  @InjectView(R.id.name_view) TextView nameView;

  @InjectView(R.id.gender_view) TextView genderView;

  @InjectView(R.id.subject_view) TextView subjectView;

  @InjectView(R.id.accumulate_hours_view) TextView accumulateHoursView;

  @InjectView(R.id.accumulate_students_count_view) TextView accumulateStudentsCountView;

  @InjectView(R.id.introduction_view) TextView introductionView;

  @InjectView(R.id.list_view) MeasuredHeightListView listView;

  @Inject TeachingExperienceAdapter teachingExperienceAdapter;

  @Override protected void initView() {

    // Requires the extra to be present with a non-null teacher, since both are dereferenced
    // without checks.
    Teacher teacher = teacherDetail.getTeacher();

    imageLoader.displayImage(teacher.getPicture(), portraitView, teacher.getDefaultImageType());
    nameView.setText(teacher.getName());
    genderView.setText(teacher.getGenderType().getName());
    subjectView.setText(teacher.getSubject());
    // Concatenates the number with a unit suffix, so 12 hours shows as "12小时". The student count
    // below works the same way with "人".
    accumulateHoursView.setText(teacher.getTeachHours() + "小时");
    accumulateStudentsCountView.setText(teacher.getAccumulateStudentCount() + "人");

    introductionView.setText(teacherDetail.getIntroduction());

    listView.setAdapter(teachingExperienceAdapter);
  }

  @Override protected void getData() {
    // Only supplies the items, because initView already attached this adapter to the list.
    teachingExperienceAdapter.setItems(teacherDetail.getTeachingExperiences());
  }
}
