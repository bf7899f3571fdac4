/*
 * Keeps the list data behind the adapters in one ArrayList and adds an optional loop mode, in
 * which the reported count is the fixed LOOP_COUNT and positions wrap onto real indexes by modulo.
 * Mutators only change the list and never refresh a view, so a wrapping class must notify after
 * each call. Out-of-range reads and removals return null instead of throwing, and insert positions
 * are clamped into range.
 */
package com.fendalix.base.views.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fendalix.base.db.LojaModel;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.log.L;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * LojaAdapter的具体实现，包含对集合的基本的数据操作 该类不负责更新视图，因此需要继承该类的代理方法对视图进行更新
 * 
 * @param <T>
 */
public class LojaAdapterImpl<T> implements LojaAdapter<T>
{
	/** 轮播时返回的Item数量 */
	public static final int LOOP_COUNT = 2000;

	/** 存放数据集 */
	@NonNull
	private List<T> items = new ArrayList<T>();
	/** 是否为轮播 */
	private boolean isLoop = false;

	@Override
	public int getCount()
	{
		// In loop mode a non-empty list reports 2000 rows whatever its real size, so a pager can
		// scroll far in either direction; an empty list reports 0 in both modes.
		return isLoop ? ((items.size() > 0) ? LOOP_COUNT : 0) : items.size();
	}

	@Override
	public int getItemsSize()
	{
		return items.size();
	}

	@Override
	public int getItemPosition(int position)
	{
		int size = getItemsSize();

		// Guards the modulo below against a zero divisor when the list is empty.
		if (size <= 0)
		{
			return 0;
		}

		return (position % size);
	}

	@Override
	public int getInitPosition()
	{
		if (isLoop)
		{
			int count = getCount();
			int centre = count / 2;
			int size = getItemsSize();
			if (size > 0)
			{
				// Rounds the middle of the loop range down to a multiple of size so it maps to the
				// first item, e.g. size 3: centre 1000, 1000 % 3 = 1, result 999, and 999 % 3 = 0.
				return centre - centre % size;
			}
		}

		return 0;
	}

	@Override
	public T getItem(int position)
	{
		if (isLoop)
		{
			int size = getItemsSize();
			if (size != 0)
			{
				// Wraps a loop position onto a real index, e.g. 1001 with 3 items gives 2; outside
				// loop mode the position is used unchanged.
				position = position % size;
			}
		}

		return isValid(position) ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		T item = getItem(position);
		// Items that are not LojaModel get id 0, and so do null results from bad positions.
		return item != null && item instanceof LojaModel ? ((LojaModel) item).getId() : 0;
	}

	@Override
	@NonNull
	public List<T> getItems()
	{
		// Returns the live backing list, so edits made through it reach the adapter without any
		// notify.
		return items;
	}

	@Override
	public void setItems(@Nullable Collection<T> items)
	{
		clear();
		addItems(items);
	}

	@Override
	public void addItem(T item)
	{
		items.add(item);
	}

	@Override
	public void addItem(T item, int position)
	{
		if (position < 0)
		{
			L.w("position " + position + " is < 0 in addItem in " + getClass() + "\n Reset to 0.");
			position = 0;
		}

		int size = items.size();
		if (position > size)
		{
			// Positions past the end are clamped to an append, e.g. 7 on a 3-item list inserts at
			// 3; negative positions were already moved to 0 above.
			L.w("position " + position + " is > size " + size + " in addItem in "
					+ getClass() + "\n Reset to size " + size);
			position = size;
		}

		items.add(position, item);
	}

	@Override
	public void addItems(@Nullable Collection<T> items)
	{
		if (CheckUtils.notEmpty(items))
		{
			this.items.addAll(items);
		}
	}

	@Override
	public void addItems(@Nullable Collection<T> items, int position)
	{
		if (position < 0)
		{
			L.w("position " + position + " is < 0 in addItems in " + getClass() + "\n Reset to 0.");
			position = 0;
		}

		int size = this.items.size();

		if (position > size)
		{
			L.w("position " + position + " is > size " + size + " in addItem in "
					+ getClass() + "\n Reset to size " + size);
			position = size;
		}

		// Clamping runs before this check, so an empty input still passes through it but inserts
		// nothing.
		if (CheckUtils.notEmpty(items))
		{
			this.items.addAll(position, items);
		}
	}

	@Override
	public T remove(int position)
	{
		return isValid(position) ? items.remove(position) : null;
	}

	@Override
	public boolean remove(T item)
	{
		return items.remove(item);
	}

	@Override
	public boolean remove(@Nullable Collection<T> items)
	{
		// Null or empty input returns false without touching the list; removeAll drops every
		// element equal to any input element.
		return CheckUtils.notEmpty(items) && this.items.removeAll(items);
	}

	@Override
	public void clear()
	{
		items.clear();
	}

	@Override
	public boolean replace(T item)
	{
		// 查看相应列表中是否含有该项,如果有则替换之
		int index = items.indexOf(item);
		boolean replaced = false;
		// indexOf matches by equals, so the first equal element is swapped for the passed instance
		// at the same index.
		if (index >= 0 && index < items.size())
		{
			items.remove(index);
			items.add(index, item);
			replaced = true;
		}
		return replaced;
	}

	public void setIsLoop(boolean isLoop)
	{
		this.isLoop = isLoop;
	}

	/**
	 * 验证Position是否有效
	 * 
	 * @param position
	 *            传入的位置
	 * @return true，如果在有效范围内；false，如果超出范围
	 */
	private boolean isValid(int position)
	{
		boolean isValid = position >= 0 && position < items.size();

		if (!isValid)
		{
			L.w("Invalid position " + position);
		}

		return isValid;
	}
}
