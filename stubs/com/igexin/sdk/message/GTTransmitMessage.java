package com.igexin.sdk.message;

/**
 * Stand-in for the GeTui push SDK (com.igexin.sdk, not served by any registry). No push server is
 * reached: a pass-through message with its ids and payload.
 */
public class GTTransmitMessage {
    private String messageId;
    private String taskId;
    private byte[] payload;

    public GTTransmitMessage(String messageId, String taskId, byte[] payload) {
        this.messageId = messageId;
        this.taskId = taskId;
        this.payload = payload;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTaskId() {
        return taskId;
    }

    public byte[] getPayload() {
        return payload;
    }
}
