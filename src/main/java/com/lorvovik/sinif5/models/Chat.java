/*
 * Holds one chat message. Its fields are public and read through getters, with a no-argument
 * constructor.
 */
package com.lorvovik.sinif5.models;

/** One team chat message as stored under Chats/Team/<key>. */
public class Chat {
    public String sender, receiver, message, date, key;

    /**
     * An empty constructor, so an instance can be created before its fields are filled.
     */
    public Chat() {
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getMessage() {
        return message;
    }

    public String getDate() {
        return date;
    }

    public String getKey() {
        return key;
    }

    /**
     * The only setter; key is kept apart from the message body and filled in separately.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
