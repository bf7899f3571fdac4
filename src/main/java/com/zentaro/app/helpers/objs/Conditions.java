/*
 * Holds search conditions and turns them into request parameters, where an empty keyword or filter
 * list is sent as "0". addFilter keeps one filter per parent filter by replacing the earlier
 * sibling, while removeFilter drops an exact match.
 */
package com.zentaro.app.helpers.objs;

import android.support.annotation.NonNull;

import com.zentaro.app.db.models.City;
import com.zentaro.app.db.models.Filter;
import com.zentaro.app.db.models.Grade;
import com.zentaro.app.db.models.Phrase;
import com.zentaro.app.db.models.Subject;
import com.fendalix.base.db.DataUtils;
import com.fendalix.base.utils.CheckUtils;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 查询条件类
 */
@ToString
public class Conditions {
	@Getter
	@Setter
	@NonNull
	String keyword = "0";// 关键字
	@Getter
	@Setter
	@NonNull
	City city = new City();// 上课地址
	@Getter
	@Setter
	@NonNull
	Phrase phrase = new Phrase();// 时段要求
	@Getter
	@Setter
	@NonNull
	Grade grade = new Grade();// 年级
	@Getter
	@Setter
	@NonNull
	Subject subject = new Subject();// 科目
	@Getter
	@Setter
	@NonNull
	List<Filter> filters = new ArrayList<>();// 过滤信息

	@Getter
	@Setter
	double latitude;// 纬度
	@Getter
	@Setter
	double longitude;// 经度

	/**
	 * 给Conditions对象设置一个filter属性，同一父filter下已有的filter会被替换
	 *
	 * 示例
	 * //设置教师性别为男
	 * conditions.addFilter(sexMale);
	 * //设置课程类型为上门
	 * conditions.addFilter(curriculumTypeTeacher);
	 *
	 * @param filter 想要设置的filter对象
	 */
	public void addFilter(Filter filter) {
		// Replacement needs both a non-empty list and a parent on the new filter; a filter without
		// a parent is appended with no check.
		if (CheckUtils.notEmpty(filters)) {
			Filter parentFilter = filter.getFilter();
			if (parentFilter != null) {
				for (Filter f : filters) {
					if (parentFilter.equals(f.getFilter())) {
						// The break is needed because the for-each iterator would throw
						// ConcurrentModificationException if it went on after the removal. It also
						// means only the first sibling found is replaced.
						filters.remove(f);
						break;
					}
				}
			}
		}
		filters.add(filter);
	}

	/**
	 * 从filters中去除给定的filter
	 * @param filter - 想要去除的filter
	 */
	public void removeFilter(Filter filter) {
		filters.remove(filter);
	}

	public String getFiltersString() {
		// Builds one id string from the filters with "_" as the separator; an empty result is sent
		// as "0".
		String s = DataUtils.getIdsString("_", filters);
		return CheckUtils.isEmpty(s) ? "0" : s;
	}

	public String getKeywordParam() {
		// A null or empty keyword is sent as "0", the same value as the field's default.
		return CheckUtils.isEmpty(keyword) ? "0" : keyword;
	}

}
