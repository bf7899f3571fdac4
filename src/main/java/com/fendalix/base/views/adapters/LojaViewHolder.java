package com.fendalix.base.views.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zentaro.app.R;
import com.fendalix.base.inject.LojaGuice;

/**
 * View holder that keeps a reference to its item view (itemView).
 */
public class LojaViewHolder<T, A> {
    public View itemView;

    /**
     * Clicks work only after this call. It sets itemView, binds views, then injects using the
     * view's context.
     */
    public void inject(View view) {
        this.itemView = view;

        ButterKnife.inject(this, view);
        LojaGuice.inject(this, view.getContext());
    }

    @OnClick(R.id.item_block)
    @Optional
    void onItemClick(View paramView) {
        // Tags are read from the clicked R.id.item_block view, so the item and adapter tags must
        // be set on that view.
        T data = (T) paramView.getTag(R.id.item_data_tag);
        A adapter = (A) paramView.getTag(R.id.adapter_tag);

        onItemClick(data, adapter);
    }

    /**
     * Called when the view with id R.id.item_block is clicked. Override this method in subclasses to
     * handle the click on an item.
     *
     * @param value the item bound to the clicked view
     * @param adapter the adapter stored on the clicked view
     */
    protected void onItemClick(T value, A adapter) {

    }

}
