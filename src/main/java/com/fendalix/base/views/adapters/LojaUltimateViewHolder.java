package com.fendalix.base.views.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zentaro.app.R;
import com.fendalix.base.inject.LojaGuice;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

/**
 * Base row holder. Views are bound first, then Guice injection runs with the view's context. T and
 * A are the item and adapter types read back from view tags.
 */
public class LojaUltimateViewHolder<T, A> extends UltimateRecyclerviewViewHolder {

    public LojaUltimateViewHolder(View view) {
        super(view);
        ButterKnife.inject(this, view);
        LojaGuice.inject(this, view.getContext());
    }

    @OnClick(R.id.item_block)
    @Optional
    void onItemClick(View itemView) {
        // Tags are read from the clicked R.id.item_block view itself, so they are found only when
        // that view is the one carrying them.
        T data = (T) itemView.getTag(R.id.item_data_tag);
        A adapter = (A) itemView.getTag(R.id.adapter_tag);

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
