/*
 * Lets the user pick a school grade and saves it. getData loads the valid grades from
 * EducationHelper in the background and puts them into the adapter. A click marks the row as
 * selected, then saves that Grade through AccountHelper on postSaveGradeAsync, and the dialog
 * closes once the save succeeds.
 */
package com.zentaro.app.views.dialogs;

import android.content.Context;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.helpers.AccountHelper;
import com.zentaro.app.helpers.EducationHelper;
import com.zentaro.app.views.adapters.StudentGradeAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaDialog;

import java.util.List;

@LojaContent(id = R.layout.grade_dialog)
public class GradeDialog extends LojaDialog {

    @Inject
    AccountHelper accountHelper;
    @Inject
    EducationHelper educationHelper;
    @Inject
    StudentGradeAdapter studentGradeAdapter;
    @InjectView(R.id.list_view)
    ListView listView;
    @InjectAsync
    LojaAsync<List<Grade>> getGradesAsync;
    @InjectAsync(isShowCover = true)
    LojaAsync<Void> postSaveGradeAsync;

    @Inject
    public GradeDialog(Context context) {
        super(context, R.style.LojaPopDialog);
    }

    @Override
    protected void initView() {
        listView.setAdapter(studentGradeAdapter);
    }

    @Override
    protected void getData() {
        getGradesAsync.execute(new LojaTask<List<Grade>>() {
            @Override
            protected List<Grade> onExecute() throws Exception {
                return educationHelper.getValidGrades();
            }

            @Override
            protected void onSuccess(List<Grade> grades) throws Exception {
                studentGradeAdapter.setItems(grades);
                // This repeats initView's call with the same adapter, which makes the ListView
                // drop its current rows and rebuild them from the loaded grades.
                listView.setAdapter(studentGradeAdapter);
            }
        });
    }

    @OnItemClick(R.id.list_view)
    void onGradeItemClick(int index) {
        // The row is marked before the save starts, so the choice is visible while the request
        // runs. If the save fails, the dialog stays open with that row still marked.
        studentGradeAdapter.select(index);

        // Read before the task starts and kept final, so the background save uses the grade that
        // was tapped.
        final Grade grade = studentGradeAdapter.getItem(index);
        postSaveGradeAsync.execute(new LojaTask<Void>() {
            @Override
            protected Void onExecute() throws Exception {
                accountHelper.saveGrade(grade);
                return null;
            }

            @Override
            protected void onSuccess(Void aVoid) throws Exception {
                dismiss();
            }
        });
    }
}
