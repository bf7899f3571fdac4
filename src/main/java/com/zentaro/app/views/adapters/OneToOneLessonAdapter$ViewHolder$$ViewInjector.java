/*
 * Binds the one-to-one lesson row holder's title and unit price text views and its sign-up view by
 * id after the parent injector, and routes debounced sign-up clicks to onClickSignUp; reset clears
 * all three fields after the parent reset.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class OneToOneLessonAdapter$ViewHolder$$ViewInjector<T extends  OneToOneLessonAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = (TextView) finder.castView(view, R.id.title_view, "field 'titleView'");
        view = (View) finder.findRequiredView(source, R.id.unit_price_view, "field 'unitPriceView'");
        target.unitPriceView = (TextView) finder.castView(view, R.id.unit_price_view, "field 'unitPriceView'");
        view = (View) finder.findRequiredView(source, R.id.sign_up_button, "field 'signUpButton' and method 'onClickSignUp'");
        // The view is assigned without castView because the field is a plain View;
        // findRequiredView has already failed if the id is absent.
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
        target.unitPriceView = null;
        target.signUpButton = null;
    }
}
