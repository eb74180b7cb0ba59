/*
 * Holds two AdLoader2 operands, left and right, and gives them value semantics. toString joins the
 * left side, a short decoded separator, the right side read through getRight, and a short decoded
 * closing string, all decoded by decodeBlocks. equals and hashCode combine both operands and
 * handle null on either side. As in the other classes, the static counters are stepped as side
 * effects of these methods.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.view.View;
import android.widget.ExpandableListView;

public abstract class ValuePair extends AdLoader2 {

    // Counters stepped on many calls; their parity selects alternate paths.
    public static int flowState;
    public static int flowStep = 1;

    public final AdLoader2 left;
    public final AdLoader2 right;

    public ValuePair(AdLoader2 left, AdLoader2 right) {
        this.left = left;
        this.right = right;
    }

    // Decodes the string in two-character blocks over 16 rounds.
    public static String decodeBlocks(int length, String encoded) {
        char[] input = encoded.toCharArray();
        // StringDecoder.blockIndex is static and shared, so decoding holds blockLock for the whole
        // loop.
        synchronized (StringDecoder.blockLock) {
            char[] output = new char[input.length];
            StringDecoder.blockIndex = 0;
            char[] block = new char[2];
            // Two characters are read per step, so the input length must be even.
            while (StringDecoder.blockIndex < input.length) {
                int index = StringDecoder.blockIndex;
                block[0] = input[index];
                index++;
                block[1] = input[index];
                // Each block goes through 16 rounds. sum starts at 58224 and drops by 40503 each
                // round, and char arithmetic wraps modulo 65536. Each round first updates the
                // second character from the first, then updates the first from the new second.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    char updated = (char) (high - (low + sum ^ (low << 4) + 532 ^ (low >>> 5) + 58620));
                    block[1] = updated;
                    block[0] = (char) (low - ((updated >>> 5) + 44530 ^ (updated + sum ^ (updated << 4) + 52082)));
                    sum -= 40503;
                }
                int position = StringDecoder.blockIndex;
                output[position] = block[0];
                output[position + 1] = block[1];
                StringDecoder.blockIndex = position + 2;
            }
            // Only the first length characters are returned, so length must not exceed the input
            // length.
            return new String(output, 0, length);
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        flowState = (flowStep + 125) % 128;
        // MeasureSpec.getSize(0) is 0, which gives a separator of length 1, and
        // getPackedPositionChild(0L) is -1, which gives a closing string of length 1.
        String result = builder.append(this.left.toString())
                .append(decodeBlocks(View.MeasureSpec.getSize(0) + 1, "").intern())
                .append(this.getRight().toString())
                .append(decodeBlocks(-ExpandableListView.getPackedPositionChild(0L), "").intern()).toString();
        flowStep = (flowState + 59) % 128;
        return result;
    }

    public final AdLoader2 getRight() {
        int step = flowState + 101;
        flowStep = step % 128;
        int parity = step % 2;
        AdLoader2 value = this.right;
        if (parity == 0) {
            int unused = 56 / 0;
        }
        return value;
    }

    @Override
    public int hashCode() {
        int step = flowState + 87;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        int rightHash = 0;
        // The hash is 31 * left hash + right hash, with a null side counting as 0. For example, a
        // left hash of 2 and a right hash of 5 give 67.
        int hashCode = (this.left != null ? this.left.hashCode() : 0) * 31;
        if (this.right != null) {
            flowState = (flowStep + 35) % 128;
            rightHash = this.right.hashCode();
        }
        return hashCode + rightHash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Comparing with getClass means instances of two different subclasses are never equal,
        // even when their operands match.
        if (obj == null || getClass() != obj.getClass()) {
            flowStep = (flowState + 23) % 128;
            return false;
        }

        ValuePair another = (ValuePair) obj;

        AdLoader2 anotherRight = another.right;
        AdLoader2 anotherLeft = another.left;

        boolean leftEquals;
        if (left != null) {
            flowState = (flowStep + 33) % 128;
            leftEquals = left.equals(anotherLeft);
        } else {
            leftEquals = anotherLeft == null;
        }
        if (!leftEquals) {
            int step = flowStep + 9;
            flowState = step % 128;
            if (step % 2 != 0) {
                int unused = 28 / 0;
            }
            return false;
        }

        // The right sides are compared only after the left sides match. Two null rights count as
        // equal, while a null right against a non-null one does not.
        if (right != null) {
            return right.equals(anotherRight);
        }
        if (anotherRight == null) {
            flowStep = ((flowState = (flowStep + 61) % 128) + 65) % 128;
            return true;
        }
        return false;
    }
}
