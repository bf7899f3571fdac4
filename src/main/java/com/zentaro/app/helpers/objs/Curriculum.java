/*
 * Scheduled lesson whose start and end are millisecond timestamps, from which it derives display
 * text: date range, length in hours, clock range and a status against the current time. canComment
 * combines the end time with the commented flag.
 */
package com.zentaro.app.helpers.objs;

import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.types.CurriculumType;
import com.fendalix.base.db.LojaModel;
import com.fendalix.base.utils.StringUtils;
import com.fendalix.base.utils.date.LojaDateUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 学习课程类
 */
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true, of = {})
public class Curriculum extends LojaModel {
	@Getter
	@Setter
	String content;// 课程主题
	@Getter
	@Setter
	long beginTime;// 课程开始时间
	@Getter
	@Setter
	long endTime;// 课程结束时间
	@Getter
	@Setter
	String number;// 课程订单编号
	@Getter
	@Setter
	CurriculumType type;// 课程类型
	@Getter
	@Setter
	Contact contact;// 老师或者学院信息
	@Getter
	@Setter
	boolean commented;

	public String getDateRangeString() {
		return StringUtils.getDateRangeString(beginTime, endTime);
	}

	public float getHours() {
		// The cast to float keeps the fraction: 9:00 to 10:30 is 5,400,000 ms / 3,600,000 = 1.5.
		return (float)(endTime - beginTime) / 3600000f;
	}

	public String getHoursString() {
		// One decimal place, so 1.5 gives "1.5课时".
		return String.format("%.1f课时", getHours());
	}

	public String getHourRangeString() {
		SimpleDateFormat beginSDF = new SimpleDateFormat("HH:mm", Locale.CHINA);
		// The " - " in the pattern is literal text, so the two parts join as "09:00 - 10:30".
		SimpleDateFormat endSDF =
				new SimpleDateFormat(" - HH:mm", Locale.CHINA);
		String date = LojaDateUtils.format(beginTime, beginSDF)
				+ LojaDateUtils.format(endTime, endSDF);
		return date;
	}

	/**
	 * 获取状态字符串
	 * @return 待授课 正在授课 已授课
	 */
	public String getStatusString() {
		long now = LojaDateUtils.getNow();
		// now equal to beginTime counts as in progress, and now equal to endTime counts as
		// finished.
		return now < beginTime ? "待授课" : (now >= beginTime && now < endTime ? "正在授课" : "已授课");
	}

	public boolean canComment() {
		// Needs now strictly after endTime, so at exactly endTime no review is allowed yet.
		return LojaDateUtils.getNow() > endTime && !commented;
	}
}
