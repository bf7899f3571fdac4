/*
 * Contact group marked by a single ContactType that is set at construction.
 */
package com.zentaro.app.helpers.objs;

import com.zentaro.app.db.types.ContactType;

import lombok.Data;

/**
 * 联系人分组类
 */
@Data
public class ContactGroup {
	ContactType type;// 联系人类型

	public ContactGroup(ContactType type) {
		this.type = type;
	}
}
