/*
 * Holds one value together with a display mode. Equality and hash use only the value, so holders
 * that differ only in mode compare equal. createLifecycleOwner wraps the value in an
 * androidx.lifecycle.j. In mode 0, toString assembles five decodeString results around the value
 * text: a prefix, two successive substitutions inside the value text, and a suffix. Other modes
 * return the plain value text. decodeString keeps its working state in SdkUtils static fields
 * under SdkUtils.decodeLock.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * <p>
 *     Simple holder of a value. In mode 0 {@link #toString()} wraps the
 *     value in decoded text; otherwise it returns the value as text.
 * </p>
 */
public final class ValueHolder extends AdLoader2 {

    /**
     * This is the table decodeString reads, walking downward from a start position computed from
     * tableIndex.
     */
    public static final byte[] data = {};
    /**
     * toString treats only 0 specially; every other value goes to the default branch.
     */
    public final int mode;
    /**
     * The constructor stores the reference as given, so a mutable value changed elsewhere also
     * changes what equals, hashCode and toString return.
     */
    public final Object value;

    public ValueHolder(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    public static String decodeString(byte key, int base, int lengthOffset, int tableIndex, short shift) {
        String result;
        synchronized (SdkUtils.decodeLock) {
            StringBuilder builder = new StringBuilder();
            // Example: a lengthOffset of -100 gives a length of -1, so the length is read from the
            // table entry chosen by tableIndex instead.
            int length = lengthOffset + 99;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                length = (byte) (data[2025430447 + tableIndex] + 99);
            }
            // A length of zero or less returns an empty string without touching the table.
            if (length > 0) {
                SdkUtils.decodePosition = com.explorestack.protobuf.w3.f(tableIndex, length, -2025430445, fromTable);
                SdkUtils.decodeKey = key;
                builder.append(SdkUtils.currentChar = (char) (base + 69266703));
                SdkUtils.previousChar = SdkUtils.currentChar;
                SdkUtils.decodeCounter = 1;
                while (SdkUtils.decodeCounter < length) {
                    byte next = data[SdkUtils.decodePosition--];
                    // Each character adds the key-mixed byte to the previous character, so every
                    // character depends on all the characters before it.
                    builder.append(SdkUtils.currentChar = (char) (SdkUtils.previousChar + ((byte) (next + shift) ^ SdkUtils.decodeKey)));
                    SdkUtils.previousChar = SdkUtils.currentChar;
                    SdkUtils.decodeCounter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    public final String valueString() {
        // String concatenation turns a null value into the text null instead of throwing.
        return "" + value;
    }

    @Override
    public final androidx.lifecycle.j createLifecycleOwner(
            EventSource source, AdSession2 owner) {
        // Both arguments are ignored; only the held value is passed on.
        return new androidx.lifecycle.j(value);
    }

    @Override
    public final
    boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ValueHolder that = (ValueHolder) o;
        // A null value equals only another null value, and a non-null value defers to its own
        // equals; mode is never compared.
        return value != null ? value.equals(that.value) : that.value == null;
    }

    @Override
    public final
    int hashCode() {
        // Returns 0 for null, which matches equals, so equal holders always hash the same.
        return value != null ? value.hashCode() : 0;
    }


    @Override
    public String toString() {
        switch (mode) {
            case 0: {
                // Each decodeString argument below is an arithmetic expression over platform calls
                // with fixed inputs. Every decoded piece is interned, so repeated calls share one
                // string instance.
                StringBuilder builder = new StringBuilder();
                short prefixShift = (short) (-1 - TextUtils.indexOf("", '0'));
                int prefixBase = TextUtils.indexOf("", "") - 69266669;
                int prefixLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 100;
                float pointLength = PointF.length(0.0F, 0.0F);
                int prefixIndex = -2025430447 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                // The prefix is appended before the value text is read, so it always leads the
                // output.
                StringBuilder withPrefix = builder.append(decodeString((byte) (ViewConfiguration.getTouchSlop() >> 8),
                        prefixBase, prefixLength, prefixIndex, prefixShift).intern());
                String text = valueString();
                short searchShift = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int searchBase = ImageFormat.getBitsPerPixel(0) - 69266610;
                int searchLength = (ViewConfiguration.getWindowTouchSlop() >> 8) - 100;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int searchIndex = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) - 2025430446;
                String search = decodeString((byte) (TextUtils.getTrimmedLength("") - 102), searchBase, searchLength,
                        searchIndex, searchShift).intern();
                short replacementShift = (short) KeyEvent.getDeadChar(0, 0);
                int replacementBase = TextUtils.getOffsetBefore("", 0) - 69266611;
                int replacementLength = -100 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                int replacementIndex = -2025430445 - View.MeasureSpec.getSize(0);
                // String.replace substitutes every occurrence of the first search text, not just
                // the first occurrence.
                String replaced = text.replace(search, decodeString((byte) (KeyEvent.getDeadChar(0, 0) + 123),
                        replacementBase, replacementLength, replacementIndex, replacementShift).intern());
                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                short secondSearchShift = (short) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int secondSearchBase = -69266668 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                int secondSearchLength = -100 - (android.os.Process.myPid() >> 22);
                int secondSearchIndex = Drawable.resolveOpacity(0, 0) - 2025430447;
                String secondSearch = decodeString((byte) View.MeasureSpec.getMode(0), secondSearchBase,
                        secondSearchLength, secondSearchIndex, secondSearchShift).intern();
                short secondReplacementShift = (short) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int secondReplacementBase = (KeyEvent.getMaxKeyCode() >> 16) - 69266611;
                int secondReplacementLength = -100 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                int secondReplacementIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 2025430443;
                // The second substitution runs on the output of the first, so text inserted by the
                // first replacement can itself be replaced here.
                StringBuilder withValue = withPrefix.append(replaced.replace(secondSearch,
                        decodeString((byte) (-68 - TextUtils.lastIndexOf("", '0', 0, 0)), secondReplacementBase,
                                secondReplacementLength, secondReplacementIndex, secondReplacementShift).intern()));
                short suffixShift = (short) (ImageFormat.getBitsPerPixel(0) + 1);
                int suffixBase = View.resolveSize(0, 0) - 69266669;
                int suffixLength = -101 - TextUtils.lastIndexOf("", '0');
                int suffixIndex = Drawable.resolveOpacity(0, 0) - 2025430447;
                // The suffix ends the text, and the whole result is rebuilt on every call.
                return withValue.append(decodeString((byte) (ViewConfiguration.getTapTimeout() >> 16), suffixBase,
                        suffixLength, suffixIndex, suffixShift).intern()).toString();
            }
            default:
                return valueString();
        }
    }
}
