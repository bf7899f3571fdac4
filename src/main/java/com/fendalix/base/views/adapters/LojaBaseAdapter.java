/*
 * Ties the shared list logic to a ListView-style BaseAdapter: every data operation is forwarded to
 * a private LojaAdapterImpl, and each mutator then calls notifyDataSetChanged so the list redraws.
 * Row views are built from the layout id in the subclass's @LojaContent annotation, with a holder
 * of the second type argument created by reflection, injected with the view and cached as a view
 * tag for reuse. Subclasses only supply bindView, which runs for each row whose item is non-null.
 */
package com.fendalix.base.views.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.fendalix.base.App;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.image.LojaImageLoader;
import com.fendalix.base.utils.reflect.ReflectionUtils;

import java.util.Collection;
import java.util.List;

/**
 * <p>
 * 通过泛型优化效率的ListAdapter
 * </p>
 * 
 * @attention: 优化效率，Google Guice注入
 * 
 * @param <T>
 *            数据实体的类型
 * @param <H>
 *            数据_VIEW实体的类型
 */
public abstract class LojaBaseAdapter<T, H extends LojaViewHolder> extends BaseAdapter
		implements LojaAdapter<T>
{
	@Inject
	protected App app;
	@Inject
	protected LojaImageLoader imageLoader;

	@Inject
	LayoutInflater inflater;

	/** Adapter */
	private LojaAdapterImpl<T> lojaAdapter = new LojaAdapterImpl<T>();

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		H holder = null;

		// A new row is built only when there is no recycled view; recycled rows reuse the holder
		// stored under view_holder_tag.
		if (convertView == null)
		{
			// 通过注解来取id
			LojaContent lojaContent = this.getClass().getAnnotation(LojaContent.class);

			// 通过反射实例化泛型类，在父类中第二个泛型位置
			holder = (H) ReflectionUtils.newGenericTypeInstance(getClass(), LojaViewHolder.class);

			if (lojaContent == null)
			{
				// Without the annotation no view is inflated, so convertView stays null, binding
				// is skipped and null is returned.
				app.showError("Please check @LojaContent in class " + this.getClass().getSimpleName());
			}
			else
			{
				// Inflating with attachToRoot false gives the row the parent's layout params while
				// leaving the adding of the row to the list view.
				convertView = inflater.inflate(lojaContent.id(), parent, false);

				holder.inject(convertView);

				convertView.setTag(R.id.view_holder_tag, holder);
			}
		}
		else
		{
			holder = (H) convertView.getTag(R.id.view_holder_tag);
		}

		T item = getItem(position);

		// The item and this adapter are stored on the row so code that holds only the view can
		// reach its data and its adapter.
		if (item != null && holder != null && convertView != null)
		{
			convertView.setTag(R.id.item_data_tag, item);
			convertView.setTag(R.id.adapter_tag, this);

			bindView(item, holder);
		}

		return convertView;
	}

	@Override
	public int getCount()
	{
		return lojaAdapter.getCount();
	}

	@Override
	public int getItemsSize()
	{
		return lojaAdapter.getItemsSize();
	}

	@Override
	public int getItemPosition(int position)
	{
		return lojaAdapter.getItemPosition(position);
	}

	@Override
	public int getInitPosition()
	{
		// Always 0 here; loop mode is never switched on in this class, so positions map straight
		// to indexes.
		return 0;
	}

	@Override
	public T getItem(int position)
	{
		return lojaAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position)
	{
		return lojaAdapter.getItemId(position);
	}

	@Override
	@NonNull
	public List<T> getItems()
	{
		return lojaAdapter.getItems();
	}

	@Override
	public void setItems(@Nullable Collection<T> items)
	{
		lojaAdapter.setItems(items);

		notifyDataSetChanged();
	}

	@Override
	public void addItem(T item)
	{
		lojaAdapter.addItem(item);

		notifyDataSetChanged();
	}

	@Override
	public void addItem(T item, int position)
	{
		lojaAdapter.addItem(item, position);

		notifyDataSetChanged();
	}

	@Override
	public void addItems(@Nullable Collection<T> items)
	{
		lojaAdapter.addItems(items);

		notifyDataSetChanged();
	}

	@Override
	public void addItems(@Nullable Collection<T> items, int position)
	{
		lojaAdapter.addItems(items, position);

		notifyDataSetChanged();
	}

	/**
	 * Inserts without notifying; the caller has to call notifyDataSetChanged itself before the
	 * list reads the data again.
	 */
	public void addItemsNoNotify(@Nullable Collection<T> items, int position)
	{
		lojaAdapter.addItems(items, position);
	}

	@Override
	public T remove(int position)
	{
		T removedItem = lojaAdapter.remove(position);

		// Notifies even when nothing was removed, e.g. an invalid position that returned null.
		notifyDataSetChanged();

		return removedItem;
	}

	@Override
	public boolean remove(T item)
	{
		boolean isRemoved = lojaAdapter.remove(item);

		notifyDataSetChanged();

		return isRemoved;
	}

	@Override
	public boolean remove(@Nullable Collection<T> items)
	{
		boolean isRemoved = lojaAdapter.remove(items);

		notifyDataSetChanged();

		return isRemoved;
	}

	@Override
	public void clear()
	{
		lojaAdapter.clear();

		notifyDataSetChanged();
	}

	@Override
	public boolean replace(T item)
	{
		boolean isReplaced = lojaAdapter.replace(item);

		notifyDataSetChanged();

		return isReplaced;
	}

	/** 实现单个item处的ui绑定 */
	protected abstract void bindView(@NonNull T item, @NonNull H holder);

	public void replaceOrAdd(T item)
	{
		// Replaces an equal item in place or appends it when none matches, with only one notify in
		// either case.
		if (!lojaAdapter.replace(item))
		{
			lojaAdapter.addItem(item);
		}

		notifyDataSetChanged();
	}
}
