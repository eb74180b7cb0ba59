/*
 * Replaces a WebView's WebViewClient with a wrapper built from the old client and a WebPageClient,
 * and turns proxied method calls into session events. viewRef and clientRef are untyped:
 * getWebView reads viewRef as a WeakReference to the WebView and installClient stores a
 * WeakReference to the wrapper in clientRef, while handleInvoke needs clientRef to be an
 * AdSession2 and viewRef a String name. installClient records in clientAttached whether the swap
 * succeeded, and handleInvoke reads that flag to decide how to shape its argument list. Two string
 * decoders keep their loop index in static DecodeState fields and so run under DecodeState locks.
 * The static counters are advanced modulo 128 throughout.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WebViewHook {
    public static int tempCounter;
    public static int stepCounter = 1;
    public static int nextIndex;
    public static int guardIndex = 1;
    /**
     * Read by decodeDigraph as a 5x5 grid, where cell (row, col) is index row*5+col.
     */
    public static final char[] digraphTable = {};
    /**
     * decodeShifted copies a slice of this table as its starting chars.
     */
    public static final char[] shiftTable = {};

    /**
     * Becomes true only once setWebViewClient has accepted the wrapper; a missing WebView or any
     * exception during installation sets it false.
     */
    public boolean clientAttached;
    /**
     * getWebView casts this to a WeakReference of the WebView, while handleInvoke casts it to a
     * String used as the event-name prefix.
     */
    public Object viewRef;
    /**
     * installClient stores a WeakReference to the wrapper here, and handleInvoke proceeds only
     * when this holds an AdSession2.
     */
    public Object clientRef;

    /**
     * Decodes an obfuscated string pair by pair using a 5x5 lookup table.
     */
    public static String decodeDigraph(String encoded, byte offset, int delta) {
        char[] input = encoded.toCharArray();
        String result;
        // The pair loop keeps its index in the static DecodeState.digraphIndex, so the decode
        // holds digraphLock for its whole run.
        synchronized (DecodeState.digraphLock) {
            char[] table = WebViewHook.digraphTable;
            // delta is the output length, and encoded must have at least delta chars or the reads
            // below go out of bounds.
            char[] out = new char[delta];
            // With an odd length the last char has no partner, so it is decoded alone by
            // subtracting offset and the loop covers only the even prefix; delta 7 decodes index 6
            // here and then pairs 0-1, 2-3 and 4-5.
            if (delta % 2 != 0) {
                delta--;
                out[delta] = (char) (input[delta] - offset);
            }
            if (delta > 1) {
                DecodeState.digraphIndex = 0;
                while (true) {
                    int index = DecodeState.digraphIndex;
                    if (index >= delta) {
                        break;
                    }
                    char first = input[index];
                    int pairIndex = index + 1;
                    char second = input[pairIndex];
                    // Equal pairs skip the table, and both chars are simply lowered by offset.
                    if (first == second) {
                        out[index] = (char) (first - offset);
                        out[pairIndex] = (char) (second - offset);
                    } else {
                        // Each char value splits into row value/5 and column value%5; 13 gives row
                        // 2, column 3.
                        int row1 = first / 5;
                        int col1 = first % 5;
                        int row2 = second / 5;
                        int col2 = second % 5;
                        // Same column: both rows move back one with wraparound, since adding 4 mod
                        // 5 equals subtracting 1, so row 0 becomes row 4.
                        if (col1 == col2) {
                            row1 += 4;
                            int shiftedRow1 = row1 % 5;
                            row2 += 4;
                            int shiftedRow2 = row2 % 5;
                            out[index] = table[shiftedRow1 * 5 + col1];
                            out[pairIndex] = table[shiftedRow2 * 5 + col2];
                        } else if (row1 == row2) {
                            col1 += 4;
                            int shiftedCol1 = col1 % 5;
                            col2 += 4;
                            int shiftedCol2 = col2 % 5;
                            out[index] = table[row1 * 5 + shiftedCol1];
                            out[pairIndex] = table[row2 * 5 + shiftedCol2];
                        } else {
                            // Otherwise the two chars swap columns and take the opposite corners
                            // of their rectangle; (row 1, col 3) and (row 2, col 0) map to cells 5
                            // and 13.
                            out[index] = table[row1 * 5 + col2];
                            out[pairIndex] = table[row2 * 5 + col1];
                        }
                    }
                    index += 2;
                    DecodeState.digraphIndex = index;
                }
            }
            result = new String(out);
        }
        return result;
    }

    /**
     * Decodes an obfuscated string from a slice of the shared table, optionally rotating and reversing it.
     */
    public static String decodeShifted(String encoded, int[] params, boolean prepend) {
        byte[] bytes;
        // A null encoded skips the per-char reconstruction below, though the rotation, reversal
        // and shift steps still run.
        if (encoded != null) {
            try {
                bytes = encoded.getBytes("");
            } catch (Throwable th) {
                // getBytes declares a checked exception, which sneakyThrow passes on without
                // wrapping.
                throw sneakyThrow(th);
            }
        } else {
            bytes = null;
        }
        String result;
        synchronized (DecodeState.shiftLock) {
            // params holds start, length, shift and rotation in that order, and length chars of
            // shiftTable from start become the working array.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = WebViewHook.shiftTable;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                DecodeState.shiftIndex = 0;
                char previous = '\0';
                while (true) {
                    int index = DecodeState.shiftIndex;
                    if (index >= length) {
                        break;
                    }
                    // Each char is twice the table char, plus 1 when the matching byte is 1, minus
                    // the previous decoded char; table 5, byte 1 and previous 3 give 8.
                    if (bytes[index] == 1) {
                        decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((chars[index] << 1) - previous);
                    }
                    // Each char depends on the one decoded before it, so this pass must run
                    // strictly in order.
                    previous = decoded[index];
                    index++;
                    DecodeState.shiftIndex = index;
                }
                chars = decoded;
            }
            // Rotates left by rotation places: the first rotation chars move to the end, so length
            // 5 with rotation 2 turns abcde into cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
            }
            // When prepend is true the chars are reversed end to end into a new array.
            if (prepend) {
                char[] reversed = new char[length];
                DecodeState.shiftIndex = 0;
                while (true) {
                    int index = DecodeState.shiftIndex;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = chars[length - index - 1];
                    index++;
                    DecodeState.shiftIndex = index;
                }
                chars = reversed;
            }
            // A positive shift is subtracted from every char, rereading params[2] each time.
            if (shift > 0) {
                DecodeState.shiftIndex = 0;
                while (true) {
                    int index = DecodeState.shiftIndex;
                    if (index >= length) {
                        break;
                    }
                    chars[index] -= params[2];
                    index++;
                    DecodeState.shiftIndex = index;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    public void installClient(WebPageClient pageClient) {
        guardIndex = (nextIndex + 117) % 128;
        // A collected or never-set WebView leaves clientAttached false without touching any
        // client.
        WebView webView = getWebView();
        if (webView != null) {
            try {
                // The current client is read first so the wrapper is built from it together with
                // pageClient.
                WebViewClient webViewClient = DecodeState.getWebViewClient(webView);
                WebViewClientWrapper webViewClientWrapper = new WebViewClientWrapper(webViewClient, pageClient);
                // Only a weak reference to the wrapper is kept here, so this object does not keep
                // the wrapper alive by itself.
                this.clientRef = new WeakReference<>(webViewClientWrapper);
                int i2 = nextIndex + 99;
                guardIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 73 / 0;
                }
                // clientAttached is set only after setWebViewClient returns, so a throw here
                // leaves it false through the catch.
                webView.setWebViewClient(webViewClientWrapper);
                this.clientAttached = true;
            } catch (Exception exception) {
                // Exceptions from reading or replacing the client are reported with two decoded
                // labels and not rethrown.
                DecodeState.reportError(
                        decodeShifted("", new int[]{}, false).intern(),
                        decodeShifted(null, new int[]{}, true).intern(), exception, false);
                this.clientAttached = false;
                return;
            }
            int i4 = guardIndex + 1;
            nextIndex = i4 % 128;
            if (i4 % 2 != 0) {
                int i5 = 47 / 0;
            }
            return;
        }
        this.clientAttached = false;
    }

    public void installChromeClient(ChromeClientCallback callback) {
        WebView webView = getWebView();
        if (webView != null) {
            WebChromeClient webChromeClient;
            try {
                // Reading the current WebChromeClient may throw; the exception is reported and the
                // method returns without further work.
                webChromeClient = DecodeState.getChromeClient(webView);
            } catch (Exception exception) {
                DecodeState.reportError(
                        decodeShifted("", new int[]{}, false).intern(),
                        decodeShifted("", new int[]{}, true).intern(), exception, false);
                return;
            }
            if (webChromeClient != null) {
                nextIndex = (guardIndex + 93) % 128;
            }
            nextIndex = (guardIndex + 113) % 128;
        }
    }

    public void handleInvoke(Object proxy, Method method, Object[] args) {
        // Nothing happens unless clientRef is an AdSession2; viewRef is then read as the String
        // that prefixes the event name.
        if (!(this.clientRef instanceof AdSession2)) {
            return;
        }
        AdSession2 adSession2 = (AdSession2) this.clientRef;
        String str2 = (String) this.viewRef;
        tempCounter = (stepCounter + 3) % 128;
        try {
            StringBuilder sb = new StringBuilder().append(str2);
            int length = -android.os.Process.getGidForName("");
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            // The event name is the viewRef string, a decoded separator, and the invoked method's
            // name.
            String sb2 = sb.append(decodeDigraph("", (byte) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 75), length).intern()).append(method.getName()).toString();
            AdEventListener2 adEventListener2 = (AdEventListener2) proxy;
            List arguments;
            // A call without arguments gets an empty mutable list instead of a null args array.
            if (args == null) {
                arguments = new ArrayList<>();
            } else {
                arguments = Arrays.asList(args);
                tempCounter = (stepCounter + 101) % 128;
            }
            // The proxy is cast to AdEventListener2, so a proxy of any other type throws into the
            // catch below, and is combined with the arguments by ListUtils.prepend.
            ArrayList prepend = ListUtils.prepend(arguments, new Object[]{adEventListener2});
            ArrayList arrayList = new ArrayList<>();
            // When the client is attached, the combined list becomes the single element of an
            // outer list, so the events carry one nested argument.
            if (this.clientAttached) {
                stepCounter = (tempCounter + 45) % 128;
                arrayList.add(prepend);
                prepend = arrayList;
            }
            SessionHandle handle = adSession2.getHandle();
            // The name and arguments are published on the handle's session, then enqueued twice,
            // first as a SessionEvent with false and then one with true.
            AdSession2.publish((AdSession2) handle.session, sb2, true, false, prepend);
            SessionEvent firstEvent = new SessionEvent(handle, sb2, false, prepend);
            AdSession2.eventIndex = (AdSession2.eventCounter + 97) % 128;
            AdSession2.enqueue(firstEvent, false);
            int i = AdSession2.eventCounter = (AdSession2.eventIndex + 113) % 128;
            SessionEvent secondEvent = new SessionEvent(handle, sb2, true, prepend);
            AdSession2.eventIndex = (i + 97) % 128;
            AdSession2.enqueue(secondEvent, true);
            AdSession2.eventCounter = (AdSession2.eventIndex + 113) % 128;
        } catch (Exception e) {
            String sessionName = adSession2.getSessionName();
            StringBuilder sb3 = new StringBuilder();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14;
            sb3.append(decodeDigraph("", (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 70), length).intern());
            sb3.append(method.getName());
            int length1 = 11 - ExpandableListView.getPackedPositionGroup(0L);
            sb3.append(decodeDigraph("", (byte) (ExpandableListView.getPackedPositionType(0L) + 117), length1).intern());
            sb3.append(str2);
            int length2 = 9 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            sb3.append(decodeDigraph("", (byte) (73 - TextUtils.getOffsetBefore("", 0)), length2).intern());
            DecodeEngine.logException(sessionName, sb3.toString(), e);
        }
    }

    public WebView getWebView() {
        WebView webView;
        // viewRef must be a WeakReference here; any other type throws ClassCastException and null
        // throws NullPointerException.
        Reference reference = (WeakReference) this.viewRef;
        int i = guardIndex + 59;
        nextIndex = i % 128;
        int i3 = i % 2;
        // get() returns null once the WebView has been garbage-collected, and both install methods
        // check for that.
        webView = (WebView) reference.get();
        if (i3 != 0) {
            throw null;
        }
        return webView;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast is unchecked and the original Throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
