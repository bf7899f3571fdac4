/*
 * Post model with text, picture, support and comment counts, and its teacher and teacher details,
 * both left out of toString.
 */
package com.zentaro.app.helpers.objs;

import com.fendalix.base.db.LojaModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 动态类
 */
@Data
@ToString(callSuper = true, exclude = {"teacher", "teacherDetail"})
@EqualsAndHashCode(callSuper = true, of = {})
public class Dynamic extends LojaModel {
	String content;// 动态内容
	String picture;
	int supportCount;
	int commentCount;
	private Teacher teacher;
	private TeacherDetail teacherDetail;
}
