/*
 * Binds the subject list of SubjectsPopWindow. inject finds the required list view, stores it in
 * the target's listView, and adds a listener that passes each tapped position to
 * onSubjectItemClick. reset sets listView back to null.
 */
package com.zentaro.app.views.windows;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.zentaro.app.R;

public class SubjectsPopWindow$$ViewInjector<T extends SubjectsPopWindow> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and the click handler that both use this view id.
        view = finder.findRequiredView(source, R.id.subject_list_view, "field 'listView' and method 'onSubjectItemClick'");
        target.listView = finder.castView(view, R.id.subject_list_view, "field 'listView'");
        ((AdapterView<?>)view).setOnItemClickListener(
            new AdapterView.OnItemClickListener() {
                @Override public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                    // Only the row position reaches the handler; the row view and row id are not
                    // used.
                    target.onSubjectItemClick(p2);
                }
            });
    }

    @Override public void reset(T target) {
        target.listView = null;
    }
}
