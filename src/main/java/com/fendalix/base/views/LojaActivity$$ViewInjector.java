/*
 * Connects a LojaActivity's optional back view to its onClickHeaderBack through a debounced click
 * listener; reset has nothing to clear.
 */
package com.fendalix.base.views;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;

public class LojaActivity$$ViewInjector<T extends LojaActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // An absent id yields null here, so binding proceeds without the listener.
        view = finder.findOptionalView( source, R.id.loja_header_back_view, null );
        if (view != null) {
            view.setOnClickListener( new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickHeaderBack();
                }
            } );
        }
    }

    @Override
    public void reset(T target) {
    }
}
