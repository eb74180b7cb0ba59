/*
 * Wraps a Google Mobile Ads AdListener so that each ad lifecycle callback is first reported to an
 * AdClassResolver and then forwarded to the wrapped listener. Each callback builds an event name
 * with decode and passes this wrapper, the SecureStorage and that name to the owner's reportEvent,
 * sometimes with extra arguments. Only after that does it call the delegate, and only if one was
 * supplied. frameCounter and stateCounter are static, so callbacks on every instance move the same
 * pair. decode keeps its loop position in the static DecodeState.index and therefore runs under
 * DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class ForwardingAdListener extends AdListener implements AdEventListener2 {
    public static int frameCounter;
    public static int stateCounter = 1;
    public static final char[] cipherTable = {};
    /**
     * Receives each lifecycle event through reportEvent before the delegate sees it.
     */
    public final AdClassResolver owner;
    /**
     * May be null; callbacks then only report the event and forward nothing.
     */
    public final AdListener delegate;
    /**
     * Passed unchanged as the second argument of every reportEvent call.
     */
    public final SecureStorage metadata;

    /**
     * A null delegate is allowed, but the owner is used by every callback.
     */
    public ForwardingAdListener(AdClassResolver adClassResolver, AdListener delegate, SecureStorage secureStorage) {
        super();
        this.owner = adClassResolver;
        this.delegate = delegate;
        this.metadata = secureStorage;
    }

    // Decodes an obfuscated string pairwise through a 6x6 substitution table.
    public static String decode(String encoded, byte shift, int length) {
        // The output size comes from the length argument, not from encoded, so encoded must hold
        // at least length characters.
        char[] chars = encoded.toCharArray();
        String decoded;
        synchronized (DecodeState.lock) {
            char[] table = cipherTable;
            char[] result = new char[length];
            // With an odd length the last character is shifted on its own and the rest is handled
            // in pairs. For example, length 5 puts chars[4] minus shift in slot 4 and pairs slots
            // 0-1 and 2-3.
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - shift);
            }
            // A length of 0 or 1 skips the pair loop. Length 0 yields an empty string.
            if (length > 1) {
                DecodeState.index = 0;
                while (true) {
                    int index = DecodeState.index;
                    if (index >= length) {
                        break;
                    }
                    char first = chars[index];
                    int next = index + 1;
                    char second = chars[next];
                    // A pair of equal characters bypasses the table; both are simply lowered by
                    // shift.
                    if (first == second) {
                        result[index] = (char) (first - shift);
                        result[next] = (char) (second - shift);
                    } else {
                        // Each character is split into a row and a column of a six-column grid.
                        // For example, code 20 gives row 3, column 2.
                        int row1 = first / 6;
                        int col1 = first % 6;
                        int row2 = second / 6;
                        int col2 = second % 6;
                        // Same column: for rows 0 to 5, adding 5 mod 6 moves each character one
                        // row up with wraparound. For example, row 0 becomes row 5 and row 3
                        // becomes row 2.
                        if (col1 == col2) {
                            row1 += 5;
                            int shiftedRow1 = row1 % 6;
                            row2 += 5;
                            int shiftedRow2 = row2 % 6;
                            result[index] = table[shiftedRow1 * 6 + col1];
                            result[next] = table[shiftedRow2 * 6 + col2];
                        } else if (row1 == row2) {
                            col1 += 5;
                            int shiftedCol1 = col1 % 6;
                            col2 += 5;
                            int shiftedCol2 = col2 % 6;
                            result[index] = table[row1 * 6 + shiftedCol1];
                            result[next] = table[row2 * 6 + shiftedCol2];
                        } else {
                            result[index] = table[row1 * 6 + col2];
                            result[next] = table[row2 * 6 + col1];
                        }
                    }
                    index += 2;
                    // The position is written back to the shared DecodeState.index, which is why
                    // the whole loop sits inside the synchronized block.
                    DecodeState.index = index;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    /**
     * Hands back the wrapped listener, possibly null, so callers can reach the original instead of
     * this wrapper. The static counters are stepped before it returns.
     */
    @Override // com.ironsource.adqualitysdk.sdk.resolver.AdEventListener2
    public final Object getListener() {
        int counter = frameCounter;
        int branch = counter + 47;
        stateCounter = branch % 128;
        if (branch % 2 == 0) {
            int next = counter + 17;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            int quotient = 99 / 0;
        } else {
            int next = counter + 17;
            stateCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        }
        counter += 19;
        stateCounter = counter % 128;
        return this.delegate;
    }

    /**
     * Reports the close event with no extra arguments, then forwards it when a delegate exists.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClosed() {
        // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so the event name
        // length is 21.
        int lastIndexOf = 20 - TextUtils.lastIndexOf("", '0', 0, 0);
        // PointF.length(0, 0) is 0, which makes the sign term 0 and the shift 2.
        float length = PointF.length(0.0f, 0.0f);
        String event = decode("",
                (byte) ((length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 2), lastIndexOf).intern();
        Object[] args = new Object[0];
        owner.reportEvent(this, metadata, event, args);
        AdListener adListener = this.delegate;
        if (adListener != null) {
            int branch = frameCounter + 13;
            stateCounter = branch % 128;
            int parity = branch % 2;
            adListener.onAdClosed();
            if (parity == 0) {
                throw null;
            }
        }
        frameCounter = (stateCounter + 113) % 128;
    }

    /**
     * The parity of the shared counter picks one of two reporting forms. In both, the delegate, if
     * set, then receives the same LoadAdError.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int branch = stateCounter + 93;
        frameCounter = branch % 128;
        int parity = branch % 2;
        SecureStorage secureStorage = this.metadata;
        BaseAdapter2 adClassResolver = this.owner;
        AdListener adListener = this.delegate;
        if (parity != 0) {
            int eventLength = 92 % Color.green(1);
            String event = decode("",
                    (byte) (74 >> ViewConfiguration.getScrollDefaultDelay() % 70), eventLength).intern();
            Object[] args = new Object[0];
            args[1] = loadAdError;
            adClassResolver.reportEvent(this, secureStorage, event, args);
            if (adListener == null) {
                return;
            }
        } else {
            // Color.green(0) is 0, so the event name length is 38.
            int eventLength = 38 - Color.green(0);
            // This form passes the LoadAdError as the extra reportEvent argument.
            // getScrollDefaultDelay() >> 16 is 0 for any delay under 65536 ms, making the shift
            // 86.
            adClassResolver.reportEvent(this, secureStorage,
                    decode("",
                    (byte) (86 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), eventLength).intern(), loadAdError);
            if (adListener == null) {
                return;
            }
        }
        // Reached only with a delegate set, because both branches return early otherwise.
        adListener.onAdFailedToLoad(loadAdError);
        stateCounter = (frameCounter + 39) % 128;
    }

    /**
     * Reports the impression, then forwards it. The two parity branches differ only in how the
     * event name's length and shift are computed.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        int branch = stateCounter + 5;
        frameCounter = branch % 128;
        int parity = branch % 2;
        SecureStorage secureStorage = this.metadata;
        BaseAdapter2 adClassResolver = this.owner;
        AdListener adListener = this.delegate;
        if (parity != 0) {
            int eventLength = TextUtils.indexOf("", "") * 54;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            adClassResolver.reportEvent(this, secureStorage,
                    decode("",
                    (byte) (42 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)), eventLength)
                    .intern());
            if (adListener != null) {
                // This counter update sits inside the delegate check, so it is skipped when no
                // delegate is set.
                stateCounter = (frameCounter + 87) % 128;
                adListener.onAdImpression();
            }
        } else {
            // indexOf of an empty string within an empty string is 0, so the length is 25.
            int eventLength = 25 - TextUtils.indexOf("", "");
            // A non-negative thread time gives a sign term of 1, so the shift is 13.
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            adClassResolver.reportEvent(this, secureStorage,
                    decode("",
                    (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 12), eventLength)
                    .intern());
            if (adListener != null) {
                stateCounter = (frameCounter + 87) % 128;
                adListener.onAdImpression();
            }
        }
        int next = frameCounter + 35;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reports a load event, then forwards it to the delegate when one is set.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        int branch = stateCounter + 73;
        frameCounter = branch % 128;
        int parity = branch % 2;
        SecureStorage secureStorage = this.metadata;
        BaseAdapter2 adClassResolver = this.owner;
        AdListener adListener = this.delegate;
        if (parity != 0) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int eventLength = 111 / (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            adClassResolver.reportEvent(this, secureStorage,
                    decode("",
                    (byte) (View.resolveSizeAndState(0, 0, 1) + 76), eventLength).intern(), new Object[1]);
            if (adListener == null) {
                return;
            }
        } else {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // A non-negative thread time gives a sign term of 1, so the length is 21.
            int eventLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 20;
            // resolveSizeAndState(0, 0, 0) returns 0, which makes the shift 63.
            adClassResolver.reportEvent(this, secureStorage,
                    decode("",
                    (byte) (View.resolveSizeAndState(0, 0, 0) + 63), eventLength).intern());
            if (adListener == null) {
                return;
            }
        }
        adListener.onAdLoaded();
        frameCounter = (stateCounter + 81) % 128;
    }

    /**
     * Reports the open event and forwards it. Unlike the other callbacks, it calls the delegate
     * inside each branch rather than after them.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdOpened() {
        int branch = frameCounter + 93;
        stateCounter = branch % 128;
        int parity = branch % 2;
        SecureStorage secureStorage = this.metadata;
        BaseAdapter2 adClassResolver = this.owner;
        AdListener adListener = this.delegate;
        if (parity == 0) {
            // The mask is cast to byte, so only its low eight bits affect the length.
            int modifierMetaStateMask = 94 - ((byte) KeyEvent.getModifierMetaStateMask());
            float length = PointF.length(1.0f, 2.0f);
            adClassResolver.reportEvent(this, secureStorage,
                    decode("",
                    (byte) (5 >> (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))), modifierMetaStateMask).intern());
            if (adListener != null) {
                adListener.onAdOpened();
            }
        } else {
            int modifierMetaStateMask = 20 - ((byte) KeyEvent.getModifierMetaStateMask());
            // PointF.length(0, 0) is 0, so the shift is 102.
            float length = PointF.length(0.0f, 0.0f);
            adClassResolver.reportEvent(this, secureStorage,
                    decode("",
                    (byte) ((length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 102), modifierMetaStateMask).intern());
            if (adListener != null) {
                adListener.onAdOpened();
            }
        }
        stateCounter = (frameCounter + 117) % 128;
    }

    /**
     * Reports the swipe-click event, then forwards it. With no delegate the method just falls
     * through.
     */
    @Override // com.google.android.gms.ads.AdListener
    public final void onAdSwipeGestureClicked() {
        stateCounter = (frameCounter + 49) % 128;
        // getDoubleTapTimeout() >> 16 is 0 for any timeout under 65536 ms, so the length is 34.
        int eventLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 34;
        String event = decode("",
                (byte) (85 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), eventLength).intern();
        Object[] args = new Object[0];
        owner.reportEvent(this, metadata, event, args);
        AdListener adListener = this.delegate;
        if (adListener != null) {
            int branch = frameCounter + 91;
            stateCounter = branch % 128;
            int parity = branch % 2;
            adListener.onAdSwipeGestureClicked();
            if (parity == 0) {
                throw null;
            }
            return;
        }
    }
}
