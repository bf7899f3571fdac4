/*
 * Adapts a list library's RecyclerView adapter to a list store held in a LojaAdapterImpl. Each
 * method that changes the list delegates to that store and then calls notifyDataSetChanged.
 * onBindViewHolder maps a RecyclerView position to a data index, skipping the header. It tags the
 * item view with the item and this adapter, then hands both to the subclass's bindView.
 * onCreateViewHolder inflates the layout named by the LojaContent annotation and builds the holder
 * type by reflection. Paging state is advanced by addPage and cleared by reset, and the first page
 * after a reset replaces the current items.
 */
package com.fendalix.base.views.adapters;

import android.animation.Animator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.fendalix.base.App;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.image.LojaImageLoader;
import com.fendalix.base.utils.reflect.ReflectionUtils;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.marshalchen.ultimaterecyclerview.animators.internal.ViewHelper;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class LojaUltimateAdapter<T, H extends LojaUltimateViewHolder> extends UltimateViewAdapter
        implements LojaAdapter<T> {

    @Inject
    protected App app;

    @Inject
    LayoutInflater inflater;

    @Inject
    protected LojaImageLoader imageLoader;

    /**
     * Page length that signals more data: a page of 10 or more items leaves paging open, while a
     * page of 7 ends it.
     */
    private int PAGE_SIZE = 10;
    /**
     * Number of non-empty pages added since the last reset; while it is 0, addPage clears the
     * existing items first.
     */
    private int nextPage = 0;
    private boolean hasMore = true;

    /**
     * Highest position animated so far. Starting at 5 means positions 0 to 5 never slide in, and
     * reset restores this start.
     */
    private int lastPosition = 5;

    private Interpolator interpolator;

    public LojaUltimateAdapter() {
        super();
        interpolator = new LinearInterpolator();
        // The store field is declared further down but must be set here, since every list method
        // reads it.
        lojaAdapter = new LojaAdapterImpl<T>();
    }

    /**
     * The recyclerView's item position includes not only data items, but also empty view and others.
     * So we first get the adapter item for the position, then notify
     * subclass with correspond item through bindView.
     *
     * @param holder The holder.
     * @param position Item position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a header, data sits at positions 1 to getCount() and position 0 is the header;
        // without one, it sits at 0 to getCount()-1. For example, with a header and 3 items,
        // positions 1, 2 and 3 pass.
        if (position < getItemCount()
                && (customHeaderView != null ? position <= getCount() : position < getCount())
                && (customHeaderView == null || position > 0)) {

            // Subtracting one for the header maps positions 1, 2 and 3 to items 0, 1 and 2.
            T item = getItem(customHeaderView != null ? position - 1 : position);
            H viewHolder = (H) holder;
            if ((item != null) && (holder != null)) {
                // LojaUltimateViewHolder.onItemClick reads these two tags back to pass the item
                // and adapter to its click handler.
                viewHolder.itemView.setTag(R.id.item_data_tag, item);
                viewHolder.itemView.setTag(R.id.adapter_tag, this);
                bindView(item, viewHolder);
            }

        }

        // Apply animations
        if (position > lastPosition) {
            // Only positions beyond any seen before slide in. lastPosition is updated below, so
            // scrolling back up does not replay the animation.
            for (Animator anim : getAdapterAnimations(holder.itemView, AdapterAnimationType.SlideInBottom)) {
                anim.setDuration(300).start();
                anim.setInterpolator(interpolator);
            }
            lastPosition = position;
        } else {
            // Positions at or below lastPosition are reset through the library helper, so a
            // recycled view is not left in an animated state.
            ViewHelper.clear(holder.itemView);
        }
    }

    /**
     * Called only for a non-null item, with the holder cast to the subclass's holder type.
     */
    protected abstract void bindView(@NotNull T item, @NonNull H viewHolder);

    /////////////////////////
    // adapter methods
    ////////////////////////
    private LojaAdapterImpl<T> lojaAdapter;

    @Override
    public int getCount() {
        return lojaAdapter.getCount();
    }

    @Override
    public int getItemsSize() {
        return lojaAdapter.getItemsSize();
    }

    @Override
    public int getItemPosition(int recyclerViewPosition) {
        return lojaAdapter.getItemPosition(recyclerViewPosition);
    }

    @Override
    public int getInitPosition() {
        return 0;
    }

    @Override
    public T getItem(int position) {
        return (T) lojaAdapter.getItem(position);
    }

    @NonNull
    @Override
    public List<T> getItems() {
        return lojaAdapter.getItems();
    }

    @Override
    public void setItems(@Nullable Collection<T> items) {
        lojaAdapter.setItems(items);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(T item) {
        lojaAdapter.addItem(item);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(T item, int index) {
        lojaAdapter.addItem(item, index);
        notifyDataSetChanged();
    }

    @Override
    public void addItems(@Nullable Collection<T> items) {
        lojaAdapter.addItems(items);
        notifyDataSetChanged();
    }

    @Override
    public void addItems(@Nullable Collection<T> items, int index) {
        lojaAdapter.addItems(items, index);
        notifyDataSetChanged();
    }

    @Override
    public T remove(int index) {
        T item = lojaAdapter.remove(index);
        notifyDataSetChanged();
        return item;
    }

    @Override
    public boolean remove(T item) {
        boolean isRemoved = lojaAdapter.remove(item);
        notifyDataSetChanged();
        return isRemoved;
    }

    @Override
    public boolean remove(@Nullable Collection<T> items) {
        boolean isRemoved = lojaAdapter.remove(items);
        notifyDataSetChanged();
        return isRemoved;
    }

    @Override
    public void clear() {
        lojaAdapter.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean replace(T newItem) {
        boolean isReplaced = lojaAdapter.replace(newItem);
        notifyDataSetChanged();
        return isReplaced;
    }

    ////////////////////
    // Paginate
    ///////////////////
    /**
     * Appends a page of items; the first page replaces the current items.
     *
     * @param newData the items of the page
     * @return whether more pages may follow
     */
    public boolean addPage(Collection<T> newData) {
        // A nextPage of 0 means this is the first page since reset, so the old items go before the
        // new ones are appended.
        if (nextPage <= 0) {
            clear();
        }

        // This local shadows the field. A null or empty page returns false and leaves nextPage and
        // the field hasMore unchanged.
        boolean hasMore = false;
        if (!CheckUtils.isEmpty(newData)) {
            nextPage++;
            // The start position is taken before appending, so it is the index of the first new
            // item.
            int newItemsPositionStart = getCount();
            addItems(newData);

            // Reports only the first appended position; addItems has already called
            // notifyDataSetChanged.
            notifyItemInserted(newItemsPositionStart);

            // A full page, size 10 or more, suggests more may follow; a shorter page marks the
            // end.
            if (newData.size() >= PAGE_SIZE) {
                hasMore = true;
            } else {
                hasMore = false;
            }

            this.hasMore = hasMore;
        }

        return hasMore;
    }

    /**
     * Items stay in place, but the next addPage clears them because nextPage is back at 0.
     */
    public void reset() {
        nextPage = 0;
        hasMore = true;
        lastPosition = 5;
    }

    public int getNextPage() {
        return nextPage;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public int getPageSize() {
        return PAGE_SIZE;
    }

    public boolean isEmpty() {
        return getCount() <= 0;
    }

    //////////////////////////////////
    /// UltimateRecyclerView Methods
    //////////////////////////////////
    @Override
    public RecyclerView.ViewHolder getViewHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    /**
     * Inflates the layout given by {@link LojaContent} and creates the generic view holder type for it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The concrete subclass must carry LojaContent. Without it the annotation is null and the
        // inflate call below throws.
        final LojaContent lojaContent = getClass().getAnnotation(LojaContent.class);
        final View view = inflater.inflate(lojaContent.id(), parent, false);
        // The holder class is the generic type argument that extends LojaUltimateViewHolder. It is
        // built through its constructor taking a View.
        final H holder = (H) ReflectionUtils.newInstance(
                ReflectionUtils.getOneGenericType(getClass(), LojaUltimateViewHolder.class), //
                new Class<?>[]{View.class}, //
                new Object[]{view});
        return holder;
    }

    @Override
    public int getAdapterItemCount() {
        // Counts data items only, with no header.
        return lojaAdapter.getCount();
    }

    //////////////////////////
    /// UltimateRecyclerView Methods
    //////////////////////////
    @Override
    public long generateHeaderId(int position) {
        // Every position reports the same header id, 0.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    /**
     * Handle header view. You could customize header view here.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }
}
