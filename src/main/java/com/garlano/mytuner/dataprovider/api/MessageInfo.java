/*
 * Mutable holder for one message: id, long timestamp, text and a read flag; id and read have
 * setters but no getters, so they are read through the public fields.
 */
package com.garlano.mytuner.dataprovider.api;

public final class MessageInfo {
    public long id;
    public long timestamp;
    public String text;
    public boolean read;

    public MessageInfo() {
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getText() {
        return this.text;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setRead(boolean read) {
        this.read = read;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
