/*
 * Binds the order row holder's title, portrait, name, content, status, price and right-block views
 * by id after the parent ultimate-holder injector, and sends debounced clicks on the item block to
 * onClickItem. The item block is not stored, so reset clears only the seven bound fields after the
 * parent reset.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaUltimateViewHolder$$ViewInjector;
import com.fendalix.base.widgets.imageview.CircleImageView;

public class OrderAdapter$ViewHolder$$ViewInjector<T extends  OrderAdapter.ViewHolder> extends LojaUltimateViewHolder$$ViewInjector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = (TextView) finder.castView(view, R.id.title_view, "field 'titleView'");
        view = (View) finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
        // castView checks that the portrait view is a CircleImageView, matching the field type, so
        // a layout that swaps it for another image view fails here.
        target.portraitView = (CircleImageView) finder.castView(view, R.id.portrait_view, "field 'portraitView'");
        view = (View) finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
        target.nameView = (TextView) finder.castView(view, R.id.name_view, "field 'nameView'");
        view = (View) finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.contentView = (TextView) finder.castView(view, R.id.content_view, "field 'contentView'");
        view = (View) finder.findRequiredView(source, R.id.status_view, "field 'statusView'");
        target.statusView = (TextView) finder.castView(view, R.id.status_view, "field 'statusView'");
        view = (View) finder.findRequiredView(source, R.id.price_view, "field 'priceView'");
        target.priceView = (TextView) finder.castView(view, R.id.price_view, "field 'priceView'");
        view = (View) finder.findRequiredView(source, R.id.right_block, "field 'rightBlock'");
        target.rightBlock = (LinearLayout) finder.castView(view, R.id.right_block, "field 'rightBlock'");
        // This lookup exists only to attach the listener; the debouncing listener drops a click
        // that follows another too closely.
        view = (View) finder.findRequiredView(source, R.id.item_block, "method 'onClickItem'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickItem(view);
            }
        });
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Fields are cleared after the parent reset, matching the order used in inject.
        target.titleView = null;
        target.portraitView = null;
        target.nameView = null;
        target.contentView = null;
        target.statusView = null;
        target.priceView = null;
        target.rightBlock = null;
    }
}
