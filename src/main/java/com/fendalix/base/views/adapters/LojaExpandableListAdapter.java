/*
 * Feeds an expandable list from a list of entries, each pairing a group object with its list of
 * child objects. Count and lookup methods bounds-check both levels through CheckUtils and return 0
 * or null instead of throwing, and the view methods build group and child rows from the two layout
 * ids in the subclass's @LojaExpandableContent annotation. Holders are made by reflection,
 * injected with the new view and kept as the view's tag, and subclasses bind data in bindGroupView
 * and bindChildView. setItems either adopts the caller's list or swaps in a fresh empty one, then
 * notifies.
 */
package com.fendalix.base.views.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.google.inject.Inject;
import com.fendalix.base.App;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.inject.annotations.LojaExpandableContent;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.image.LojaImageLoader;
import com.fendalix.base.utils.reflect.ReflectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 
 * <p>
 * 通过范型和注解优化效率的数据Adapter
 * </p>
 * 
 * @attention: 优化效率，Google Guice注入
 * 
 * @param <G>
 *            分组数据实体的类型
 * @param <C>
 *            Child数据实体的类型
 * @param <GH>
 *            分组ViewHolder的类型
 * @param <CH>
 *            Child ViewHolder的类型
 */
public abstract class LojaExpandableListAdapter<G, C, GH extends LojaViewHolder, CH extends LojaViewHolder>
		extends BaseExpandableListAdapter
{
	@Inject
	protected App app;
	@Inject
	protected LojaImageLoader imageLoader;

	@Inject
	LayoutInflater inflater;

	/** 存放数据集 */
	@NonNull
	private List<Map.Entry<G, List<C>>> items = new ArrayList<Map.Entry<G, List<C>>>();

	@Override
	public int getGroupCount()
	{
		return items.size();
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		if (!CheckUtils.isPositionValid(items, groupPosition))
		{
			return 0;
		}

		// A valid group can still carry a null or empty child list; that counts as 0 children.
		List<C> children = items.get(groupPosition).getValue();

		return CheckUtils.isEmpty(children) ? 0 : children.size();
	}

	@Override
	public G getGroup(int groupPosition)
	{
		if (!CheckUtils.isPositionValid(items, groupPosition))
		{
			return null;
		}

		return items.get(groupPosition).getKey();
	}

	@Override
	public C getChild(int groupPosition, int childPosition)
	{
		if (!CheckUtils.isPositionValid(items, groupPosition))
		{
			return null;
		}

		List<C> children = items.get(groupPosition).getValue();

		// Null is returned both for a bad child index and when the group's child list fails the
		// check.
		return !CheckUtils.isPositionValid(children, childPosition) ? null : children.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		G group = getGroup(groupPosition);
		// Groups that are LojaModel use their getId(); any other group, including the null from a
		// bad position, falls back to the position itself.
		return group instanceof LojaModel ? ((LojaModel) group).getId() : groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		C child = getChild(groupPosition, childPosition);
		// Same rule for children: getId() for LojaModel, otherwise the child position.
		return child instanceof LojaModel ? ((LojaModel) child).getId() : childPosition;
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent)
	{
		GH holder = null;
		if (convertView == null)
		{

			// 通过注解来取id
			LojaExpandableContent lojaExpandableContent = this.getClass().getAnnotation(
					LojaExpandableContent.class);

			// 通过反射实例化泛型类GH
			holder = (GH) ReflectionUtils.newGenericTypeInstance(getClass(), 2);

			if (lojaExpandableContent == null)
			{
				// A missing annotation leaves convertView null, and null is what this method then
				// returns.
				app.showError("Please check @LojaExpandableContent in class "
						+ this.getClass().getSimpleName());
			}
			else
			{
				convertView = inflater.inflate(lojaExpandableContent.groupId(), parent, false);

				holder.inject(convertView);

				// The holder is the view's keyless default tag, which the recycled branch below
				// casts back to GH.
				convertView.setTag(holder);
			}
		}
		else
		{
			holder = (GH) convertView.getTag();
		}

		G item = getGroup(groupPosition);

		// A bad group position makes getGroup return null, so no binding happens for it.
		if (item != null && holder != null)
		{
			bindGroupView(item, holder, isExpanded);
		}

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent)
	{
		CH holder = null;
		if (convertView == null)
		{
			// 通过注解来取id
			LojaExpandableContent lojaExpandableContent = this.getClass().getAnnotation(
					LojaExpandableContent.class);

			// 通过反射实例化泛型类CH
			holder = (CH) ReflectionUtils.newGenericTypeInstance(getClass(), 3);

			if (lojaExpandableContent == null)
			{
				app.showError("Please check @LojaExpandableContent in class "
						+ this.getClass().getSimpleName());
			}
			else
			{
				// Child rows use the annotation's childId layout, separate from the groupId layout
				// used for groups.
				convertView = inflater.inflate(lojaExpandableContent.childId(), parent, false);

				holder.inject(convertView);

				convertView.setTag(holder);
			}
		}
		else
		{
			// Recycled child rows get their CH holder back from the same default tag.
			holder = (CH) convertView.getTag();
		}

		C item = getChild(groupPosition, childPosition);

		if (item != null && holder != null)
		{
			bindChildView(item, holder);
		}

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		// Every child row can be selected.
		return true;
	}

	/**
	 * 设置新的数据集，传入为空时清空数据
	 * 
	 * @param items
	 */
	public void setItems(@Nullable List<Map.Entry<G, List<C>>> items)
	{
		// A null or empty argument clears the adapter's data.
		if (CheckUtils.isEmpty(items))
		{
			clear();
		}
		else
		{
			// The caller's list becomes the backing list itself. Later changes to it reach the
			// adapter without a notify.
			this.items = items;
		}

		notifyDataSetChanged();
	}

	/**
	 * 清空List中所有的数据
	 */
	private void clear()
	{
		// Assigns a new empty list rather than clearing the old one, so a list earlier adopted
		// from a caller is left intact.
		items = new ArrayList<Map.Entry<G, List<C>>>();
	}

	/** 实现单个group处的ui绑定 */
	protected abstract void bindGroupView(@NonNull G item, @NonNull GH view, boolean isExpanded);

	/** 实现单个child处的ui绑定 */
	protected abstract void bindChildView(@NonNull C item, @NonNull CH view);
}
