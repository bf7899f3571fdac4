package com.marshalchen.ultimaterecyclerview;

/**
 * Stands in for UltimateRecyclerView's listener types (the list itself is CustomUltimateRecyclerview).
 */
public final class UltimateRecyclerView {
    private UltimateRecyclerView() {
    }

    /**
     * Asked for more when the list is scrolled to its end.
     */
    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }
}
