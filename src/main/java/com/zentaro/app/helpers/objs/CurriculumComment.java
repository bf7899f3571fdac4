/*
 * Lesson review: lesson type and time, score, reviewer contact and text, with replies held as
 * nested CurriculumComment objects so a thread forms a tree.
 */
package com.zentaro.app.helpers.objs;

import com.zentaro.app.db.models.Contact;
import com.zentaro.app.db.types.CurriculumType;
import com.fendalix.base.db.LojaModel;

import java.util.Collection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 点评服务类
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true, of = {})
public class CurriculumComment extends LojaModel {
	CurriculumType curriculumType;// 课程类型
	long curriculumTime;// 课程时间时间戳
	float score;// 课程点评评分
	Contact contact;// 点评人联系人信息
	String content;// 课程点评内容
	Collection<CurriculumComment> comments;// 点评回复内容
}
