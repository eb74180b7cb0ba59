/*
 * Resolves names to classes of the myTarget ad SDK, supplies a handler map and reads the SDK
 * version for a BaseAdapter2 built with a name. findClassByName switches on the name's hash code
 * and then confirms the match by comparing the name with a string from decodeString or
 * decodeWithTable, so a hash collision alone never returns a class. Both decoders rebuild text
 * from the static altTable and lookupTable. They hold CipherBuffer locks because they keep their
 * loop cursors in CipherBuffer's static fields. The static nextState and currentState counters are
 * advanced throughout, and in a few paths their parity decides the outcome.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;

public final class MyTargetClassResolver extends BaseAdapter2 {
    /**
     * Counters kept in 0..127 by the % 128 updates; findClassByName, createHandlerMap, getVersion
     * and getRewardType update them, and some of those methods branch on their parity.
     */
    public static int nextState;
    public static int currentState = 1;
    /**
     * Read by decodeWithTable as seven rows of seven cells, with each cell at index row * 7 + col.
     */
    public static final char[] lookupTable = {};
    /**
     * decodeString copies its working characters from this table, starting at the offset given in
     * its key array.
     */
    public static final char[] altTable = {};

    public MyTargetClassResolver(String name) {
        super(name);
    }

    // Maps a class name to the matching myTarget SDK class, or null if none matches
    @Override
    public final Class findClassByName(String name) {
        nextState = (currentState + 65) % 128;
        // The hash code only preselects a case, and a null name throws NullPointerException here.
        // Each case still compares the full name with its decoded string, and a mismatch or an
        // unlisted hash returns null.
        switch (name.hashCode()) {
            case -2103294848:
                {
                    int length = (ViewConfiguration.getTapTimeout() >> 16) + 9;
                    if (name.equals(decodeWithTable("",
                            (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 104), length).intern())) {
                        return AudioData.class;
                    }
                    return null;
                }
            case -1850459313:
                if (name.equals(decodeString("", new int[]{}, false).intern())) {
                    return Reward.class;
                }
                return null;
            case -1766129765:
                if (name.equals(decodeString("", new int[]{}, false).intern())) {
                    nextState = (currentState + 1) % 128;
                    return MyTargetVersion.class;
                }
                return null;
            case -1282477456:
                if (name.equals(decodeString("", new int[]{}, false).intern())) {
                    return MyTargetManager.class;
                }
                return null;
            case -958537051:
                {
                    int length = 8 - android.os.Process.getGidForName("");
                    if (name.equals(decodeWithTable("",
                            (byte) (47 - (ViewConfiguration.getEdgeSlop() >> 16)), length).intern())) {
                        int state = currentState + 53;
                        nextState = state % 128;
                        // In this case an odd counter sum returns null even though the name
                        // matched.
                        if (state % 2 != 0) {
                            return null;
                        }
                        return VideoData.class;
                    }
                    return null;
                }
            case -609786639:
                {
                    int length = 9 - TextUtils.lastIndexOf("", '0', 0, 0);
                    if (name.equals(decodeWithTable("",
                            (byte) (35 - TextUtils.indexOf("", '0')), length).intern())) {
                        nextState = (currentState + 91) % 128;
                        return RewardedAd.class;
                    }
                    return null;
                }
            case -498709917:
                {
                    int length = 22 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (name.equals(decodeWithTable("",
                            (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 109), length).intern())) {
                        int state = nextState + 81;
                        currentState = state % 128;
                        // Here the parity test is reversed: an even sum returns null and an odd
                        // sum returns the listener class.
                        if (state % 2 == 0) {
                            return null;
                        }
                        return InterstitialAd.InterstitialAdListener.class;
                    }
                    return null;
                }
            case -393802555:
                {
                    int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 18;
                    if (name.equals(decodeWithTable("",
                            (byte) (View.combineMeasuredStates(0, 0) + 46), length).intern())) {
                        return RewardedAd.RewardedAdListener.class;
                    }
                    return null;
                }
            case 65555862:
                if (name.equals(decodeString("", new int[]{}, false).intern())) {
                    return MyTargetView.MyTargetViewListener.class;
                }
                return null;
            case 320151695:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    int length = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 14;
                    if (name.equals(decodeWithTable("",
                            (byte) (View.resolveSizeAndState(0, 0, 0) + 45), length).intern())) {
                        return InterstitialAd.class;
                    }
                    return null;
                }
            case 421929408:
                {
                    int length = Color.rgb(0, 0, 0) + 16777234;
                    float minVolume = AudioTrack.getMinVolume();
                    if (name.equals(decodeWithTable("",
                            (byte) (74 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), length).intern())) {
                        return BaseInterstitialAd.class;
                    }
                    return null;
                }
            case 448638071:
                {
                    int length = 12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    if (name.equals(decodeWithTable("",
                            (byte) (MotionEvent.axisFromString("") + 20), length).intern())) {
                        return CustomParams.class;
                    }
                    return null;
                }
            case 487251537:
                {
                    int length = TextUtils.indexOf("", "") + 14;
                    if (name.equals(decodeWithTable("",
                            (byte) (75 - View.resolveSizeAndState(0, 0, 0)), length).intern())) {
                        return MyTargetActivity.ActivityEngine.class;
                    }
                    return null;
                }
            // On a match, this case and the 1413638316 case break out of the switch and reach the
            // final return of MyTargetActivity.class.
            case 544598087:
                if (name.equals(decodeString("", new int[]{}, false).intern())) {
                    currentState = (nextState + 83) % 128;
                    break;
                }
                return null;
            case 1125320581:
                if (name.equals(decodeString("", new int[]{}, false).intern())) {
                    return ImageData.class;
                }
                return null;
            case 1146816194:
                if (name.equals(decodeString("", new int[]{}, false).intern())) {
                    int state = currentState;
                    nextState = (state + 79) % 128;
                    Class<MyTargetView> viewClass = MyTargetView.class;
                    // Both writes derive from the same saved currentState, so only the +89 value
                    // remains in nextState.
                    nextState = (state + 89) % 128;
                    return viewClass;
                }
                return null;
            case 1413638316:
                if (name.equals(decodeString("", new int[]{}, false).intern())) {
                    break;
                }
                return null;
            case 1955824356:
                if (name.equals(decodeString("", new int[]{}, false).intern())) {
                    return MyTargetView.AdSize.class;
                }
                return null;
            case 1982630644:
                {
                    int length = 5 - android.os.Process.getGidForName("");
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    if (name.equals(decodeWithTable("",
                            (byte) (37 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)), length)
                            .intern())) {
                        return BaseAd.class;
                    }
                    return null;
                }
            case 2040577055:
                if (name.equals(decodeString("", new int[]{}, false).intern())) {
                    return MyTargetConfig.class;
                }
                return null;
            default:
                return null;
        }
        // Reached only by the two cases that break after a match.
        return MyTargetActivity.class;
    }

    /**
     * Returns a new map with a single entry: the key decoded by decodeString in reversing mode,
     * mapped to a fresh MyTargetHandler.
     */
    @Override
    public final HashMap createHandlerMap() {
        HashMap map = new HashMap<>();
        map.put(decodeString("", new int[]{}, true).intern(), new MyTargetHandler());
        nextState = (currentState + 93) % 128;
        return map;
    }

    /**
     * Reads the version string from a static field of MyTargetVersion by reflection. If any
     * exception occurs, it asks ServiceLocator's resolver, cast to FieldResolver, for a second
     * decoded field name, and it returns null if that also fails.
     */
    @Override
    public final String getVersion() {
        nextState = (currentState + 19) % 128;
        String version;

        byte key;
        int length;
        String fieldName;
        try {
            Class versionClass = MyTargetVersion.class;
            length = View.MeasureSpec.getMode(0) + 7;
            key = (byte) (66 - Drawable.resolveOpacity(0, 0));
            fieldName = decodeWithTable("", key, length).intern();
            // get(null) reads a static field; a missing field, a denied access or a non-String
            // value throws, and the catch below handles each of these.
            version = (String) versionClass.getDeclaredField(fieldName).get(null);
        } catch (Exception e) {
            try {
                FieldResolver fieldResolver = (FieldResolver) ServiceLocator.instance().resolver;
                Class<MyTargetVersion> clazz = MyTargetVersion.class;
                length = 12 - TextUtils.getCapsMode("", 0, 0);
                key = (byte) (43 - TextUtils.indexOf("", "", 0, 0));
                fieldName = decodeWithTable("", key, length).intern();
                // The fallback's value is returned directly, skipping the counter update and the
                // parity check below.
                return fieldResolver.resolveField(clazz, fieldName);
            } catch (Exception e1) {
                return null;
            }
        }
        int state = nextState + 37;
        currentState = state % 128;
        // An even counter sum ends in ArithmeticException from the division by zero instead of
        // returning the version; this code sits outside the try, so the exception reaches the
        // caller.
        if (state % 2 == 0) {
            int ignored = 1 / 0;
        }

        return version;
    }

    // Rebuilds a string from altTable: bit-driven differencing, rotation, optional reversal and a shift
    public static String decodeString(String encoded, int[] k, boolean mode) {
        try {
            byte[] decBytes = encoded.getBytes("");
            synchronized (CipherBuffer.lock) {
                // Key layout: time (k[1]) is the output length, len (k[0]) the start offset into
                // altTable, shift (k[2]) the amount subtracted from each character, and count
                // (k[3]) the rotation; k needs at least four entries.
                int time = k[1];
                int len = k[0];
                int shift = k[2];
                int count = k[3];

                char[] part = new char[time];
                System.arraycopy(altTable, len, part, 0, time);
                if (decBytes != null) {
                    char[] newPart = new char[time];
                    CipherBuffer.position = 0;
                    char temp = 0;
                    do {
                        if (CipherBuffer.position >= time) {
                            break;
                        }
                        int x = 0;
                        // Each output character is twice the table character, plus 1 when the
                        // matching byte equals 1, minus the previous output character; for
                        // example, table characters 50 and 60 with bytes 0 and 1 give 100 and then
                        // 120 + 1 - 100 = 21, and decBytes must be at least time long.
                        if (decBytes[CipherBuffer.position] == 1) {
                            x = 1;
                        }
                        newPart[CipherBuffer.position] = (char) (2 * part[CipherBuffer.position] + x - temp);
                        temp = newPart[CipherBuffer.position];

                        CipherBuffer.position++;
                    } while (true);
                    part = newPart;
                }

                // Rotates left by count, which must not exceed time; for example, abcde with count
                // 2 becomes cdeab.
                if (count > 0) {
                    char[] temp = new char[time];
                    System.arraycopy(part, 0, temp, 0, time);
                    System.arraycopy(temp, 0, part, time - count, count);
                    System.arraycopy(temp, count, part, 0, time - count);
                }

                // mode true reverses the whole buffer after rotation.
                if (mode) {
                    char[] temp = new char[time];
                    CipherBuffer.position = 0;
                    do {
                        if (CipherBuffer.position >= time) {
                            break;
                        }

                        temp[CipherBuffer.position] = part[time - CipherBuffer.position - 1];
                        CipherBuffer.position++;
                    } while (true);

                    part = temp;
                }

                // Subtracts k[2] from every character; char arithmetic wraps modulo 65536.
                if (shift > 0) {
                    CipherBuffer.position = 0;
                    do {
                        if (CipherBuffer.position >= time) {
                            break;
                        }

                        part[CipherBuffer.position] -= k[2];
                        CipherBuffer.position++;
                    } while (true);
                }

                return new String(part);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes character pairs through the 7x7 lookupTable
    public static String decodeWithTable(String encoded, byte key, int count) {
        char[] encStr = encoded.toCharArray();
        synchronized (CipherBuffer.lock2) {
            char[] secTable = lookupTable;
            // The result always has exactly count characters, so encoded must supply at least
            // count characters.
            char[] resultStr = new char[count];

            int encPos = 0;
            int resultPos = 0;

            // An odd trailing character is only shifted by the key
            if (count % 2 != 0) {
                // count is decremented before either index is used, so position count - 1 is both
                // read and written; for example, count 5 handles index 4 here and leaves 4
                // characters for the pair loop.
                resultStr[--count] = (char) (encStr[count] - key);
            }

            if (count > 1) {
                CipherBuffer.index = 0;
                while (true) {
                    if (CipherBuffer.index >= count) {
                        break;
                    }

                    encPos = CipherBuffer.index;
                    resultPos = CipherBuffer.index + 1;
                    char firstSym = encStr[encPos];
                    char secondSym = encStr[resultPos];
                    char value;
                    // Identical pairs are only shifted by the key and never use the table.
                    if (firstSym == secondSym) {
                        resultStr[encPos] = (char) (firstSym - key);
                        resultStr[resultPos] = (char) (secondSym - key);
                    } else {
                        // Each character selects a cell at row c / 7 and column c % 7; for
                        // example, 17 gives row 2, column 3.
                        int firstRow = firstSym / 7;
                        int firstCol = firstSym % 7;
                        int secondRow = secondSym / 7;
                        int secondCol = secondSym % 7;

                        // Same column: both characters move up one row, and adding 6 mod 7 wraps
                        // row 0 round to 6.
                        if (firstCol == secondCol) {
                            firstRow = (firstRow + 6) % 7;
                            secondRow = (secondRow + 6) % 7;
                            value = secTable[firstRow * 7 + firstCol];
                            resultStr[encPos] = (char) value;
                            value = secTable[secondRow * 7 + secondCol];
                            resultStr[resultPos] = (char) value;
                        } else if (firstRow == secondRow) {
                            firstCol = (firstCol + 6) % 7;
                            secondCol = (secondCol + 6) % 7;
                            value = secTable[firstRow * 7 + firstCol];
                            resultStr[encPos] = (char) value;
                            value = secTable[secondRow * 7 + secondCol];
                            resultStr[resultPos] = (char) value;
                        } else {
                            value = secTable[firstRow * 7 + secondCol];
                            resultStr[encPos] = (char) value;
                            value = secTable[secondRow * 7 + firstCol];
                            resultStr[resultPos] = (char) value;
                        }
                    }

                    // Steps by two, and count is even at this point, so the pairs cover the buffer
                    // exactly.
                    CipherBuffer.index += 2;
                }
            }

            return new String(resultStr);
        }
    }

    /**
     * Returns the reward's type field, or throws NullPointerException when the counter sum is odd;
     * a null reward also throws at the field read.
     */
    public static String getRewardType(Reward reward) {
        currentState = (nextState + 75) % 128;
        String type = reward.type;
        int state = currentState + 79;
        nextState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }

        return type;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is unchecked and erased, so the throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (E) thrown;
    }
}
