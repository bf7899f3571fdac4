/*
 * Binds the lesson time row holder's date-range text view by id after the parent injector runs,
 * and reset clears it after the parent's reset.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class LessonTimeAdapter$ViewHolder$$ViewInjector<T extends  LessonTimeAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // A missing or wrongly typed view makes findRequiredView or castView fail, with an error
        // that names field 'dateRange'.
        view = (View) finder.findRequiredView(source, R.id.date_range_view, "field 'dateRange'");
        target.dateRange = (TextView) finder.castView(view, R.id.date_range_view, "field 'dateRange'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.dateRange = null;
    }
}
