/*
 * Shows the introduction and the list of teaching experiences of the teacher passed in as the
 * fragment extra. Nothing is fetched: initView binds the adapter and sets the introduction text,
 * and getData copies the experiences already held by that teacher detail into the adapter.
 */
package com.zentaro.app.views.fragments;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.TeacherDetail;
import com.zentaro.app.views.adapters.TeachingExperienceAdapter;
import com.fendalix.base.inject.annotations.InjectFragmentExtra;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaFragment;

@LojaContent(id = R.layout.teaching_experience_fragment, hasLojaHeader = false)
public class TeachingExperienceFragment extends LojaFragment {
    @Inject
    TeachingExperienceAdapter teachingExperienceAdapter;

    @InjectFragmentExtra("extra")
    TeacherDetail teacherDetail;

    @InjectView(R.id.list_view)
    ListView listView;

    @InjectView(R.id.introduction_view)
    TextView introductionView;

    @Override
    protected void initView() {
        listView.setAdapter(teachingExperienceAdapter);
        // The introduction is set once when the view is built, from the same teacherDetail that
        // getData reads.
        introductionView.setText(teacherDetail.getIntroduction());
    }

    @Override
    protected void getData() {
        // The items come straight from the extra's teacher detail, so the list shows only what the
        // caller passed in.
        teachingExperienceAdapter.setItems(teacherDetail.getTeachingExperiences());
    }
}
