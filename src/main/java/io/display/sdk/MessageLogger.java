/*
 * Holds a StringBuffer that clear() empties, leaving it ready for reuse.
 */
package io.display.sdk;

public final class MessageLogger {
    StringBuffer buffer;

    public MessageLogger() {
        this.buffer = new StringBuffer();
    }

    public final void clear() {
        if (this.buffer.length() > 0) {
            this.buffer.setLength(0);
        }
    }
}
