/*
 * Resolves names to InMobi SDK types and values. getResolvedClass maps a name to a class,
 * getResolvedMap builds a table of entries keyed by name, and static helpers read values such as
 * ad sets, placement id or web VAST from InMobi response objects. Every name lookup runs in two
 * steps: a String.hashCode() check picks a candidate, then equals compares against a constant
 * decoded at run time by decodePairs or decodeBlocks, so a hash collision alone never selects a
 * result. Both decoders keep their cursor in static DecodeState fields and hold a lock for the
 * whole decode. Most methods also step the shared static counters branchState and branchSeed, and
 * several choose a branch from a counter's parity, so their path can depend on earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.media.ads.network.common.model.Ad;
import com.inmobi.media.ads.network.common.model.AdResponse;
import com.inmobi.media.ads.network.common.model.AdSet;
import com.inmobi.media.ads.network.common.model.ContextData;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.List;

/**
 * Extends TypeResolver with the InMobi lookups: getResolvedClass, getResolvedMap and
 * getSdkVersion. The static helpers work without an instance.
 */
public final class InMobiTypeResolver extends TypeResolver {
    /**
     * Shared by every static helper and the overrides. Each write is a sum of non-negative values
     * taken modulo 128, so the counter stays in 0..127, and several methods branch on its parity.
     */
    public static int branchState;
    /**
     * Starts at 1 and, like branchState, is rewritten as (other counter + constant) % 128. The two
     * counters feed each other, so their values depend on which methods ran before.
     */
    public static int branchSeed = 1;
    /**
     * Read by decodePairs as a 7 by 7 grid, with cell (row, col) at index row * 7 + col, so valid
     * cells are 0 to 48.
     */
    public static final char[] pairTable = {};

    /**
     * Passes AdResponse.getAdSets() back as a raw List, so callers need no generic type; a null
     * adResponse fails on the call.
     */
    public static List adSetsOf(AdResponse adResponse) {
        branchState = (branchSeed + 113) % 128;
        List<AdSet> adSets = adResponse.getAdSets();
        int i = branchState + 97;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return adSets;
    }

    /**
     * Hands back AdContainer.getDataModel() typed as Object. branchSeed + 81 sets branchState
     * before the call, and branchSeed is re-derived from branchState afterwards.
     */
    public static Object dataModelOf(AdContainer adContainer) {
        int i = branchSeed + 81;
        branchState = i % 128;
        int parity = i % 2;
        Object dataModel = adContainer.getDataModel();
        if (parity != 0) {
            int i2 = 90 / 0;
        }
        branchSeed = (branchState + 103) % 128;
        return dataModel;
    }

    /**
     * Returns the rewarded flag as the boxed Boolean that AdSet.isRewarded() gives, without
     * unboxing, so a null flag is returned as null.
     */
    public static Boolean rewardedOf(AdSet adSet) {
        int i = branchState + 11;
        branchSeed = i % 128;
        int parity = i % 2;
        Boolean isRewarded = adSet.isRewarded();
        if (parity == 0) {
            int i2 = 13 / 0;
        }
        return isRewarded;
    }

