/*
 * Drives a ViewPager from the shared list logic with the same forwarding as the list adapter:
 * every data call goes to a private LojaAdapterImpl and each mutator then notifies. Each page is a
 * fresh view inflated from the @LojaContent layout, given a reflection-made holder, bound and
 * added to the container; the view itself is the key object the pager tracks, and destroyItem
 * removes it again. setIsLoop turns on the loop mode of that LojaAdapterImpl, where the count
 * becomes LOOP_COUNT, positions wrap onto items and getInitPosition gives the mid-range start.
 */
package com.fendalix.base.views.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;
import com.zentaro.app.R;
import com.fendalix.base.App;
import com.fendalix.base.inject.annotations.LojaContent;
import com.fendalix.base.utils.image.LojaImageLoader;
import com.fendalix.base.utils.reflect.ReflectionUtils;

import java.util.Collection;
import java.util.List;

/**
 * 通过泛型优化效率的PagerAdapter
 * 
 * @attention: 优化效率，Google Guice注入
 * 
 * @param <T>
 *            数据实体的类型
 * @param <H>
 *            数据_VIEW实体的类型
 */
public abstract class LojaPagerAdapter<T, H extends LojaViewHolder> extends
		PagerAdapter implements LojaAdapter<T>
{
	@Inject
	protected App app;
	@Inject
	protected LojaImageLoader imageLoader;

	@Inject
	LayoutInflater inflater;

	/** Adapter */
	private LojaAdapterImpl<T> lojaAdapter = new LojaAdapterImpl<T>();

	/**
	 * 为指定position实例化布局对象
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		// 通过注解来取id
		LojaContent lojaContent = this.getClass().getAnnotation(LojaContent.class);

		// 通过反射实例化泛型类,在父类中第二个泛型位置
		H holder = (H) ReflectionUtils.newGenericTypeInstance(getClass(), LojaViewHolder.class);

		View instantiatedItem = null;

		if (lojaContent == null)
		{
			// Without the annotation nothing is added to the container and null is returned as the
			// page object.
			app.showError("Please check @LojaContent in class " + this.getClass().getSimpleName());
		}
		else
		{
			// Inflated with no parent and never recycled, so each instantiation builds a new view.
			instantiatedItem = inflater.inflate(lojaContent.id(), null);

			// The view id is the wrapped data index, e.g. page 1000 with 3 items in loop mode gets
			// id 1.
			instantiatedItem.setId(getItemPosition(position));

			T instantiatedItemData = getItem(position);

			instantiatedItem.setTag(R.id.item_data_tag, instantiatedItemData);

			holder.inject(instantiatedItem);

			// A null item, as from an invalid position, leaves the page inflated and injected but
			// unbound.
			if (instantiatedItemData != null)
			{
				bindView(instantiatedItemData, holder);
			}

			container.addView(instantiatedItem);
		}

		return instantiatedItem;
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// The object returned from instantiateItem is the page view itself, so this compares the
		// view with that same object.
		return view.equals(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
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
	public int getItemPosition(Object object)
	{
		// POSITION_NONE makes the ViewPager treat every existing page as gone on
		// notifyDataSetChanged, so each mutator below rebuilds the pages it shows.
		return POSITION_NONE;
	}

	@Override
	public int getInitPosition()
	{
		return lojaAdapter.getInitPosition();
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

	@Override
	public T remove(int position)
	{
		T removedItem = lojaAdapter.remove(position);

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

	public void setIsLoop(boolean isLoop)
	{
		// Changes what getCount reports but does not call notifyDataSetChanged.
		lojaAdapter.setIsLoop(isLoop);
	}

	/** 实现单个item处的ui绑定 */
	protected abstract void bindView(@NonNull T item, @NonNull H view);
}
