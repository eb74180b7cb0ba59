/*
 * Posts labelled events and builds strings from a byte table. sendEvent packs the label and this
 * sender into a Request3 built with 23 and posts it to EventBus, so the caller does not wait for
 * the event to be handled. decodeString keeps its working state in static fields of SdkUtils,
 * which is why it holds SdkUtils.decodeLock for the whole build.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

/**
 * <p>
 * Posts labelled events through {@link EventBus}.
 * </p>
 */
public final class EventSender {

    /**
     * Only the one-argument constructor sets this; the no-argument constructor leaves it null.
     */
    public ViewCallbackTask dispatcher;
    public static int state = 1;
    public static int counter;
    public static final byte[] data = {};

    public EventSender(ViewCallbackTask md) {
        this.dispatcher = md;
    }

    public EventSender() {}

    public void sendEvent(String label) {
        Request3 request = new Request3(23);
        request.sender = this;
        request.label = label;
        EventBus.post(request);
    }

    public static String decodeString(byte keyByte, int length, int byteIndex, int charIndex, short seedByte) {
        String result;
        synchronized (SdkUtils.decodeLock) {
            StringBuilder sb = new StringBuilder();
            int count = charIndex + 13;
            int fromTable;
            // Example: a charIndex of -14 gives a count of -1, so the count is read from the table
            // instead.
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                count = (byte) (data[1674427351 + byteIndex] + 13);
            }
            // A count of zero or less skips the loop and yields an empty string.
            if (count > 0) {
                SdkUtils.decodePosition = com.explorestack.protobuf.w3.f(byteIndex, count, -1674427349, fromTable);
                SdkUtils.decodeKey = keyByte;
                sb.append(SdkUtils.currentChar = (char) (length + 1090558488));
                SdkUtils.previousChar = SdkUtils.currentChar;
                SdkUtils.decodeCounter = 1;
                while (SdkUtils.decodeCounter < count) {
                    byte next = data[SdkUtils.decodePosition--];
                    // Each character is the previous character plus the key-mixed table byte, so
                    // one changed byte shifts every later character.
                    sb.append(SdkUtils.currentChar = (char) (SdkUtils.previousChar + ((byte) (next + seedByte) ^ SdkUtils.decodeKey)));
                    SdkUtils.previousChar = SdkUtils.currentChar;
                    SdkUtils.decodeCounter++;
                }
            }
            result = sb.toString();
        }
        return result;
    }
}
