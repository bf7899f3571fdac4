/*
 * Binds the seven display views of the dynamic row holder by id after the parent injector, and
 * attaches two debouncing click listeners. One is on the support count and forwards to
 * onClickSupport; the other is on the item block and forwards to onClickItem. The item block is
 * looked up only to attach its listener, so it has no field, and reset clears just the seven
 * fields.
 */
package com.zentaro.app.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zentaro.app.R;
import com.fendalix.base.views.adapters.LojaViewHolder$$ViewInjector;

public class MyDynamicAdapter$ViewHolder$$ViewInjector<T extends  MyDynamicAdapter.ViewHolder> extends LojaViewHolder$$ViewInjector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.portrait_view, "field 'portraitView'");
        target.portraitView = (ImageView) finder.castView(view, R.id.portrait_view, "field 'portraitView'");
        view = (View) finder.findRequiredView(source, R.id.name_view, "field 'nameView'");
        target.nameView = (TextView) finder.castView(view, R.id.name_view, "field 'nameView'");
        view = (View) finder.findRequiredView(source, R.id.subject_view, "field 'subjectView'");
        target.subjectView = (TextView) finder.castView(view, R.id.subject_view, "field 'subjectView'");
        view = (View) finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
        target.contentView = (TextView) finder.castView(view, R.id.content_view, "field 'contentView'");
        view = (View) finder.findRequiredView(source, R.id.time_view, "field 'timeView'");
        target.timeView = (TextView) finder.castView(view, R.id.time_view, "field 'timeView'");
        // The support count view is both a field and a click source, so it is cast and stored
        // first, and then the listener is set on the same view reference.
        view = (View) finder.findRequiredView(source, R.id.support_count_view, "field 'supportCountView' and method 'onClickSupport'");
        target.supportCountView = (TextView) finder.castView(view, R.id.support_count_view, "field 'supportCountView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickSupport(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.comment_count_view, "field 'commentCountView'");
        target.commentCountView = (TextView) finder.castView(view, R.id.comment_count_view, "field 'commentCountView'");
        // The local view variable is reassigned here, after the support listener was attached to
        // the earlier view, so the item block gets its own separate listener.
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

        // Fields are cleared after the parent reset, in the order they were bound.
        target.portraitView = null;
        target.nameView = null;
        target.subjectView = null;
        target.contentView = null;
        target.timeView = null;
        target.supportCountView = null;
        target.commentCountView = null;
    }
}
