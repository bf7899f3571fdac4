package com.marshalchen.ultimaterecyclerview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stands in for UltimateRecyclerView's UltimateViewAdapter: the subclass's rows, after an optional
 * header row (customHeaderView) and followed by the load-more row (customLoadMoreView) while the
 * list has load-more enabled.
 */
public abstract class UltimateViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public enum AdapterAnimationType {
        SlideInBottom
    }

    static final int NORMAL = 0;
    static final int HEADER = 1;
    static final int FOOTER = 2;

    protected View customHeaderView;
    protected View customLoadMoreView;
    /**
     * Set by CustomUltimateRecyclerview.
     */
    boolean loadMoreEnabled;

    public abstract RecyclerView.ViewHolder getViewHolder(View view);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract int getAdapterItemCount();

    public abstract long generateHeaderId(int position);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    public void setCustomLoadMoreView(View customLoadMoreView) {
        this.customLoadMoreView = customLoadMoreView;
        notifyDataSetChanged();
    }

    void setLoadMoreEnabled(boolean enabled) {
        if (loadMoreEnabled != enabled) {
            loadMoreEnabled = enabled;
            notifyDataSetChanged();
        }
    }

    private boolean hasFooter() {
        return loadMoreEnabled && customLoadMoreView != null;
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + (customHeaderView != null ? 1 : 0) + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (customHeaderView != null && position == 0) {
            return HEADER;
        }
        return hasFooter() && position == getItemCount() - 1 ? FOOTER : NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case HEADER:
                return getViewHolder(customHeaderView);
            case FOOTER:
                // in a holder of its own, so that a new footer row can take the one view over
                FrameLayout footer = new FrameLayout(parent.getContext());
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (customLoadMoreView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customLoadMoreView.getParent()).removeView(customLoadMoreView);
                }
                footer.addView(customLoadMoreView);
                return new UltimateRecyclerviewViewHolder(footer);
            default:
                return onCreateViewHolder(parent);
        }
    }

    /**
     * The type argument is ignored: this enum has only SlideInBottom, while the library's
     * AdapterAnimationType offers several kinds of item animation.
     */
    protected Animator[] getAdapterAnimations(View view, AdapterAnimationType type) {
        // SlideInBottom: up from one row's height below
        return new Animator[]{ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0)};
    }
}
