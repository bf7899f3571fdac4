/*
 * Lists the student cases of the teacher passed in as the fragment extra. Nothing is fetched here:
 * getData copies the cases already held by that teacher detail into the adapter that initView
 * binds to a plain ListView.
 */
package com.zentaro.app.views.fragments;

import android.widget.ListView;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.TeacherDetail;
import com.zentaro.app.views.adapters.StudentCaseAdapter;
import com.fendalix.base.inject.annotations.InjectFragmentExtra;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaFragment;

@LojaContent(id = R.layout.student_case_list_fragment, hasLojaHeader = false)
public class StudentCaseListFragment extends LojaFragment {
    @Inject
    StudentCaseAdapter studentCaseAdapter;

    @InjectFragmentExtra("extra")
    TeacherDetail teacherDetail;

    @InjectView(R.id.list_view)
    ListView listView;
    @Override
    protected void initView() {
        listView.setAdapter(studentCaseAdapter);
    }

    @Override
    protected void getData() {
        // Reads teacherDetail, which is filled from the "extra" argument, so a missing extra would
        // throw here.
        studentCaseAdapter.setItems(teacherDetail.getStudentCases());
    }
}
