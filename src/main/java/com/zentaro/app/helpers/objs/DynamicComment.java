/*
 * Comment on a post: the author's contact and the text, with equality based only on the LojaModel
 * fields.
 */
package com.zentaro.app.helpers.objs;

import com.zentaro.app.db.models.Contact;
import com.fendalix.base.db.LojaModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 动态评论类
 */
@Data
@ToString(callSuper = true)
@EqualsAndHashCode(callSuper = true, of = {})
public class DynamicComment extends LojaModel {
	Contact contact;// 评论人联系人信息
	String content;// 评论内容
}
