/*
 * Binds the log row holder's message text view by id after the parent ultimate-holder injector has
 * bound its fields; reset mirrors this and clears the field after the parent reset.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaUltimateViewHolder$$ViewInjector;

public class LojaLogAdapter$ViewHolder$$ViewInjector<T extends  LojaLogAdapter.ViewHolder> extends LojaUltimateViewHolder$$ViewInjector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // The quoted field name appears in the error if the id is absent or the view is not a
        // TextView.
        view = (View) finder.findRequiredView(source, R.id.message_view, "field 'messageView'");
        target.messageView = (TextView) finder.castView(view, R.id.message_view, "field 'messageView'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.messageView = null;
    }
}
