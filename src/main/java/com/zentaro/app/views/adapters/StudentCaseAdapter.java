/*
 * Lists student cases in the student_case_item row as four lines of text: name, school, subject
 * and improvement. Tapping a row's item_block opens the injected StudentCaseDialog for the case
 * stored on the clicked view. The holder's click binding is what links each row to the dialog.
 */
package com.zentaro.app.views.adapters;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.helpers.objs.StudentCase;
import com.zentaro.app.views.dialogs.StudentCaseDialog;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.views.adapters.LojaBaseAdapter;
import com.fendalix.base.views.adapters.LojaViewHolder;

@LojaContent(id = R.layout.student_case_item)
public class StudentCaseAdapter extends LojaBaseAdapter<StudentCase, StudentCaseAdapter.ViewHolder> {

    @Override
    protected void bindView(@NonNull StudentCase item, @NonNull ViewHolder holder) {
        holder.nameView.setText(item.getName());
        holder.schoolView.setText(item.getSchool());
        holder.subjectView.setText(item.getSubject());
        holder.improveView.setText(item.getImprove());
    }


    public static class ViewHolder extends LojaViewHolder {

        @InjectView(R.id.name_view) TextView nameView;
        @InjectView(R.id.school_view) TextView schoolView;
        @InjectView(R.id.subject_view) TextView subjectView;
        @InjectView(R.id.improve_view) TextView improveView;

        /**
         * onClickItem uses this dialog, so injection must set it before the first tap.
         */
        @Inject StudentCaseDialog studentCaseDialog;

        @OnClick(R.id.item_block)
        void onClickItem(View view) {
            // The case comes from the clicked view's item_data_tag and not from the holder's text
            // fields. The cast fails if that tag holds anything other than a StudentCase.
            StudentCase studentCase = (StudentCase) view.getTag(R.id.item_data_tag);
            studentCaseDialog.show(studentCase);
        }

    }
}
