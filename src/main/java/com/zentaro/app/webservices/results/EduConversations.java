package com.zentaro.app.webservices.results;

import com.zentaro.app.db.models.EduConversation;
import com.zentaro.app.helpers.savers.EduConversationsSaver;
import com.fendalix.base.inject.annotations.LojaDataSaver;

import java.util.List;

import lombok.Getter;
import lombok.ToString;

/**
 * 教学对话集合
 */
@ToString
@LojaDataSaver(cls = EduConversationsSaver.class)
public class EduConversations {

    // 教学对话
    @Getter List<EduConversation> eduConversations;
}