    // Decodes an embedded string by reversing a 7x7 pair substitution over pairTable.
    public static String decodePairs(String str, byte key, int length) {
        // The loop reads input by index up to length, so str must hold at least length chars.
        char[] input = str.toCharArray();
        String result;
        // DecodeState.pairIndex is a static cursor shared by all callers, so the whole decode runs
        // under pairLock; without the lock, two threads would advance the same index.
        synchronized (DecodeState.pairLock) {
            char[] table = pairTable;
            // The output is sized by the requested length, not by str.length(), so extra input
            // chars are ignored.
            char[] output = new char[length];
            // An odd length leaves one last char with no partner, which is decoded by subtracting
            // key alone; length is then made even for the pair loop. For example, length 21
            // decodes input[20] here and pairs 0..19 below.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - key);
            }
            // With length 0 or 1 nothing is left to pair, so the shared cursor is not reset.
            if (length > 1) {
                DecodeState.pairIndex = 0;
                while (true) {
                    int index = DecodeState.pairIndex;
                    // The loop ends once the cursor reaches the even length; each pass handles
                    // exactly one pair.
                    if (index >= length) {
                        break;
                    }
                    char first = input[index];
                    int next = index + 1;
                    char second = input[next];
                    // Two equal chars cannot be placed as two different grid cells, so both are
                    // shifted back by key instead of read from the table.
                    if (first == second) {
                        output[index] = (char) (first - key);
                        output[next] = (char) (second - key);
                    } else {
                        // Char codes act as grid coordinates: code 15 is row 2, column 1, and code
                        // 8 is row 1, column 1.
                        int row1 = first / 7;
                        int col1 = first % 7;
                        int row2 = second / 7;
                        int col2 = second % 7;
                        // Same column: each row moves up one with wrap, since +6 mod 7 equals -1
                        // mod 7. For codes 15 and 8, rows 2 and 1 become 1 and 0, giving cells 8
                        // and 1.
                        if (col1 == col2) {
                            row1 += 6;
                            int shiftedRow1 = row1 % 7;
                            row2 += 6;
                            int shiftedRow2 = row2 % 7;
                            output[index] = table[shiftedRow1 * 7 + col1];
                            output[next] = table[shiftedRow2 * 7 + col2];
                        } else if (row1 == row2) {
                            col1 += 6;
                            int shiftedCol1 = col1 % 7;
                            col2 += 6;
                            int shiftedCol2 = col2 % 7;
                            output[index] = table[row1 * 7 + shiftedCol1];
                            output[next] = table[row2 * 7 + shiftedCol2];
                        } else {
                            // Different row and column: the two cells swap columns and read the
                            // other corners of their rectangle. Codes 8 (row 1, col 1) and 20 (row
                            // 2, col 6) read cells 13 and 15.
                            output[index] = table[row1 * 7 + col2];
                            output[next] = table[row2 * 7 + col1];
                        }
                    }
                    // The local index and the shared cursor advance together by 2; the loop reads
                    // the shared value back at the top.
                    index += 2;
                    DecodeState.pairIndex = index;
                }
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Returns AdResponse.getPlacementId() as the boxed Long it comes in, without unboxing, so a
     * null id is returned as null.
     */
    public static Long getPlacementId(AdResponse adResponse) {
        branchSeed = (branchState + 23) % 128;
        Long placementId = adResponse.getPlacementId();
        branchSeed = (branchState + 101) % 128;
        return placementId;
    }

    // Decodes an embedded string two chars at a time with a 16-round block cipher.
    public static String decodeBlocks(int length, String str) {
        // Each step reads two chars, so str needs an even length. The length argument only trims
        // the result and must not exceed str.length().
        char[] input = str.toCharArray();
        // blockIndex is a static cursor shared with every other caller, so decoding runs under
        // blockLock; the return inside the loop also releases the lock.
        synchronized (DecodeState.blockLock) {
            char[] output = new char[input.length];
            DecodeState.blockIndex = 0;
            // A two-char working block, rewritten in place by each round and copied out after the
            // sixteenth.
            char[] block = new char[2];
            while (true) {
                int index = DecodeState.blockIndex;
                if (index >= input.length) {
                    // Only the first length chars are returned, so padding in the final block is
                    // dropped.
                    return new String(output, 0, length);
                }
                block[0] = input[index];
                index++;
                block[1] = input[index];
                // The round value starts at 58224 and drops by 40503 per round, so the rounds use
                // 58224, 17721, -22782 and so on. The sums are int, and only the final cast to
                // char keeps the low 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = block[1];
                    char low = block[0];
                    // Since + binds tighter than ^, this is (low + sum) ^ ((low << 4) + 38896) ^
                    // ((low >>> 5) + 21012), subtracted from the second char. The next line then
                    // recovers the first char from the new second char, so the two halves must be
                    // updated in this order.
                    char decoded = (char) (high - (low + sum ^ (low << 4) + 38896 ^ (low >>> 5) + 21012));
                    block[1] = decoded;
                    block[0] = (char) (low - ((decoded >>> 5) + 18139 ^ (decoded + sum ^ (decoded << 4) + 26351)));
                    sum -= 40503;
                }
                // Writes at the cursor as it stood before the pair was read; the local index was
                // bumped only to reach the second char.
                int position = DecodeState.blockIndex;
                output[position] = block[0];
                output[position + 1] = block[1];
                DecodeState.blockIndex = position + 2;
            }
        }
    }

    /**
     * Maps a name to a PlacementType. hashCode picks a candidate and equals against a decoded
     * constant confirms it. A hash hit whose equals fails, or any other string, falls through to
     * return null, and a null str fails in hashCode().
     */
    public static Enum toPlacementType(String str) {
        int hashCode = str.hashCode();
        AdContainer.RenderingProperties.PlacementType type;
        if (hashCode != -1097819034) {
            if (hashCode == 1554700484) {
                // getMinimumFlingVelocity() is far below 65536, so shifting by 16 gives 0 and the
                // length is 21.
                int length = 21 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                if (str.equals(decodePairs("",
                        (byte) (10 - TextUtils.getCapsMode("", 0, 0)), length).intern())) {
                    type = AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
                    branchSeed = (branchState + 19) % 128;
                    return type;
                }
            }
        } else if (str.equals(decodeBlocks((android.os.Process.myTid() >> 22) + 25,
                "")
                .intern())) {
            int i = branchState + 19;
            branchSeed = i % 128;
            if (i % 2 != 0) {
                return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
            }
            type = AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
            branchSeed = (branchState + 19) % 128;
            return type;
        }
        // Reached for any string that matched neither name; the counters still advance before null
        // is returned.
        int i = branchSeed + 77;
        branchState = i % 128;
        if (i % 2 != 0) {
            int i1 = 19 / 0;
        }
        return null;
    }

    /**
     * Maps a name to an AdMarkupType. Three nested labeled blocks act as a switch: breaking out of
     * a block jumps just past it, so each hash lands on its own equals check, and match records
     * which name hit.
     */
    public static Enum toMarkupType(String str) {
        int i = branchSeed + 1;
        branchState = i % 128;
        int parity = i % 2;
        // -1 means no match and leads to null below; 0, 1 and 2 select HTML, JSON and UNKNOWN.
        int match = -1;
        checked: {
            htmlCandidate: {
                jsonCandidate: {
                    if (parity != 0) {
                        int hashCode = str.hashCode();
                        int i3 = 17 / 0;
                        if (hashCode == 556003820) {
                            break htmlCandidate;
                        }
                        if (hashCode == 556062505) {
                            break jsonCandidate;
                        }
                        if (hashCode != 1382961856) {
                            break checked;
                        }
                    } else {
                        int hashCode = str.hashCode();
                        // Hash 556003820 jumps past htmlCandidate to the HTML check, 556062505
                        // jumps past jsonCandidate to the JSON check, 1382961856 falls through to
                        // the UNKNOWN check, and any other hash skips all three.
                        if (hashCode == 556003820) {
                            break htmlCandidate;
                        }
                        if (hashCode == 556062505) {
                            break jsonCandidate;
                        }
                        if (hashCode != 1382961856) {
                            break checked;
                        }
                    }
                    // Only strings with hash 1382961856 reach here. ImageFormat.getBitsPerPixel(0)
                    // is -1 for the unknown format, which makes the length 22.
                    int length = ImageFormat.getBitsPerPixel(0) + 23;
                    if (str.equals(decodePairs("",
                            (byte) (KeyEvent.keyCodeFromString("") + 125), length).intern())) {
                        branchSeed = (branchState + 125) % 128;
                        match = 2;
                    }
                    break checked;
                }
                // JSON candidate: thread CPU time is never below 0, so the three-way compare
                // against -1 yields 1 and the length is 23.
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                int length = 24 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodePairs("",
                        (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 5), length)
                        .intern())) {
                    match = 1;
                }
                break checked;
            }
            int length = 22 - TextUtils.lastIndexOf("", '0', 0, 0);
            if (str.equals(decodePairs("",
                    (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 21), length).intern())) {
                match = 0;
            }
        }
        // Match codes are turned into enum values here, after all hash checks, so every name
        // leaves through one exit.
        if (match != 0) {
            if (match != 1) {
                if (match != 2) {
                    return null;
                }
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
            }
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
        }
        AdUnit.AdMarkupType type = AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
        int i3 = branchSeed + 43;
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return type;
    }

    /**
     * Uses the same hash-then-equals scheme: three names map to DISPLAY, VIDEO and
     * UNSUPPORTED_OR_UNKNOWN. Anything else, including a hash hit whose equals fails, returns
     * null.
     */
    public static Enum toCreativeType(String str) {
        int hashCode = str.hashCode();
        if (hashCode != -2102692847) {
            if (hashCode != -1357644918) {
                if (hashCode == 235669401) {
                    // getFadingEdgeLength() >> 16 is 0 for any real edge length, so the length is
                    // 24.
                    int length = 24 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    if (str.equals(decodePairs("",
                            (byte) (32 - (ViewConfiguration.getWindowTouchSlop() >> 8)), length).intern())) {
                        return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
                    }
                }
            } else {
                int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22;
                if (str.equals(decodePairs("",
                        (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 16), length).intern())) {
                    branchState = (branchSeed + 1) % 128;
                    AdUnit.AdCreativeType type = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
                    int i1 = branchSeed + 41;
                    branchState = i1 % 128;
                    if (i1 % 2 != 0) {
                        throw null;
                    }
                    return type;
                }
            }
        } else {
            // complexToFloat(0) is 0.0, so the compare yields 0 and the length is 24.
            float complexToFloat = TypedValue.complexToFloat(0);
            if (str.equals(decodeBlocks(24 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                    "")
                    .intern())) {
                // One expression steps branchState from branchSeed, then branchSeed from the new
                // branchState.
                branchSeed = ((branchState = (branchSeed + 15) % 128) + 79) % 128;
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
            }
        }
        return null;
    }

    /**
     * Returns Ad.getWebVast() unchanged; branchSeed + 93 sets branchState before the call.
     */
    public static String webVastOf(Ad ad) {
        int i = branchSeed + 93;
        branchState = i % 128;
        int parity = i % 2;
        String webVast = ad.getWebVast();
        if (parity != 0) {
            int i2 = 92 / 0;
        }
        return webVast;
    }

    /**
     * Resolves a name to an InMobi class in two passes. The first switch turns the string's hash,
     * confirmed by equals against a decoded constant, into an index; the second maps that index to
     * a class. Unknown names, hash hits that fail equals, and indices with no case return null.
     */
    @Override // com.ironsource.adqualitysdk.sdk.resolver.TypeResolver
    public final Class getResolvedClass(String str) {
        // -1 marks no match. Some names share a class: 0 and 1 both give InMobiAdActivity from
        // com.inmobi.rendering, while 2 and 3 give the one in com.inmobi.ads.rendering.
        int index;
        switch (str.hashCode()) {
            case -2044438337:
                if (str.equals(decodeBlocks(18 - TextUtils.lastIndexOf("", '0', 0),
                        "")
                        .intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -1769689844:
                {
                    // getEdgeSlop() >> 16 is 0 for real slop values, so the length is 9, and the
                    // key is Color.blue(0) + 1 = 2.
                    int length = 9 - (ViewConfiguration.getEdgeSlop() >> 16);
                    if (str.equals(decodePairs("", (byte) (Color.blue(0) + 1), length).intern())) {
                        int i2 = branchState + 119;
                        branchSeed = i2 % 128;
                        index = i2 % 2 == 0 ? 49 : 12;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1716191362:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 11;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (str.equals(decodePairs("",
                            (byte) (117 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), length).intern())) {
                        branchState = (branchSeed + 85) % 128;
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1405271692:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(decodeBlocks(26 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            "")
                            .intern())) {
                        index = 16;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1401317165:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // uptimeMillis counts from boot and is positive, so the sign is 1 and the
                    // length is 18.
                    if (str.equals(decodeBlocks((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17,
                            "")
                            .intern())) {
                        index = 20;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -1304544044:
                if (str.equals(decodeBlocks(ExpandableListView.getPackedPositionChild(0L) + 22,
                        "")
                        .intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            case -1062227179:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The same sign step gives 1 + 36, so the length is 37.
                    int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 36;
                    if (str.equals(decodePairs("",
                            (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 56), length).intern())) {
                        branchSeed = (branchState + 23) % 128;
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -808014786:
                if (str.equals(decodeBlocks(15 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        "")
                        .intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case -595852006:
                if (str.equals(decodeBlocks(12 - (ViewConfiguration.getScrollBarSize() >> 8),
                        "").intern())) {
                    int i1 = branchSeed + 5;
                    branchState = i1 % 128;
                    index = i1 % 2 != 0 ? 87 : 10;
                    break;
                }
                index = -1;
                break;
            case -560158238:
                // Color.argb(0, 0, 0, 0) packs to 0, leaving a length of 18.
                if (str.equals(decodeBlocks(18 - Color.argb(0, 0, 0, 0),
                        "")
                        .intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -541364416:
                // Color.blue(0) is 0, so the length here is 16.
                if (str.equals(decodeBlocks(16 - Color.blue(0),
                        "")
                        .intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -520974940:
                {
                    int length = 58 - AndroidCharacter.getMirror('0');
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (str.equals(decodePairs("",
                            (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 79), length)
                            .intern())) {
                        index = 21;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -235933147:
                {
                    int length = 11 - (byte) KeyEvent.getModifierMetaStateMask();
                    if (str.equals(decodePairs("",
                            (byte) (43 - KeyEvent.getDeadChar(0, 0)), length).intern())) {
                        branchSeed = (branchState + 77) % 128;
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -204096109:
                {
                    int length = 41 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    if (str.equals(decodePairs("",
                            (byte) (96 - (byte) KeyEvent.getModifierMetaStateMask()), length).intern())) {
                        branchState = (branchSeed + 47) % 128;
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -93733047:
                {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    if (str.equals(decodeBlocks((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 14,
                            "")
                            .intern())) {
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -32161126:
                if (str.equals(decodeBlocks(TextUtils.getOffsetBefore("", 0) + 18,
                        "")
                        .intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 2115:
                {
                    // getPackedPositionForGroup(0) packs group type 0 and position 0 into 0, so
                    // the sign is 0 and the length is 2.
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (str.equals(decodeBlocks(2 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            "").intern())) {
                        int i1 = branchSeed + 115;
                        branchState = i1 % 128;
                        index = i1 % 2 != 0 ? 46 : 23;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 63090975:
                // MeasureSpec.getSize(0) is 0, giving a length of 5.
                if (str.equals(decodeBlocks(View.MeasureSpec.getSize(0) + 5, "").intern())) {
                    index = 22;
                    break;
                }
                index = -1;
                break;
            case 99044255:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int length = 13 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    if (str.equals(decodePairs("",
                            (byte) (81 - (ViewConfiguration.getEdgeSlop() >> 16)), length).intern())) {
                        index = 8;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 515339810:
                if (str.equals(decodeBlocks(10 - (ViewConfiguration.getTapTimeout() >> 16),
                        "").intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 957243679:
                if (str.equals(decodeBlocks(TextUtils.getTrimmedLength("") + 21,
                        "")
                        .intern())) {
                    int i1 = branchSeed + 59;
                    branchState = i1 % 128;
                    if (i1 % 2 != 0) {
                        index = 19;
                        break;
                    }
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 1228411167:
                {
                    // getThreadPriority(0) reads the calling thread, whose priority lies in
                    // -20..19. Adding 20 gives 0..39, and shifting by 6 gives 0, so the length is
                    // 27.
                    int length = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 27;
                    if (str.equals(decodePairs("",
                            (byte) (125 - KeyEvent.keyCodeFromString("")), length).intern())) {
                        index = 17;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1564529113:
                // resolveSize with an UNSPECIFIED spec of 0 returns the size 0, giving a length of
                // 11.
                if (str.equals(decodeBlocks(View.resolveSize(0, 0) + 11,
                        "").intern())) {
                    int i1 = branchState + 27;
                    branchSeed = i1 % 128;
                    index = i1 % 2 == 0 ? 70 : 24;
                    break;
                }
                index = -1;
                break;
            case 1955888231:
                // getMaximumFlingVelocity() is well under 65536, so shifting by 16 gives 0 and the
                // length is 6.
                if (str.equals(decodeBlocks(6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        "").intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case 2035398868:
                {
                    int length = TextUtils.indexOf("", "", 0, 0) + 9;
                    if (str.equals(decodePairs("",
                            (byte) ((android.os.Process.myTid() >> 22) + 14), length).intern())) {
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                }
            default:
                index = -1;
                break;
        }
        // Second pass: any index without a case here, including -1, returns null.
        switch (index) {
            case 0:
            case 1:
                return InMobiAdActivity.class;
            case 2:
            case 3:
                return com.inmobi.ads.rendering.InMobiAdActivity.class;
            case 4:
                return NativeVideoView.class;
            case 5:
                return AdUnit.AdMarkupType.class;
            case 6:
                return AdContainer.class;
            case 7:
                {
                    Class resolved = AdContainer.RenderingProperties.class;
                    int i1 = branchState + 9;
                    branchSeed = i1 % 128;
                    if (i1 % 2 == 0) {
                        throw null;
                    }
                    return resolved;
                }
            case 8:
                return AdContainer.RenderingProperties.PlacementType.class;
            case 9:
                return AdContainer.EventType.class;
            case 10:
                return InMobiBanner.class;
            case 11:
                return InMobiInterstitial.class;
            case 12:
                return InMobiSdk.class;
            case 13:
                return InMobiAdRequest.class;
            case 14:
                return ViewableAd.class;
            case 15:
                return AdUnit.class;
            case 16:
                return NativeRecyclerViewAdapter.class;
            case 17:
                return InterstitialAdEventListener.class;
            case 18:
                return BannerAdEventListener.class;
            case 19:
                return NativeAdEventListener.class;
            case 20:
                return VideoEventListener.class;
            case 21:
                return AdResponse.class;
            case 22:
                return AdSet.class;
            case 23:
                return Ad.class;
            case 24:
                return ContextData.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on each call with thirteen put calls keyed by decoded names. The
     * HandlerEntry values carry the codes 0 through 9, each once; two ProviderEntry values carry
     * 28 and 29; and one key maps to a NoOpHandler. If a key repeated, only its later value would
     * be kept.
     */
    @Override // com.ironsource.adqualitysdk.sdk.resolver.TypeResolver
    public final HashMap getResolvedMap() {
        HashMap map = new HashMap<>();
        map.put(decodeBlocks((ViewConfiguration.getKeyRepeatDelay() >> 16) + 20,
                "")
                .intern(), new HandlerEntry(2));
        // PointF.length(0, 0) is 0.0, so the sign is 0 and the length is 19.
        float length = PointF.length(0.0F, 0.0F);
        map.put(decodeBlocks((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 19,
                "")
                .intern(), new HandlerEntry(9));
        map.put(decodeBlocks(Color.blue(0) + 12, "")
                .intern(), new NoOpHandler());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never below 0, so compared with -1 it yields 1 and the length is 17.
        int i = 18 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        // '0' has no mirror form, so getMirror returns it unchanged (48) and the key is 97.
        map.put(decodePairs("",
                (byte) (AndroidCharacter.getMirror('0') + 49), i).intern(), new HandlerEntry(6));
        int i1 = TextUtils.lastIndexOf("", '0', 0, 0) + 15;
        map.put(decodePairs("",
                (byte) (TextUtils.getOffsetAfter("", 0) + 103), i1).intern(), new HandlerEntry(8));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decodeBlocks((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 9,
                "").intern(), new HandlerEntry(7));
        map.put(decodeBlocks((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10,
                "").intern(), new HandlerEntry(0));
        int i2 = (ViewConfiguration.getTouchSlop() >> 8) + 6;
        map.put(decodePairs("", (byte) (7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), i2)
                .intern(), new ProviderEntry(28));
        map.put(decodeBlocks(TextUtils.getOffsetBefore("", 0) + 14,
                "").intern(),
                new ProviderEntry(29));
        map.put(decodeBlocks(9 - ExpandableListView.getPackedPositionChild(0L),
                "").intern(), new HandlerEntry(3));
        float complexToFloat = TypedValue.complexToFloat(0);
        int i3 = 10 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        map.put(decodePairs("", (byte) (37 - ImageFormat.getBitsPerPixel(0)), i3)
                .intern(), new HandlerEntry(4));
        int i4 = 13 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        map.put(decodePairs("",
                (byte) (102 - (ViewConfiguration.getPressedStateDuration() >> 16)), i4).intern(), new HandlerEntry(5));
        int i5 = 20 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        map.put(decodePairs("",
                (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 25), i5).intern(),
                new HandlerEntry(1));
        // Only branchState is stepped after the puts; the keys and values do not read either
        // counter.
        branchState = (branchSeed + 25) % 128;
        return map;
    }

    /**
     * Reports the InMobi SDK's version string as InMobiSdk.getVersion() returns it.
     */
    @Override // com.ironsource.adqualitysdk.sdk.resolver.TypeResolver
    public final String getSdkVersion() {
        branchState = (branchSeed + 67) % 128;
        String version = InMobiSdk.getVersion();
        int i = branchState + 59;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            int i1 = 4 / 0;
        }
        return version;
    }

    /**
     * Passes str straight to TypeResolver; no InMobi class is touched until a resolver method
     * runs.
     */
    public InMobiTypeResolver(String str) {
        super(str);
    }
}
