/*
 * Lists the time ranges of one lesson. The Lesson comes from the "extra" intent value;
 * LessonSignUpActivity opens this screen through nextView with its lesson. initView fills the
 * injected LessonTimeAdapter from lesson.getRanges() and then attaches it to the list.
 */
package com.zentaro.app.views.activities;

import android.widget.ListView;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.Lesson;
import com.zentaro.app.views.adapters.LessonTimeAdapter;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaActivity;

import roboguice.inject.InjectExtra;

@LojaContent(id = R.layout.lesson_time_list_activity, title = R.string.lesson_time_list_title)
public class LessonTimeListActivity extends LojaActivity {

  @Inject
  LessonTimeAdapter lessonTimeAdapter;

  @InjectView(R.id.list_view)
  ListView list;

  @InjectExtra("extra")
  Lesson lesson;

  @Override
  protected void initView() {
    // Items are set before the adapter is attached, so the list's first layout already sees them.
    lessonTimeAdapter.setItems(lesson.getRanges());
    list.setAdapter(lessonTimeAdapter);
  }
}
