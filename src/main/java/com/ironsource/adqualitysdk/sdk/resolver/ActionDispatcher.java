/*
 * Routes every ActionListener call to one of two sets of abstract handlers, picked by the variant
 * given to the constructor: 9 goes to the web handlers and any other value goes to the native
 * ones. The class also holds static helpers used across the package: several string decoders over
 * static tables, a four-box word-mixing function, logging wrappers around SdkLogger, a
 * dynamic-proxy check and a lookup of the app's own version name. Most helpers advance shared
 * static counter pairs modulo 128 and use the parity to pick a branch. The decoders keep their
 * loop index in shared static fields, so each one holds a lock and concurrent decodes run one at a
 * time.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.lang.reflect.Proxy;

import org.json.JSONObject;

public abstract class ActionDispatcher implements ActionListener {
    /**
     * Counter and state pairs that the static methods advance with (value + n) % 128, which keeps
     * each value in 0..127; the parity of the sum before the modulo picks between branches.
     */
    public static int logCounter;
    public static int logState = 1;
    public static int spareCounter;
    public static int spareState = 1;
    public static int versionCounter;
    public static int versionState = 1;
    public static int proxyCounter;
    public static int proxyState = 1;
    public static int auxCounter;
    public static int auxState;
    public static int auxIndex;
    public static int auxLength;
    /**
     * Loop state for decodeXor (xorIndex, xorKey) and decodeMapped (tableIndex, tableLength);
     * these are static, so they are only touched while holding xorLock or tableLock.
     */
    public static int xorIndex;
    public static int xorKey;
    public static int tableIndex;
    public static int tableLength;
    public static final char[] charMap = {};
    public static final byte[] primaryBytes = {};
    public static final char[] charTable = {};
    public static final byte[] secondaryBytes = {};
    public static final Object auxLock = new Object();
    public static final Object spareLock = new Object();
    public static final Object xorLock = new Object();
    public static final Object tableLock = new Object();
    /**
     * Fixed at construction; the value 9 sends every listener call to the ...ForWeb handlers and
     * any other value to the ...ForNative handlers.
     */
    public final int variant;

    public ActionDispatcher(int variant) {
        this.variant = variant;
    }

    // Blowfish-style round function over the four S-boxes.
    public static int mixWord(int word) {
        // The word is split into four bytes, high to low, one per box; for 0x01020304 the indices
        // are 1, 2, 3 and 4. Java precedence gives ((b0 + b1) ^ b2) + b3, and the unsigned shift
        // keeps the top index in 0..255.
        int[][] boxes = CipherTables.shared.sBoxes;
        return (boxes[0][word >>> 24] + boxes[1][word >>> 16 & 0xff] ^ boxes[2][word >>> 8 & 0xff]) + boxes[3][word & 0xff];
    }

    /**
     * Each output char is the input char XOR (key * index) XOR a fixed long constant, cut to 16
     * bits by the char cast; at index 0 the key term is zero, so only the constant applies. The
     * lock is needed because the key and index live in shared static fields.
     */
    public static String decodeXor(int key, String encoded) {
        char[] chars = encoded.toCharArray();
        synchronized (xorLock) {
            xorKey = key;
            char[] result = new char[chars.length];
            xorIndex = 0;
            while (xorIndex < chars.length) {
                result[xorIndex] = (char) (chars[xorIndex] ^ xorKey * xorIndex ^ 0x67fa453feb588b58L);
                xorIndex++;
            }
            return new String(result);
        }
    }

    /**
     * The decoded prefix is placed before the caller's tag, and the message is passed along with
     * its hash code in hex, for example "a" becomes "61". A null message throws from hashCode
     * before the try block is reached.
     */
    public static void reportError(String tag, String message, Throwable error, LogContext context) {
        String fullTag = new StringBuilder()
                .append(decodeMapped(TextUtils.getOffsetBefore("", 0) + 127, "").intern()).append(tag)
                .toString();
        String messageHash = Integer.toHexString(message.hashCode());
        int next = SdkLogger.reportCounter + 123;
        SdkLogger.reportState = next % 128;
        // Parity of the advanced counter chooses the eighth flag passed to SdkLogger.report: true
        // for even, false for odd. Every other argument is the same in both calls.
        int parity = next % 2;
        try {
            if (parity == 0) {
                SdkLogger.report(fullTag, message, messageHash, error, context, null, true, true, false);
            } else {
                SdkLogger.report(fullTag, message, messageHash, error, context, null, true, false, false);
            }
            SdkLogger.reportCounter = (SdkLogger.reportState + 43) % 128;
        } catch (Throwable ignored) {
            // failures while reporting are swallowed
        }
        int state = logCounter + 37;
        logState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns false for null and for any object that is not both a dynamic Proxy instance and a
     * ProxyMarker; for one that is, the result is set by the parity of the advanced counter, true
     * when odd.
     */
    public static boolean isProxyMarker(Object target) {
        if (target != null) {
            proxyState = (proxyCounter + 37) % 128;
            if (Proxy.isProxyClass(target.getClass()) && target instanceof ProxyMarker) {
                int next = proxyCounter + 9;
                proxyState = next % 128;
                return next % 2 != 0;
            }
        }
        return false;
    }

    /**
     * Looks up this app's own package in PackageManager and returns its versionName. The flags are
     * 1 or 0 depending on counter parity, and versionName is filled in either way.
     */
    public static String getVersionName(Context context) {
        int next = versionState + 97;
        versionCounter = next % 128;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo;
            if (next % 2 != 0) {
                packageInfo = packageManager.getPackageInfo(packageName, 1);
            } else {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            }
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException error) {
            // The offsets and modes here come from platform timing values shifted right by 16
            // bits, which gives zero for any value under 65536. Only the first decoded string is
            // logged; the others are computed and then discarded. The method returns null when the
            // package is not found.
            char mode = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            String message = decodeChars(ViewConfiguration.getPressedStateDuration() >> 16,
                    (ViewConfiguration.getTapTimeout() >> 16) + 8, mode).intern();
            decodeXor((android.os.Process.getThreadPriority(0) + 20 >> 6) + 19051, "").intern();
            char secondMode = (char) (39287 - View.MeasureSpec.getMode(0));
            decodeChars(12 - Color.alpha(0), 10 - TextUtils.getCapsMode("", 0, 0), secondMode).intern();
            error.getLocalizedMessage();
            SdkLogger.log(message);
            return null;
        }
    }

    /**
     * Same as reportError with no LogContext; the parity of the advanced counter decides whether
     * the method returns normally.
     */
    public static void logError(String tag, String message, Throwable error) {
        int next = logState + 73;
        logCounter = next % 128;
        int parity = next % 2;
        reportError(tag, message, error, null);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Decodes a string from primaryBytes as a running sum: the first char comes from start, and
     * each later char is the previous char plus ((byte)(tableByte + shift) XOR key), with table
     * bytes read backwards from byteIndex. The count is length + 23. Only when that sum is -1
     * (length -24) is the count read from the table itself, and a count of zero or below yields
     * "". All cursor state is in shared ArgumentReader fields, so byteLock must be held for the
     * whole loop.
     */
    public static String decodePrimary(byte key, int start, int length, int offset, short shift) {
        String result;
        synchronized (ArgumentReader.byteLock) {
            StringBuilder builder = new StringBuilder();
            int count = length + 23;
            int fromTable;
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                count = (byte) (primaryBytes[1256523863 + offset] + 23);
            }
            if (count > 0) {
                ArgumentReader.byteIndex = com.explorestack.protobuf.w3.f(offset, count, -1256523861, fromTable);
                ArgumentReader.xorByte = key;
                builder.append(ArgumentReader.currentChar = (char) (start - 1396968582));
                ArgumentReader.previousChar = ArgumentReader.currentChar;
                ArgumentReader.position = 1;
                // With count 3, the result is the start char plus two chars, each formed by adding
                // one decoded byte delta to the char before it.
                while (ArgumentReader.position < count) {
                    byte value = primaryBytes[ArgumentReader.byteIndex--];
                    builder.append(ArgumentReader.currentChar = (char) (ArgumentReader.previousChar + ((byte) (value + shift) ^ ArgumentReader.xorByte)));
                    ArgumentReader.previousChar = ArgumentReader.currentChar;
                    ArgumentReader.position++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Same as reportError with no throwable and no context; the counters are advanced before and
     * after the call.
     */
    public static void logMessage(String tag, String message) {
        logCounter = (logState + 81) % 128;
        reportError(tag, message, null, null);
        int next = logCounter + 91;
        logState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reverses the array in place by swapping mirrored pairs up to the midpoint, so [1, 2, 3]
     * becomes [3, 2, 1] with the middle left where it is. An empty or one-element array is left as
     * it is.
     */
    public static void reverse(int[] values) {
        for (int index = 0; index < values.length / 2; index++) {
            int value = values[index];
            values[index] = values[values.length - index - 1];
            values[values.length - index - 1] = value;
        }
    }

    /**
     * Compares this class's own fully qualified name with a fixed literal and returns true when
     * they differ.
     */
    public static boolean isNotProdeClass() {
        return !ActionDispatcher.class.getName().equals("com.ironsource.adqualitysdk.sdk.i.Prode");
    }

    /**
     * Works the same way as decodePrimary, but reads secondaryBytes, adds 39 to the length and
     * uses a different start constant. It shares ArgumentReader.byteLock with decodePrimary, so
     * the two never run at the same time.
     */
    public static String decodeSecondary(byte key, int start, int length, int offset, short shift) {
        String result;
        synchronized (ArgumentReader.byteLock) {
            StringBuilder builder = new StringBuilder();
            int count = length + 39;
            int fromTable;
            if (count == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                count = (byte) (secondaryBytes[-1347047969 + offset] + 39);
            }
            if (count > 0) {
                ArgumentReader.byteIndex = com.explorestack.protobuf.w3.f(offset, count, 1347047971, fromTable);
                ArgumentReader.xorByte = key;
                builder.append(ArgumentReader.currentChar = (char) (start + 1134067138));
                ArgumentReader.previousChar = ArgumentReader.currentChar;
                ArgumentReader.position = 1;
                while (ArgumentReader.position < count) {
                    byte value = secondaryBytes[ArgumentReader.byteIndex--];
                    builder.append(ArgumentReader.currentChar = (char) (ArgumentReader.previousChar + ((byte) (value + shift) ^ ArgumentReader.xorByte)));
                    ArgumentReader.previousChar = ArgumentReader.currentChar;
                    ArgumentReader.position++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Each output char is charTable[offset + i] XOR (i * a long constant) XOR mode, cut to 16
     * bits. A negative length throws NegativeArraySizeException, and the range
     * offset..offset+length-1 must lie inside charTable.
     */
    public static String decodeChars(int offset, int length, char mode) {
        synchronized (ArgumentReader.charLock) {
            char[] result = new char[length];
            ArgumentReader.charIndex = 0;
            while (ArgumentReader.charIndex < length) {
                result[ArgumentReader.charIndex] = (char) (charTable[offset + ArgumentReader.charIndex] ^ ArgumentReader.charIndex * -8249577114735112357L ^ mode);
                ArgumentReader.charIndex++;
            }
            return new String(result);
        }
    }

    /**
     * ISO-8859-1 turns each char up to U+00FF into one byte. Each byte, taken as a signed value
     * and added to offset, indexes charMap, and 222 is subtracted from the entry. For input "ab",
     * the 'b' byte is handled first. Any exception, including the checked encoding exception, is
     * rethrown unchanged through sneakyThrow.
     */
    public static String decodeMapped(int offset, String encoded) {
        try {
            byte[] bytes = encoded.getBytes("ISO-8859-1");
            synchronized (tableLock) {
                char[] table = charMap;
                char[] result = new char[tableLength = bytes.length];
                tableIndex = 0;
                while (tableIndex < tableLength) {
                    // characters are read from the end of the input backwards
                    result[tableIndex] = (char) (table[bytes[tableLength - 1 - tableIndex] + offset] - 222);
                    tableIndex++;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Puts a decoded prefix in front of the message and passes that same string as both text
     * arguments to SdkLogger.logEvent, with a flag set by the parity of SdkLogger's event counter.
     */
    public static void logInfo(String message) {
        String fullMessage = new StringBuilder()
                .append(decodeMapped(127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "").intern())
                .append(message).toString();
        int next = SdkLogger.eventCounter + 57;
        SdkLogger.eventState = next % 128;
        SdkLogger.logEvent(fullMessage, fullMessage, next % 2 == 0);
        int eventNext = SdkLogger.eventState + 31;
        SdkLogger.eventCounter = eventNext % 128;
        if (eventNext % 2 != 0) {
            throw null;
        }
        int state = logState + 69;
        logCounter = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    /**
     * process and load pass the WebView through to both routes unchanged. The other dispatch
     * methods cast the view to WebView for variant 9 and to View otherwise. Every method casts
     * activity to Activity, so an argument of the wrong type throws ClassCastException before any
     * handler runs.
     */
    @Override
    public void process(JSONObject data, WebView webView, Object extra, Object activity) {
        switch (variant) {
            case 9:
                processForWeb(data, webView, extra, (Activity) activity);
                return;
            default:
                processForNative(data, webView, extra, (Activity) activity);
                return;
        }
    }

    @Override
    public void handle(JSONObject data, Object view, Object activity) {
        switch (variant) {
            case 9:
                handleForWeb(data, (WebView) view, (Activity) activity);
                return;
            default:
                handleForNative(data, (View) view, (Activity) activity);
                return;
        }
    }

    @Override
    public void apply(JSONObject data, Object view, ActionPayload payload, Object activity) {
        switch (variant) {
            case 9:
                applyForWeb(data, (WebView) view, payload, (Activity) activity);
                return;
            default:
                applyForNative(data, (View) view, payload, (Activity) activity);
                return;
        }
    }

    @Override
    public void inspect(JSONObject data, Object view, Object activity) {
        switch (variant) {
            case 9:
                inspectForWeb(data, (WebView) view, (Activity) activity);
                return;
            default:
                inspectForNative(data, (View) view, (Activity) activity);
                return;
        }
    }

    @Override
    public void load(JSONObject data, WebView webView, Object activity) {
        switch (variant) {
            case 9:
                loadForWeb(data, webView, (Activity) activity);
                return;
            default:
                loadForNative(data, webView, (Activity) activity);
                return;
        }
    }

    @Override
    public void track(JSONObject data, Object view, Object activity) {
        switch (variant) {
            case 9:
                trackForWeb(data, (WebView) view, (Activity) activity);
                return;
            default:
                trackForNative(data, (View) view, (Activity) activity);
                return;
        }
    }

    @Override
    public void attach(JSONObject data, Object view, Object extra, Object activity) {
        switch (variant) {
            case 9:
                attachForWeb(data, (WebView) view, extra, (Activity) activity);
                return;
            default:
                attachForNative(data, (View) view, extra, (Activity) activity);
                return;
        }
    }

    @Override
    public void report(JSONObject data, Object view, Object activity) {
        switch (variant) {
            case 9:
                reportForWeb(data, (WebView) view, (Activity) activity);
                return;
            default:
                reportForNative(data, (View) view, (Activity) activity);
                return;
        }
    }

    public abstract void reportForWeb(JSONObject data, WebView webView, Activity activity);

    public abstract void processForWeb(JSONObject data, WebView webView, Object extra, Activity activity);

    public abstract void processForNative(JSONObject data, WebView webView, Object extra, Activity activity);

    public abstract void applyForNative(JSONObject data, View view, ActionPayload payload, Activity activity);

    public abstract void handleForWeb(JSONObject data, WebView webView, Activity activity);

    public abstract void loadForNative(JSONObject data, WebView webView, Activity activity);

    public abstract void handleForNative(JSONObject data, View view, Activity activity);

    public abstract void inspectForWeb(JSONObject data, WebView webView, Activity activity);

    public abstract void reportForNative(JSONObject data, View view, Activity activity);

    public abstract void loadForWeb(JSONObject data, WebView webView, Activity activity);

    public abstract void attachForWeb(JSONObject data, WebView webView, Object extra, Activity activity);

    public abstract void inspectForNative(JSONObject data, View view, Activity activity);

    public abstract void attachForNative(JSONObject data, View view, Object extra, Activity activity);

    public abstract void trackForWeb(JSONObject data, WebView webView, Activity activity);

    public abstract void applyForWeb(JSONObject data, WebView webView, ActionPayload payload, Activity activity);

    public abstract void trackForNative(JSONObject data, View view, Activity activity);

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is inferred as RuntimeException at the call site, so a checked
        // Throwable can be rethrown without being declared. The method never returns, and the
        // caller's throw statement only exists to satisfy flow analysis.
        throw (T) thrown;
    }
}
