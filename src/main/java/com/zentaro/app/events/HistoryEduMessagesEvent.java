/*
 * LojaEvent subclass carrying a list of EduMessages and an isFromLocal flag; before storing the
 * list, the constructor normalizes each message's status and time marker in place.
 */
package com.zentaro.app.events;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.zentaro.app.db.models.EduMessage;
import com.fendalix.base.Configs;
import com.fendalix.base.event.LojaEvent;
import com.fendalix.base.utils.CheckUtils;
import com.fendalix.base.utils.log.L;

import java.util.ArrayList;
import java.util.List;

public class HistoryEduMessagesEvent extends LojaEvent {

	private List<EduMessage> eduMessages = new ArrayList<>();
	private boolean isFromLocal = true;

	public HistoryEduMessagesEvent(List<EduMessage> eduMessages, boolean isFromLocal) {
		// Mutates the passed messages before the list is stored, so callers see the changes as
		// well.
		validEduMessages(eduMessages);
		this.eduMessages = eduMessages;
		this.isFromLocal = isFromLocal;
	}

	private void validEduMessages(List<EduMessage> eduMessages) {
		if (CheckUtils.notEmpty(eduMessages)) {
			if (Configs.ENABLE_DEBUG_MODE) {
				L.v("HistoryEduMessages " + eduMessages.toString());
			}
			long lastTimeStamp = 0;
			for (EduMessage eduMessage : eduMessages) {
				// Messages still marked Sending become Failed; other statuses stay as they are.
				switch (eduMessage.getMessageStatus()) {
					case AVIMMessageStatusSending:
						eduMessage.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed);
						break;
					default:
						break;
				}
				long currentTimeStamp = eduMessage.getSendTimestamp();
				// The threshold is 300000, measured from the last message that showed time:
				// 1000000 shows, 1200000 hides, and 1400000 shows because it is compared with
				// 1000000.
				if ((currentTimeStamp - lastTimeStamp) > 300 * 1000) {
					lastTimeStamp = currentTimeStamp;
					eduMessage.setShouldShowTime(true);
				} else {
					eduMessage.setShouldShowTime(false);
				}
			}
		}
	}

	public List<EduMessage> getEduMessages() {
		return eduMessages;
	}


	public boolean isFromLocal() {
		return isFromLocal;
	}
}
