/*
 * Binds the lesson row holder's title, price-and-hours and sign-up views from a source view by id,
 * after the parent injector has bound its own fields, and sends the sign-up view's clicks to
 * onClickSignUp; reset calls the parent reset and then clears the same three fields.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class LessonAdapter$ViewHolder$$ViewInjector<T extends  LessonAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // If the id is absent, findRequiredView fails with an error naming the quoted field, and
        // castView checks the view's type, so a layout change shows up on the first bind.
        view = (View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = (TextView) finder.castView(view, R.id.title_view, "field 'titleView'");
        view = (View) finder.findRequiredView(source, R.id.price_hours_view, "field 'priceHoursView'");
        target.priceHoursView = (TextView) finder.castView(view, R.id.price_hours_view, "field 'priceHoursView'");
        view = (View) finder.findRequiredView(source, R.id.sign_up_button, "field 'signUpButton' and method 'onClickSignUp'");
        // The view is stored without castView because the field is declared as a plain View. The
        // debouncing listener drops a click that follows another too closely and forwards the rest
        // to onClickSignUp.
        target.signUpButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSignUp(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.titleView = null;
        target.priceHoursView = null;
        target.signUpButton = null;
    }
}
