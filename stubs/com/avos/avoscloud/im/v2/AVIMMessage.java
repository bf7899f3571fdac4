package com.avos.avoscloud.im.v2;

/**
 * Stands in for LeanCloud's AVIMMessage: content, sender, id, timestamps, direction and status.
 */
public class AVIMMessage implements Cloneable {
    public enum AVIMMessageStatus {
        AVIMMessageStatusNone, AVIMMessageStatusSending, AVIMMessageStatusSent, AVIMMessageStatusReceipt,
        AVIMMessageStatusFailed
    }

    public enum AVIMMessageIOType {
        AVIMMessageIOTypeIn, AVIMMessageIOTypeOut
    }

    String content;
    String from;
    String messageId;
    long timestamp;
    long receiptTimestamp;
    AVIMMessageStatus status = AVIMMessageStatus.AVIMMessageStatusNone;
    AVIMMessageIOType ioType = AVIMMessageIOType.AVIMMessageIOTypeOut;

    public String getContent() {
        return content;
    }

    public String getFrom() {
        return from;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getReceiptTimestamp() {
        return receiptTimestamp;
    }

    public AVIMMessageStatus getMessageStatus() {
        return status;
    }

    public void setMessageStatus(AVIMMessageStatus status) {
        this.status = status;
    }

    public AVIMMessageIOType getMessageIOType() {
        return ioType;
    }

    AVIMMessage copy() {
        try {
            return (AVIMMessage) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The stored message as the given client receives it.
     */
    AVIMMessage copyFor(AVIMClient client) {
        AVIMMessage message = copy();
        message.ioType = client.clientId.equals(from) ? AVIMMessageIOType.AVIMMessageIOTypeOut : AVIMMessageIOType.AVIMMessageIOTypeIn;
        return message;
    }
}
