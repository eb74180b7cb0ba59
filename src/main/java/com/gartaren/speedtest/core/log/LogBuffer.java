/*
 * Holds one string used either as a separator for joining elements or as a growing timestamped
 * log, with kind deciding whether toString returns it. join feeds a collection's iterator to
 * appendAll, which writes text between elements; log appends lines under the instance lock, while
 * a and k read and replace text directly.
 */
package com.gartaren.speedtest.core.log;

import androidx.constraintlayout.core.widgets.d;

import com.google.android.exoplayer2.util.t;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import nl.adaptivity.xmlutil.serialization.o0;

public final class LogBuffer implements o0 {
    public final int kind;
    public String text;

    public LogBuffer(String commaSeparatedLiterals) {
        this.kind = 2;
        // Throws NullPointerException on a null separator, so a kind-2 buffer starts with text
        // set.
        commaSeparatedLiterals.getClass();
        this.text = commaSeparatedLiterals;
    }

    public LogBuffer(int kind) {
        this.kind = kind;
    }

    public LogBuffer(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    public static LogBuffer createCommaSeparated() {
        return new LogBuffer(String.valueOf(','));
    }

    /**
     * Writes nothing for an empty iterator and puts text only between elements, so a, b, c joined
     * with a comma give a,b,c; a null element throws NullPointerException.
     */
    public final void appendAll(StringBuilder to, Iterator iterator) {
        try {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                Objects.requireNonNull(next);
                Appendable append = to.append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (iterator.hasNext()) {
                    append.append(text);
                    Object next2 = iterator.next();
                    Objects.requireNonNull(next2);
                    append.append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
        } catch (IOException e4) {
            // Appendable.append declares IOException, so it must be caught even though the target
            // is a StringBuilder.
            throw new AssertionError(e4);
        }
    }

    public final String join(Collection collection) {
        Iterator it = collection.iterator();
        StringBuilder sb = new StringBuilder();
        appendAll(sb, it);
        return sb.toString();
    }

    public final void log(String message) {
        synchronized (this) {
            // A buffer made with the kind-only constructor starts with null text, which string
            // concatenation turns into the literal null at the front.
            text = text + System.currentTimeMillis() + " " + message + "\n";
        }
    }

    @Override // nl.adaptivity.xmlutil.serialization.o0
    public final String a() {
        return text;
    }

    @Override // nl.adaptivity.xmlutil.serialization.o0
    public final void k(String str) {
        text = str;
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (kind) {
            case 3:
                return text;
            default:
                return super.toString();
        }
    }

    // Builds a codec string from the profile and level bytes.
    public static LogBuffer fromCodecConfig(t data) {
        data.H(2);
        int firstByte = data.v();
        int level = firstByte >> 1;
        // Example: a first value of 10 gives level 5 (10 >> 1) and a low bit of 0; a second value
        // of 40 gives (40 >> 3) & 31 = 5, so level2 is 5.
        int level2 = (firstByte & 1) << 5 | (data.v() >> 3 & 31);
        String format;
        if (level == 4 || level == 5 || level == 7) {
            format = "dvhe";
        } else if (level == 8) {
            format = "hev1";
        } else {
            if (level != 9) {
                return null;
            }
            format = "avc3";
        }
        // The .0 separator is chosen for level2 below 10, so level2 5 gets .0 while 12 gets a
        // plain dot.
        return new LogBuffer(d.n(level2 >= 10 ? "." : ".0", level2, new StringBuilder().append(format).append(".0").append(level)), 1);
    }
}
