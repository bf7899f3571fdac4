package com.fendalix.base.views.adapters;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Collection;
import java.util.List;

/**
 * 通用的List适配器接口，用于实现各种列表数据操作方法
 * 
 * @param <T>
 *            内容数据的类型
 */
public interface LojaAdapter<T>
{
	/**
	 * 获取List的Item的数量，轮播时为轮播的数量
	 * 
	 * @return
	 */
	public int getCount();

	/**
	 * 获取List的Item的数量
	 * 
	 * @return
	 */
	public int getItemsSize();

	/**
	 * 通过index获取真正的Position，考虑到轮播的情况
	 * 
	 * @param position
	 * @return
	 */
	public int getItemPosition(int position);

	/**
	 * 获取初始Position，如果是轮播，则需要把Position设置为中间位置
	 * 
	 * @return
	 */
	public int getInitPosition();

	/**
	 * 根据Position获取对应的数据实体
	 * 
	 * @param position
	 * @return
	 */
	public T getItem(int position);

	/**
	 * 根据Position获取对应的数据实体的标识符
	 * 
	 * @param position
	 * @return
	 */
	public long getItemId(int position);

	/**
	 * 返回装载数据的集合
	 * 
	 * @return
	 */
	@NonNull
	public List<T> getItems();

	/**
	 * 设置新的List数据集，会使源数据丢失
	 * 
	 * @param items
	 */
	public void setItems(@Nullable Collection<T> items);

	/**
	 * 向List数据集中添加一个数据
	 * 
	 * @param item
	 */
	public void addItem(T item);

	/**
	 * 把数据加入List集合的指定位置，如果position非法，会reset到0或者集合最大值
	 * 
	 * @param item
	 */
	public void addItem(T item, int position);

	/**
	 * 向List数据集中添加多个数据，如果新数据为空则不进行添加
	 * 
	 * @param items
	 *            一个数据集
	 */
	public void addItems(@Nullable Collection<T> items);

	/**
	 * 把多个数据加入List集合的指定位置，如果position非法，会reset到0或者集合最大值
	 * 
	 * @param items
	 *            一个数据集
	 * @param position
	 */
	public void addItems(@Nullable Collection<T> items, int position);

	/**
	 * 移除List中的特定位置的数据
	 * 
	 * @param position
	 * @return
	 */
	public T remove(int position);

	/**
	 * 移除数据集中相应的数据Item
	 * 
	 * @param item
	 * @return
	 */
	public boolean remove(T item);

	/**
	 * 移除多个数据
	 * 
	 * @param items
	 * @return
	 */
	public boolean remove(@Nullable Collection<T> items);

	/**
	 * 清空List中所有的数据
	 */
	public void clear();

	/**
	 * 替换数据，使用传入的item替换列表里相同的数据
	 * 
	 * @param item
	 * @return 如果列表中包含相同的数据，则替换成功返回true，否则返回false
	 */
	public boolean replace(T item);
}
