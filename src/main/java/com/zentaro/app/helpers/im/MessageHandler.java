/*
 * Hands every typed instant message from the AVIM client to the app's ImHelper, which is looked up
 * through the injector on each call; delivery receipts are received and ignored.
 */
package com.zentaro.app.helpers.im;

import android.app.Application;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessageHandler;
import com.fendalix.base.inject.LojaGuice;

public class MessageHandler extends AVIMTypedMessageHandler<AVIMTypedMessage> {
	private Application application;

	public MessageHandler(Application application) {
		this.application = application;
	}

	@Override
	public void onMessage(AVIMTypedMessage message,
			AVIMConversation conversation, AVIMClient client) {
		// ImHelper is resolved per message from the stored Application, so the handler holds only
		// the Application it was built with.
		ImHelper imHelper = LojaGuice.getInstance(ImHelper.class, application);
		imHelper.onReceiveAVIMMessage(message, conversation,
				client);
	}

	@Override
	public void onMessageReceipt(AVIMTypedMessage message,
			AVIMConversation conversation, AVIMClient client) {

	}
}
