/*
 * Lists grades in a pop window as wide as the screen and half its height, and records the grade
 * the user taps. getData runs a task that asks educationHelper for grades, passing the
 * isNeedNoLimit flag, and on success fills the grade adapter and attaches it. A FixedDataEvent or
 * a call to setIsNeedNoLimit starts a new load. A tap marks the position in the adapter and closes
 * the window.
 */
package com.zentaro.app.views.windows;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnItemClick;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.events.FixedDataEvent;
import com.zentaro.app.helpers.EducationHelper;
import com.zentaro.app.views.adapters.GradeAdapter;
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

@LojaContent(id = R.layout.grades_pop_window)
public class GradesPopWindow extends LojaPopWindow {

    @InjectView(R.id.grade_list_view)
    ListView listView;

    @InjectResource(R.drawable.pop_window_bg_no_space) Drawable backgroundDrawable;
    @Inject EducationHelper educationHelper;

    @InjectAsync
    LojaAsync<List<Grade>> getGradesAsync;

    @Inject
    GradeAdapter gradeAdapter;

    /**
     * Passed to getGrades on every load. It starts as true until setIsNeedNoLimit changes it. It is
     * still null when the first load, started by LojaPopWindow's constructor, may read it (before
     * this initializer runs); null counts as true.
     */
    Boolean isNeedNoLimit = true;

    @Inject
    public GradesPopWindow(Context context) {
        super(context);
    }


    @Override
    protected void initView() {
        setWidth(app.getScreenWidth());
        // Integer division rounds down; for example, a screen height of 1921 gives a window height
        // of 960.
        setHeight(app.getScreenHeight() / 2);
        setBackgroundDrawable(backgroundDrawable);
    }


    @Override
    protected void getData() {
        getGradesAsync.execute(new LojaTask<List<Grade>>() {
                    @Override
                    protected List<Grade> onExecute() throws Exception {
                        // The flag is read inside onExecute, not captured in getData, so the task
                        // sees whatever value the field holds when it runs.
                        return educationHelper.getGrades(!Boolean.FALSE.equals(isNeedNoLimit));
                    }

                    @Override
                    protected void onSuccess(List<Grade> grades) throws Exception {
                        // Each load replaces the adapter's items and attaches the adapter again.
                        gradeAdapter.setItems(grades);
                        listView.setAdapter(gradeAdapter);
                    }
                }
        );
    }

    @OnItemClick(R.id.grade_list_view)
    void onGradeItemClick(int position) {
        gradeAdapter.select(position);
        dismiss();
    }

    @OnEvent
    void onEvent(@Observes(EventThread.UI) FixedDataEvent e) {
        // A change to the fixed data reloads the grades with the current flag.
        getData();
    }

    /**
     * The flag is stored before getData so the new load uses it. Every call fetches again, even
     * when the value has not changed.
     */
    public void setIsNeedNoLimit(boolean isNeedNoLimit) {
        this.isNeedNoLimit = isNeedNoLimit;
        getData();
    }
}
