/*
 * Review summary: student and review counts, per-item scores, the overall score and teacher tags,
 * with equality based only on the LojaModel fields.
 */
package com.zentaro.app.helpers.objs;

import com.fendalix.base.db.LojaModel;

import java.util.Collection;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true, of = {})
public class Comment extends LojaModel {
	int studentCount;// 所有学生人数
	int count;// 点评数量
	Collection<ScoreItem> scoreItems;// 评分项信息
	float score;// 总得分
	Collection<TeacherTag> teacherTags;// 老师标签信息

}
