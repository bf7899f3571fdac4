/*
 * Ad entry model: its AdType, the id of the linked entity, an image url, a picture and an optional
 * Teacher; equality uses only the LojaModel fields, and teacher is left out of toString.
 */
package com.zentaro.app.helpers.objs;

import com.zentaro.app.db.types.AdType;
import com.fendalix.base.db.LojaModel;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@ToString(callSuper = true, exclude = "teacher")
@EqualsAndHashCode(callSuper = true, of = {})
public class Ad extends LojaModel {
	AdType type;// 广告类型
	long memberId;// 广告的关联实体ID
	String url;// 首页广告的图片url
	String picture;

	Teacher teacher;

	public Ad() {

	}

	public Ad(AdType type, long memberId, String url, String picture) {
		this.type = type;
		this.memberId = memberId;
		this.url = url;
		this.picture = picture;
	}

}
