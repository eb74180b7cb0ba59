/*
 * Runs one of three tracker actions, chosen by kind: kind 0 flushes the tracker's pending events,
 * and kind 1 and every other kind send a decoded message to the tracker's listener and then track
 * a simple event with an empty JSON object. If the flush throws, two decoded strings are reported
 * and the tracker is unpaused. The three static decoders turn stored text into strings by looking
 * characters up in static char tables, each under a shared lock because the loop indices are
 * static fields of ActionDispatcher or DecodeState. eventTracker must be set before run, since
 * every branch dereferences it.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class BridgeCallTask extends BaseAdapterParent {
    /**
     * 0 flushes, 1 sends and tracks with decryptB, and any other value takes the default branch
     * with decryptA.
     */
    public final int kind;
    public EventTracker eventTracker;

    /**
     * Lookup tables read by decryptC, decryptB and decryptA, respectively.
     */
    public static final char[] alphabetA = new char[0];
    public static final char[] alphabetB = new char[0];
    public static final char[] alphabetC = new char[0];

    public BridgeCallTask(int i) {
        this.kind = i;
    }

    // Decodes an obfuscated string constant.
    public static String decryptA(int i) {

        // Reads the bytes in reverse order, and each byte plus the offset i indexes alphabetC,
        // with 13 subtracted from the result. For a three-byte input, output position 0 comes from
        // byte 2.
        try {
            byte[] bArr = (byte[]) "".getBytes("");
            // textLength and byteIndex are static and shared with decryptC, so both decoders take
            // the same lock.
            synchronized (ActionDispatcher.decodeLock) {
                char[] cArr = alphabetC;
                char[] newChars = new char[(ActionDispatcher.textLength = bArr.length)];
                ActionDispatcher.byteIndex = 0;
                while (ActionDispatcher.byteIndex < ActionDispatcher.textLength) {
                    newChars[ActionDispatcher.byteIndex] =
                            (char) ((cArr[bArr[(ActionDispatcher.textLength - 1) - ActionDispatcher.byteIndex] + i] - 13));
                    ActionDispatcher.byteIndex += 1;
                }
                return new String(newChars);
            }
        } catch (Throwable th) {
            // Rethrows checked failures, such as an unsupported encoding, without declaring them.
            throw sneakyThrow(th);
        }
    }

    // Decodes an obfuscated string constant by character pairs.
    public static String decryptB(int length, byte shift) {

        // Works on pairs over a nine-char table laid out as a 3x3 grid. Equal pairs are only
        // shifted. A pair in the same column has each row moved back one (adding 2 modulo 3), a
        // pair in the same row has each column moved back one, and any other pair swaps columns.
        // Example: codes 1 and 7 share column 1, so rows 0 and 2 become 2 and 1, giving table[7]
        // and table[4].
        char[] decodeJ = (char[]) "".toCharArray();
        synchronized (DecodeState.pairLock) {
            char[] alphabetJ = alphabetB;
            char[] newDecodeJ = new char[length];
            // With an odd length, the last char is decoded alone by subtracting the shift, and the
            // pair loop covers only the even prefix.
            if ((length % 2) != 0) {
                length--;
                newDecodeJ[length] = (char) (decodeJ[length] - shift);
            }
            if (length > 1) {
                DecodeState.pairIndex = 0;
                while (DecodeState.pairIndex < length) {
                    char dec = decodeJ[DecodeState.pairIndex];
                    char nextDec = decodeJ[DecodeState.pairIndex + 1];
                    if (dec == nextDec) {
                        newDecodeJ[DecodeState.pairIndex] = (char) (dec - shift);
                        newDecodeJ[DecodeState.pairIndex + 1] = (char) (nextDec - shift);
                    } else {
                        int row1 = dec / 3;
                        int col1 = dec % 3;
                        int row2 = nextDec / 3;
                        int col2 = nextDec % 3;
                        if (col1 == col2) {
                            row1 += 2;
                            row1 %= 3;
                            row2 = (row2 + 2) % 3;
                            newDecodeJ[DecodeState.pairIndex] = alphabetJ[(row1 * 3) + col1];
                            newDecodeJ[DecodeState.pairIndex + 1] = alphabetJ[(row2 * 3) + col2];
                        } else if (row1 == row2) {
                            col1 = (col1 + 2) % 3;
                            col2 = (col2 + 2) % 3;
                            newDecodeJ[DecodeState.pairIndex] = alphabetJ[(row1 * 3) + col1];
                            newDecodeJ[DecodeState.pairIndex + 1] = alphabetJ[(row2 * 3) + col2];
                        } else {
                            newDecodeJ[DecodeState.pairIndex] = alphabetJ[(row1 * 3) + col2];
                            newDecodeJ[DecodeState.pairIndex + 1] = alphabetJ[(row2 * 3) + col1];
                        }
                    }
                    DecodeState.pairIndex += 2;
                }
            }
            return new String(newDecodeJ);
        }
    }

    // Decodes an obfuscated string constant.
    public static String decryptC(int j, String str) {

        try {
            // Same reverse lookup as decryptA, but over alphabetA with 264 subtracted, and it
            // takes the text as an argument.
            byte[] bArr = (byte[]) str.getBytes("");
            synchronized (ActionDispatcher.decodeLock) {
                char[] cArr = alphabetA;
                char[] cArr2 = new char[(ActionDispatcher.textLength = bArr.length)];
                ActionDispatcher.byteIndex = 0;
                while (ActionDispatcher.byteIndex < ActionDispatcher.textLength) {
                    cArr2[ActionDispatcher.byteIndex] =
                            (char) ((cArr[bArr[(ActionDispatcher.textLength - 1) - ActionDispatcher.byteIndex] + j] - 264));
                    ActionDispatcher.byteIndex += 1;
                }
                return new String(cArr2);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EventTracker eventTracker = this.eventTracker;
                try {
                    int i = EventTracker.mark + 5;
                    EventTracker.cursor = i % 128;
                    if (i % 2 != 0) {
                        eventTracker.flushPending();
                        int i2 = 65 / 0;
                    } else {
                        eventTracker.flushPending();
                    }
                    int i3 = EventTracker.cursor + 67;
                    EventTracker.mark = i3 % 128;
                    if (i3 % 2 == 0) {
                        int i4 = 98 / 0;
                    }
                    return;
                } catch (Throwable th) {
                    int defaultSize = (ViewConfiguration.getTapTimeout() >> 16) + 127;
                    int modifierMetaStateMask = (byte) KeyEvent.getModifierMetaStateMask() + 128;
                    DecodeState.report(decryptC(defaultSize, "").intern(), decryptC(modifierMetaStateMask, "").intern());
                    EventTracker.unpause(eventTracker);
                    return;
                }
            case 1:
                EventTracker eventTracker2 = this.eventTracker;
                // The listener's send runs before trackSimple, and both strings come from decryptB
                // with a length of 11 and a shift derived from platform calls.
                EventTracker.getListener(eventTracker2).send(decryptB(11 - ExpandableListView.getPackedPositionGroup(0L), (byte) (((byte) (70 - android.os.Process.getGidForName(""))))).intern());
                eventTracker2.trackSimple(decryptB(11 - (((android.os.Process.getThreadPriority(0) + 20) >> 6)), (byte) (((byte) (71 + ExpandableListView.getPackedPositionType(0L))))).intern(), new JSONObject());
                return;
            default:
                EventTracker eventTracker3 = this.eventTracker;
                // Same send-then-track order as kind 1, but the strings come from decryptA.
                EventTracker.getListener(eventTracker3).send(decryptA((TextUtils.indexOf("", "") + 127)).intern());
                eventTracker3.trackSimple(decryptA(127 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new JSONObject());
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the compiler accepts the throw.
        // The declared return type lets callers write "throw sneakyThrow(th)" to satisfy flow
        // analysis.
        throw (T) thrown;
    }
}
