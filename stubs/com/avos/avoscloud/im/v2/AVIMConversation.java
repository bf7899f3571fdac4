package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for LeanCloud's AVIMConversation: a conversation as one client sees it. Sending stores the
 * message in the conversation's history and hands a copy to each other member's open client.
 */
public class AVIMConversation {
    final AVIMClient client;
    final AVIMServer.Room room;

    AVIMConversation(AVIMClient client, AVIMServer.Room room) {
        this.client = client;
        this.room = room;
    }

    public String getConversationId() {
        return room.id;
    }

    public List<String> getMembers() {
        return new ArrayList<>(room.members);
    }

    public Object getAttribute(String key) {
        return room.attributes.get(key);
    }

    /**
     * Sets the message's sender, id, timestamp, direction and status (Sent, or Failed); an image's
     * file is uploaded first when it has not been.
     */
    public void sendMessage(final AVIMMessage message, final AVIMConversationCallback callback) {
        AVIMException e = client.notOpened();
        if (e == null && message instanceof AVIMImageMessage) {
            AVFile file = ((AVIMImageMessage) message).getAVFile();
            try {
                if (file.getUrl() == null) {
                    file.save();
                }
            } catch (AVException upload) {
                e = new AVIMException("upload failed", upload);
            }
        }
        if (e != null) {
            message.status = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed;
        } else {
            synchronized (AVIMServer.class) {
                long now = System.currentTimeMillis();
                int count = room.messages.size();
                message.from = client.clientId;
                message.messageId = AVIMServer.newId();
                message.timestamp = count == 0 ? now : Math.max(now, room.messages.get(count - 1).timestamp + 1);
                message.ioType = AVIMMessage.AVIMMessageIOType.AVIMMessageIOTypeOut;
                message.status = AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent;
                room.messages.add(message.copy());
                // Other members receive the message during this call, inside this process; the
                // LeanCloud SDK instead sends it to LeanCloud's server, which pushes it to members
                // over the network.
                for (String member : room.members) {
                    AVIMClient other = AVIMServer.clients.get(member);
                    if (other != null && other != client && other.opened) {
                        AVIMMessageManager.deliver(message.copyFor(other), new AVIMConversation(other, room), other);
                    }
                }
            }
        }
        final AVIMException error = e;
        AVIMServer.post(new Runnable() {
            @Override
            public void run() {
                callback.done(error);
            }
        });
    }

    /**
     * History before the message msgId (or, when it is unknown, before timestamp), newest first.
     */
    public void queryMessages(String msgId, long timestamp, int limit, final AVIMMessagesQueryCallback callback) {
        final AVIMException e = client.notOpened();
        final List<AVIMMessage> found = new ArrayList<>();
        if (e == null) {
            synchronized (AVIMServer.class) {
                for (AVIMMessage message : room.messages) {
                    if (message.messageId.equals(msgId)) {
                        timestamp = message.timestamp;
                    }
                }
                for (int i = room.messages.size() - 1; i >= 0 && found.size() < limit; i--) {
                    AVIMMessage message = room.messages.get(i);
                    if (message.timestamp < timestamp) {
                        found.add(message.copyFor(client));
                    }
                }
            }
        }
        AVIMServer.post(new Runnable() {
            @Override
            public void run() {
                callback.done(e == null ? found : null, e);
            }
        });
    }
}
