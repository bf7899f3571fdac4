/*
 * Adds page bookkeeping to the list adapter: addPage appends a page of items, advances the next
 * page number and sets hasMore from whether the page was full, and reset puts the counters back.
 */
package com.fendalix.base.views.adapters;

import com.fendalix.base.utils.CheckUtils;

import java.util.Collection;

/**
 * 
 * 该类实现了分页效果适配器的抽象，里面主要做的是数据的记录，下一页，是否还有下一页等
 * 
 * @param <T>
 * @param <H>
 */
public abstract class LojaPaginationAdapter<T, H extends LojaViewHolder> extends
		LojaBaseAdapter<T, H>
{
	/** 每页的大小 */
	private int pageSize = 10;
	/** 下一页的页码 */
	private int nextPage = 0;
	/** 是否还有下一页 */
	private boolean hasMore = true;

	/**
	 * 加载下一页数据
	 * 
	 * @param nextPageItems
	 * @return true，如果有下一页；false，如果没有下一页
	 */
	public boolean addPage(Collection<T> nextPageItems)
	{
		boolean hasMore = false;

		// Null or empty input returns false and leaves nextPage, hasMore and the items unchanged.
		if (!CheckUtils.isEmpty(nextPageItems))
		{
			// 下一页数据，page+1
			this.nextPage += 1;

			super.addItems(nextPageItems);

			// 获取的item数量都不足pageSize，说明没有下一页了
			if (nextPageItems.size() < pageSize)
			{
				this.hasMore = false;
			}
			else
			{
				this.hasMore = true;
			}

			hasMore = this.hasMore;
		}

		return hasMore;
	}

	/**
	 * 重置Pagination的相关参数到初始状态
	 */
	public void reset()
	{
		// Only the counters reset; the items stay until they are cleared separately.
		this.nextPage = 0;
		this.hasMore = true;
	}

	/**
	 * 获取下一页的页码
	 * 
	 * @return
	 */
	public int getNextPage()
	{
		return nextPage;
	}

	/**
	 * 是否还有下一页
	 * 
	 * @return
	 */
	public boolean isHasMore()
	{
		return hasMore;
	}

	/**
	 * 获取每页数据的Size
	 * 
	 * @return
	 */
	public int getPageSize()
	{
		return pageSize;
	}
}
