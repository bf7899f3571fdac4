package com.zentaro.app.webservices.results;

import com.zentaro.app.db.models.Contact;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * 联系人集合
 */
@ToString
@LojaDataSaver(cls = ContactsSaver.class)
public class Contacts{

    // 联系人
    @Getter List<Contact> contacts;
}
