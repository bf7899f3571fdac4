/*
 * Lists subjects in a pop window as wide as the screen and half its height, and records the
 * subject the user taps. getData runs a task that asks educationHelper for subjects, passing the
 * isNeedNoLimit flag, and on success loads them into the subject adapter and attaches it to the
 * list. A FixedDataEvent or a call to setIsNeedNoLimit starts another load. A tap marks the
 * position in the adapter and closes the window.
 */
package com.zentaro.app.views.windows;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Subject;
import com.zentaro.app.events.FixedDataEvent;
import com.zentaro.app.helpers.EducationHelper;
import com.zentaro.app.views.adapters.SubjectAdapter;
import com.fendalix.base.inject.annotations.InjectAsync;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.inject.annotations.OnEvent;
import com.fendalix.base.task.LojaAsync;
import com.fendalix.base.task.LojaTask;
import com.fendalix.base.views.LojaPopWindow;

import java.util.List;

import roboguice.event.EventThread;
import roboguice.event.Observes;
import roboguice.inject.InjectResource;

@LojaContent(id = R.layout.subjects_pop_window)
public class SubjectsPopWindow extends LojaPopWindow {

    @InjectView(R.id.subject_list_view)
    ListView listView;

    @Inject
    EducationHelper educationHelper;

    @InjectResource(R.drawable.pop_window_bg_no_space)
    Drawable backgroundDrawable;

    @InjectAsync
    LojaAsync<List<Subject>> getSubjectsAsync;

    @Inject
    SubjectAdapter subjectAdapter;

    /**
     * Passed to getSubjects on every load. It starts as true until setIsNeedNoLimit changes it. It is
     * still null when the first load, started by LojaPopWindow's constructor, may read it (before
     * this initializer runs); null counts as true.
     */
    Boolean isNeedNoLimit = true;

    @Inject
    public SubjectsPopWindow(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        setWidth(app.getScreenWidth());
        // Integer division rounds down; for example, a screen height of 1280 gives 640 and 1281
        // also gives 640.
        setHeight(app.getScreenHeight() / 2);
        setBackgroundDrawable(backgroundDrawable);
    }


    @Override
    protected void getData() {
        getSubjectsAsync.execute(new LojaTask<List<Subject>>() {
                    @Override
                    protected List<Subject> onExecute() throws Exception {
                        // The field is read when onExecute runs, not when getData is called, so a
                        // value set in between is the one that gets used.
                        return educationHelper.getSubjects(!Boolean.FALSE.equals(isNeedNoLimit));
                    }

                    @Override
                    protected void onSuccess(List<Subject> subjects) throws Exception {
                        // Each load replaces the adapter's items, then the adapter is attached
                        // again to show them.
                        subjectAdapter.setItems(subjects);
                        listView.setAdapter(subjectAdapter);
                    }
                }
        );
    }

    @OnItemClick(R.id.subject_list_view)
    void onSubjectItemClick(int position) {
        // The choice is stored in the adapter before the window is dismissed.
        subjectAdapter.select(position);
        dismiss();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) FixedDataEvent e) {
        // A change to the fixed data reloads the subjects using the current flag.
        getData();
    }

    /**
     * The new flag is stored before the reload starts so that the load reads it. Each call fetches
     * again, even if the value is the same.
     */
    public void setIsNeedNoLimit(boolean isNeedNoLimit) {
        this.isNeedNoLimit = isNeedNoLimit;
        getData();
    }
}
