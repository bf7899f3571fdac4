/*
 * Shows one StudentCase read-only: the name on its own, then grade, school, subject and shared
 * result, each after a fixed label. The close image dismisses the dialog.
 */
package com.zentaro.app.views.dialogs;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.StudentCase;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.LojaDialog;

@LojaContent(id = R.layout.student_case_diaglog)
public class StudentCaseDialog extends LojaDialog {

    @InjectView(R.id.cancel_button)
    ImageView cancelButton;
    @InjectView(R.id.name_view)
    TextView nameView;
    @InjectView(R.id.grade_view)
    TextView gradeView;
    @InjectView(R.id.school_view)
    TextView schoolView;
    @InjectView(R.id.subject_view)
    TextView subjectView;
    @InjectView(R.id.content_view)
    TextView contentView;

    StudentCase studentCase;

    @Inject
    public StudentCaseDialog(Context context) {
        super(context, R.style.LojaPopDialog);
    }

    /**
     * The dialog is shown first, and then the case is stored and written into the views.
     */
    public void show(StudentCase studentCase) {
        super.show();
        this.studentCase = studentCase;
        updateView();
    }

    /**
     * A null case leaves every view with the text it showed before.
     */
    private void updateView() {
        if (studentCase != null) {
            nameView.setText(studentCase.getName());
            // Example: a grade of 3 shows as the fixed label followed by 3. A null value would
            // show as the word null, because string concatenation turns it into that text.
            gradeView.setText("年级：" + studentCase.getGrade());
            schoolView.setText("学校：" + studentCase.getSchool());
            subjectView.setText("辅导科目：" + studentCase.getSubject());
            contentView.setText("成果分享：" + studentCase.getShare());
        }
    }

    @OnClick(R.id.cancel_button)
    void onClickCancel() {
        dismiss();
    }
}
