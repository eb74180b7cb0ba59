/*
 * Resolves string identifiers to classes of the Amazon APS and DTB ad SDKs, reports and parses the
 * SDK version, and builds a name-to-handler map for the base adapter. Every identifier, regex and
 * map key is produced at runtime by decodeString, which XORs a slice of the shared encodedStrings
 * table with a per-call key. The offset, length and key for each slice come from platform calls
 * that, for zero or empty input, give fixed results, so each call site always reads the same
 * slice. decodeString serialises all callers on ArgumentReader.lock because it keeps its loop
 * index in the shared ArgumentReader.index field. The remaining static helpers pass SDK values
 * straight through to callers, while most methods also advance the two static counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.resolver;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class AmazonAdClassResolver extends BaseAdapter2 {

    // Counters that only steer the opaque branches below.
    public static int rotatingIndex;
    /**
     * Starts at 1 so that its first sum with rotatingIndex differs from rotatingIndex's own; both
     * counters are plain statics with no synchronisation, so concurrent callers can interleave
     * their updates.
     */
    public static int rotatingIndexNext = 1;
    /**
     * Holds 1191 encoded characters; decodeString reads slices of it by offset and length, and
     * every slice used in this class ends at or before index 1191.
     */
    public static final char[] encodedStrings;
    /**
     * Multiplied by the character index in decodeString; because the result is narrowed to a char,
     * only the low 16 bits of each product affect the output.
     */
    public static final long decodeKey;

    static {
        // Loads the encoded character table from a packed ISO-8859-1 string.
        char[] chars = new char[1191];
        // The array length 1191 passed here must match the allocation above, since decodeString
        // indexes into this array without bounds checks of its own.
        com.google.android.gms.internal.consent_sdk.a.j("",
                "ISO-8859-1", chars, 0, 1191);
        encodedStrings = chars;
        decodeKey = 4457321552038477396L;
    }

    /**
     * Passes the identifier straight to BaseAdapter2 and adds no state of its own.
     */
    public AmazonAdClassResolver(String str) {
        super(str);
    }

    /**
     * Returns the version string reported by AdRegistration, advancing the shared counters on the
     * way.
     */
    @Override
    public final String getVersion() {
        int step = rotatingIndex + 67;
        rotatingIndexNext = step % 128;
        if (step % 2 == 0) {
            AdRegistration.getVersion();
            throw null;
        }
        String version = AdRegistration.getVersion();
        rotatingIndex = (rotatingIndexNext + 77) % 128;
        return version;
    }

    /**
     * Extracts the first capture group of the SDK version using a regex decoded from the table,
     * returning null when the whole version does not match.
     */
    @Override
    public final String parseVersion() {
        rotatingIndex = (rotatingIndexNext + 101) % 128;
        String identifier = getVersion();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign of a non-negative timeout is 0 or 1, so the key becomes 0xFFFF or 0 after
        // subtracting 1 and narrowing to char.
        char key = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        // resolveSize(0, 0) yields 0 and the length works out to 13, so the pattern is the
        // 13-character slice at the start of the table; it is compiled afresh on every call.
        Pattern pattern = Pattern.compile(decodeString(View.resolveSize(0, 0), 13 - (ViewConfiguration.getScrollBarSize() >> 8), key).intern());
        Matcher matcher = pattern.matcher(identifier);
        // matches() requires the whole version string to fit the pattern, not just a prefix,
        // before group 1 is read.
        if (matcher.matches()) {
            return matcher.group(1);
        }
        rotatingIndex = (rotatingIndexNext + 51) % 128;
        return null;
    }

    /**
     * Maps an identifier to an SDK class in two steps: the switch on hashCode picks a candidate,
     * then equals against a freshly decoded name confirms it, so a different string that only
     * shares the hash still gets null.
     */
    @Override
    public final Class resolveClass(String str) {
        // Unknown hashes go to default and give null; two cases break out of the switch instead of
        // returning, and both end at the ApsAdActivity return after the switch.
        switch (str.hashCode()) {
            case -2137858584: {
                char key = (char) (8538 - ExpandableListView.getPackedPositionType(0L));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 203, 11 - TextUtils.getCapsMode("", 0, 0), key).intern())) {
                    rotatingIndex = (rotatingIndexNext + 101) % 128;
                    return DTBAdLoader.class;
                }
                return null;
            }
            // Worked trace: Color.blue(0) is 0, so the offset is 673, and
            // getPackedPositionForGroup(0) is 0, so its sign is 0 and the length is 15; the name
            // compared is the 15-character slice starting at 673.
            case -2133119933: {
                char key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                int offset = Color.blue(0) + 673;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeString(offset, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15, key).intern())) {
                    return ApsAdController.class;
                }
                return null;
            }
            // Color.red(0) and resolveSize(0, 0) are both 0, giving offset 482 and length 13 for
            // the decoded name.
            case -1987686071: {
                char key = (char) (ExpandableListView.getPackedPositionGroup(0L) + 42930);
                if (str.equals(decodeString(482 - Color.red(0), View.resolveSize(0, 0) + 13, key).intern())) {
                    int step = rotatingIndexNext + 47;
                    rotatingIndex = step % 128;
                    if (step % 2 != 0) {
                        return null;
                    }
                    return DTBAdListener.class;
                }
                return null;
            }
            case -1885106463: {
                char key = (char) (View.resolveSizeAndState(0, 0, 0) + 49370);
                if (str.equals(decodeString(27 - TextUtils.getCapsMode("", 0, 0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 11, key).intern())) {
                    return DTBActivity.class;
                }
                return null;
            }
            case -1879113962: {
                char key = (char) (29878 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeString(281 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), Drawable.resolveOpacity(0, 0) + 9, key).intern())) {
                    return DTBAdSize.class;
                }
                return null;
            }
            case -1879025222: {
                char key = (char) View.resolveSizeAndState(0, 0, 0);
                if (str.equals(decodeString(TextUtils.lastIndexOf("", '0') + 241, (byte) KeyEvent.getModifierMetaStateMask() + 10, key).intern())) {
                    return DTBAdView.class;
                }
                return null;
            }
            case -1554728876: {
                char key = (char) (TextUtils.indexOf("", '0', 0) + 44273);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeString((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 93, 45 - TextUtils.getOffsetAfter("", 0), key).intern())) {
                    rotatingIndexNext = (rotatingIndex + 21) % 128;
                    return DTBInterstitialActivity.class;
                }
                return null;
            }
            case -1464660218: {
                char key = (char) (AndroidCharacter.getMirror('0') + 11016);
                if (str.equals(decodeString(TextUtils.lastIndexOf("", '0') + 395, 28 - ExpandableListView.getPackedPositionChild(0L), key).intern())) {
                    return DTBAdBaseInterstitialListener.class;
                }
                return null;
            }
            case -1358954558: {
                char key = (char) (56603 - ExpandableListView.getPackedPositionType(0L));
                float maxVolume = AudioTrack.getMaxVolume();
                if (str.equals(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 310, Color.alpha(0) + 15, key).intern())) {
                    return DTBFetchFactory.class;
                }
                return null;
            }
            case -1293925587: {
                char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                if (str.equals(decodeString(71 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), MotionEvent.axisFromString("") + 24, key).intern())) {
                    return DTBInterstitialActivity.class;
                }
                return null;
            }
            case -1291566264: {
                long keyPosition = ExpandableListView.getPackedPositionForGroup(0);
                char key = (char) (keyPosition < 0L ? -1 : keyPosition == 0L ? 0 : 1);
                long offsetPosition = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeString((offsetPosition < 0L ? -1 : offsetPosition == 0L ? 0 : 1) + 741, 11 - MotionEvent.axisFromString(""), key).intern())) {
                    return ApsAdRequest.class;
                }
                return null;
            }
            case -1092884085: {
                char key = (char) Color.green(0);
                if (str.equals(decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 152, (ViewConfiguration.getScrollBarSize() >> 8) + 35, key).intern())) {
                    return DTBAdActivity.class;
                }
                return null;
            }
            // Matching identifiers here update rotatingIndexNext from rotatingIndex before the
            // class is chosen.
            case -1090060454: {
                char key = (char) (25656 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                if (str.equals(decodeString(215 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 12 - TextUtils.indexOf("", ""), key).intern())) {
                    int step = rotatingIndex + 65;
                    rotatingIndexNext = step % 128;
                    if (step % 2 == 0) {
                        return ApsAdRequest.class;
                    }
                    return DTBAdRequest.class;
                }
                return null;
            }
            // uptimeMillis is positive on a running device, so the key is 1 - 1 = 0; the returned
            // FetchManagerMap is a class from this package rather than from the SDK.
            case -832298225: {
                long uptimeMillis = SystemClock.uptimeMillis();
                char key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                if (str.equals(decodeString(495 - KeyEvent.normalizeMetaState(0), (Process.getThreadPriority(0) + 20 >> 6) + 16, key).intern())) {
                    rotatingIndexNext = (rotatingIndex + 1) % 128;
                    return FetchManagerMap.class;
                }
                return null;
            }
            case -791598050: {
                char key = (char) (56858 - ExpandableListView.getPackedPositionChild(0L));
                if (str.equals(decodeString(TextUtils.indexOf("", '0', 0) + 722, 11 - TextUtils.getTrimmedLength(""), key).intern())) {
                    return ApsAdFormat.class;
                }
                return null;
            }
            case -723985259: {
                char key = (char) (KeyEvent.getDeadChar(0, 0) + 17020);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (str.equals(decodeString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 340, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 11, key).intern())) {
                    rotatingIndex = (rotatingIndexNext + 9) % 128;
                    return DTBRenderer.class;
                }
                return null;
            }
            case -696695160: {
                char key = (char) (17846 - View.MeasureSpec.getSize(0));
                int offset = (Process.myTid() >> 22) + 38;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeString(offset, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 33, key).intern())) {
                    return DTBActivity.class;
                }
                return null;
            }
            case -694845532: {
                char key = (char) (16996 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 139;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (str.equals(decodeString(offset, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 12, key).intern())) {
                    rotatingIndex = (rotatingIndexNext + 75) % 128;
                    return DTBAdActivity.class;
                }
                return null;
            }
            case -466918522: {
                char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int offset = View.combineMeasuredStates(0, 0) + 371;
                float length = PointF.length(0.0F, 0.0F);
                if (str.equals(decodeString(offset, 23 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), key).intern())) {
                    return DTBAdBaseBannerListener.class;
                }
                return null;
            }
            case -341719851: {
                char key = (char) (19538 - ExpandableListView.getPackedPositionChild(0L));
                if (str.equals(decodeString(352 - View.MeasureSpec.getMode(0), (Process.myPid() >> 22) + 19, key).intern())) {
                    return DTBAdBannerListener.class;
                }
                return null;
            }
            // This case returns VideoImpressionHandler, a class from this package, instead of an
            // SDK type.
            case -300800492: {
                char key = (char) View.combineMeasuredStates(0, 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeString(511 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), ExpandableListView.getPackedPositionType(0L) + 17, key).intern())) {
                    return VideoImpressionHandler.class;
                }
                return null;
            }
            case -197992833: {
                char key = (char) (-1 - TextUtils.indexOf("", '0'));
                if (str.equals(decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 528, (ViewConfiguration.getFadingEdgeLength() >> 16) + 23, key).intern())) {
                    return ApsInterstitialActivity.class;
                }
                return null;
            }
            case -27446238: {
                char key = (char) (17774 - TextUtils.indexOf("", "", 0, 0));
                if (str.equals(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 436, TextUtils.lastIndexOf("", '0') + 22, key).intern())) {
                    return DTBAdExpandedListener.class;
                }
                return null;
            }
            // Color.blue(0) is 0 and the shifted key-repeat delay is 0, so this identifier is a
            // 3-character slice starting at 664 minus the bits-per-pixel value for format 0.
            case 66052: {
                char key = (char) (Color.blue(0) + 50904);
                if (str.equals(decodeString(664 - ImageFormat.getBitsPerPixel(0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3, key).intern())) {
                    return Aps.class;
                }
                return null;
            }
            case 63478087: {
                char key = (char) (3328 - AndroidCharacter.getMirror('0'));
                if (str.equals(decodeString(668 - View.resolveSizeAndState(0, 0, 0), 5 - (ViewConfiguration.getTapTimeout() >> 16), key).intern())) {
                    return ApsAd.class;
                }
                return null;
            }
            case 355568411: {
                char key = (char) (56672 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                if (str.equals(decodeString(TextUtils.indexOf("", "") + 688, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13, key).intern())) {
                    return ApsAdListener.class;
                }
                return null;
            }
            case 568188517: {
                char key = (char) KeyEvent.getDeadChar(0, 0);
                if (str.equals(decodeString(Process.getGidForName("") + 327, 15 - Color.blue(0), key).intern())) {
                    return DTBFetchManager.class;
                }
                return null;
            }
            case 620798166: {
                char key = (char) (1779 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                if (str.equals(decodeString(Drawable.resolveOpacity(0, 0) + 227, AndroidCharacter.getMirror('0') - 35, key).intern())) {
                    return DTBAdResponse.class;
                }
                return null;
            }
            case 788901082: {
                char key = (char) (44711 - TextUtils.lastIndexOf("", '0'));
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeString(423 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), 13 - Drawable.resolveOpacity(0, 0), key).intern())) {
                    return DTBAdCallback.class;
                }
                return null;
            }
            // indexOf("", '0', 0, 0) is -1, so the offset becomes 13; the compared name then runs
            // 14 or 15 characters depending on the sign of the zoom timeout.
            case 1036908700: {
                char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                int offset = 12 - TextUtils.indexOf("", '0', 0, 0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (str.equals(decodeString(offset, 15 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), key).intern())) {
                    return AdRegistration.class;
                }
                return null;
            }
            // A match breaks out of the switch rather than returning here, so this identifier
            // resolves to ApsAdActivity through the final return.
            case 1251356764: {
                char key = (char) (12689 - TextUtils.indexOf("", '0', 0, 0));
                int offset = AndroidCharacter.getMirror('0') + 567;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (str.equals(decodeString(offset, 41 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), key).intern())) {
                    break;
                }
                return null;
            }
            case 1306698049: {
                char key = (char) (TextUtils.getOffsetBefore("", 0) + 61134);
                if (str.equals(decodeString(187 - Color.green(0), TextUtils.lastIndexOf("", '0', 0, 0) + 18, key).intern())) {
                    return DTBAdInterstitial.class;
                }
                return null;
            }
            case 1328085269: {
                char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (str.equals(decodeString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 456, 25 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), key).intern())) {
                    int step = rotatingIndexNext + 7;
                    rotatingIndex = step % 128;
                    if (step % 2 != 0) {
                        return DTBAdBaseBannerListener.class;
                    }
                    return DTBAdInterstitialListener.class;
                }
                return null;
            }
            case 1340383521: {
                char key = (char) (1756 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                if (str.equals(decodeString(731 - Process.getGidForName(""), 9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), key).intern())) {
                    int step = rotatingIndexNext + 121;
                    rotatingIndex = step % 128;
                    if (step % 2 != 0) {
                        return DTBAdActivity.class;
                    }
                    return ApsAdType.class;
                }
                return null;
            }
            case 1340427404: {
                char key = (char) Color.argb(0, 0, 0, 0);
                float minVolume = AudioTrack.getMinVolume();
                if (str.equals(decodeString(656 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 8 - TextUtils.lastIndexOf("", '0'), key).intern())) {
                    return ApsAdView.class;
                }
                return null;
            }
            case 1600627740: {
                char key = (char) View.getDefaultSize(0, 0);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 701, 20 - TextUtils.indexOf("", "", 0, 0), key).intern())) {
                    return ApsAdRequestListener.class;
                }
                return null;
            }
            // Like the other breaking case, a match advances rotatingIndexNext and then falls
            // through to the ApsAdActivity return below the switch.
            case 1648408950: {
                char key = (char) (29091 - Color.argb(0, 0, 0, 0));
                if (str.equals(decodeString(TextUtils.indexOf("", '0') + 603, View.getDefaultSize(0, 0) + 13, key).intern())) {
                    rotatingIndexNext = (rotatingIndex + 33) % 128;
                    break;
                }
                return null;
            }
            case 1713728997: {
                char key = (char) TextUtils.getCapsMode("", 0, 0);
                if (str.equals(decodeString(551 - Color.argb(0, 0, 0, 0), 50 - ImageFormat.getBitsPerPixel(0), key).intern())) {
                    return ApsInterstitialActivity.class;
                }
                return null;
            }
            case 2019413793: {
                char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                if (str.equals(decodeString((Process.getThreadPriority(0) + 20 >> 6) + 249, 30 - (byte) KeyEvent.getModifierMetaStateMask(), key).intern())) {
                    return DTBAdView.class;
                }
                return null;
            }
            case 2144664800: {
                char key = (char) (AndroidCharacter.getMirror('0') + 46670);
                int offset = 289 - TextUtils.getCapsMode("", 0, 0);
                long elapsedCpuTime = Process.getElapsedCpuTime();
                if (str.equals(decodeString(offset, 23 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), key).intern())) {
                    return DTBAdViewSupportClient.class;
                }
                return null;
            }
            // Any hash not listed, including those of identifiers this resolver does not know,
            // yields null.
            default:
                return null;
        }
        // Reached only by the two cases that break on a successful name match.
        return ApsAdActivity.class;
    }

    /**
     * Builds a fresh map on each call from 23 decoded keys to handler objects; the keys are
     * decoded from back-to-back slices of the table.
     */
    @Override
    public final HashMap buildTypeMap() {
        HashMap hashMap = new HashMap<>();
        // With the shifted values at 0, the slices start at 753 and chain end to end: 753 plus 9
        // gives 762, 762 plus 23 gives 785, and so on, until the last slice of length 9 at 1182
        // ends exactly at 1191.
        char key = (char) (42412 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the offset works out
        // to -16777216 + 16777969 = 753.
        hashMap.put(decodeString(Color.rgb(0, 0, 0) + 16777969, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9, key).intern(),
                new ImpressionHandler(3));
        key = (char) (31620 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        int offset = ImageFormat.getBitsPerPixel(0) + 763;
        float complexToFloat = TypedValue.complexToFloat(0);
        // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so the offset is 762,
        // right where the previous 9-character key ends.
        hashMap.put(decodeString(offset, 23 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), key).intern(), new IndexedHolder(18));
        key = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        hashMap.put(decodeString((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 785,
                18 - (Process.myTid() >> 22), key).intern(), new IndexedHolder(26));
        key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        offset = 803 - Gravity.getAbsoluteGravity(0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is compared with -1 rather than 0, so any non-negative reading
        // adds 1 and gives a 23-character key.
        hashMap.put(decodeString(offset, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 22, key).intern(),
                new IndexedHolder(28));
        long uptimeMillis = SystemClock.uptimeMillis();
        key = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        hashMap.put(decodeString(826 - KeyEvent.normalizeMetaState(0), 26 - View.resolveSize(0, 0), key).intern(), new IndexedHolder(24));
        key = (char) (TextUtils.indexOf("", '0', 0) + 1);
        // The ImpressionHandler arguments across this map cover 0 through 8 once each and the
        // IndexedHolder arguments cover 18 through 29 once each, so no two entries share a handler
        // index.
        hashMap.put(decodeString(KeyEvent.normalizeMetaState(0) + 852, TextUtils.lastIndexOf("", '0', 0, 0) + 26, key).intern(),
                new IndexedHolder(25));
        key = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 64234);
        offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 877;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        hashMap.put(decodeString(offset, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 28, key).intern(),
                new ImpressionHandler(0));
        key = (char) (37331 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        float maxVolume = AudioTrack.getMaxVolume();
        hashMap.put(decodeString(906 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (Process.myPid() >> 22) + 37,
                key).intern(), new ImpressionHandler(1));
        key = (char) TextUtils.indexOf("", "");
        hashMap.put(decodeString(942 - (ViewConfiguration.getEdgeSlop() >> 16), View.getDefaultSize(0, 0) + 16, key).intern(),
                new IndexedHolder(29));
        key = (char) (Drawable.resolveOpacity(0, 0) + 35810);
        complexToFloat = TypedValue.complexToFloat(0);
        hashMap.put(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 958,
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 23, key).intern(), new ImpressionHandler(5));
        key = (char) (TextUtils.indexOf("", '0', 0) + 1);
        offset = View.combineMeasuredStates(0, 0) + 981;
        float minVolume = AudioTrack.getMinVolume();
        hashMap.put(decodeString(offset, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 17, key).intern(), new ImpressionHandler(4));
        key = (char) View.MeasureSpec.getMode(0);
        hashMap.put(decodeString(998 - (ViewConfiguration.getKeyRepeatDelay() >> 16), 15 - KeyEvent.normalizeMetaState(0), key)
                .intern(), new IndexedHolder(27));
        key = (char) (12466 - (byte) KeyEvent.getModifierMetaStateMask());
        hashMap.put(decodeString(1013 - Color.blue(0), 20 - Color.blue(0), key).intern(), new ImpressionHandler(2));
        key = (char) Color.green(0);
        complexToFloat = TypedValue.complexToFloat(0);
        hashMap.put(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1033,
                21 - TextUtils.indexOf("", '0'), key).intern(), new ImpressionHandler(8));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        key = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        // This key and the next are built before their values because each ResolverBinding needs
        // its owner set to this resolver before it is stored.
        String bindingName = decodeString(Color.green(0) + 1055, ExpandableListView.getPackedPositionType(0L) + 30, key).intern();
        ResolverBinding resolverBinding = new ResolverBinding(1);
        // Gives the binding a back-reference to this resolver; ResolverBinding(1) and
        // ResolverBinding(0) both get the same owner.
        resolverBinding.owner = this;
        hashMap.put(bindingName, resolverBinding);
        key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        String secondBindingName = decodeString(TextUtils.getTrimmedLength("") + 1085, ExpandableListView.getPackedPositionChild(0L) + 24, key)
                .intern();
        ResolverBinding resolverBinding2 = new ResolverBinding(0);
        resolverBinding2.owner = this;
        hashMap.put(secondBindingName, resolverBinding2);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        key = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 27618);
        offset = 1108 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // ScrollFriction is positive, so 1 is subtracted from 16 and the key is 15 characters
        // long, starting at 1108.
        hashMap.put(decodeString(offset, 16 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), key).intern(), new ImpressionHandler(7));
        key = (char) (65153 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        hashMap.put(decodeString(1123 - (Process.getThreadPriority(0) + 20 >> 6), 10 - (Process.myTid() >> 22),
                key).intern(), new ImpressionHandler(6));
        key = (char) (ViewConfiguration.getTouchSlop() >> 8);
        hashMap.put(decodeString(1133 - TextUtils.getOffsetAfter("", 0), Gravity.getAbsoluteGravity(0, 0) + 13, key).intern(),
                new IndexedHolder(20));
        key = (char) (11608 - (ViewConfiguration.getTouchSlop() >> 8));
        offset = (Process.myPid() >> 22) + 1146;
        uptimeMillis = SystemClock.uptimeMillis();
        hashMap.put(decodeString(offset, 12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), key).intern(), new IndexedHolder(22));
        key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        hashMap.put(decodeString((Process.myTid() >> 22) + 1157, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 14, key)
                .intern(), new IndexedHolder(19));
        key = (char) (41143 - TextUtils.indexOf("", "", 0, 0));
        hashMap.put(decodeString(1170 - TextUtils.lastIndexOf("", '0', 0, 0), ExpandableListView.getPackedPositionGroup(0L) + 11, key)
                .intern(), new IndexedHolder(21));
        key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        scrollFriction = ViewConfiguration.getScrollFriction();
        // The final key starts at 1183 - 1 = 1182 and is 9 characters long, so it reads up to the
        // last table index, 1190; any longer length here would run past the array.
        hashMap.put(decodeString(1183 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                9 - (ViewConfiguration.getLongPressTimeout() >> 16), key).intern(), new IndexedHolder(23));
        int step = rotatingIndex + 1;
        rotatingIndexNext = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return hashMap;
    }

    /**
     * Reports whether the given size is an interstitial by returning the SDK's isInterstitialAd
     * result, advancing both counters around the call.
     */
    public static boolean isInterstitial(DTBAdSize adSize) {
        rotatingIndexNext = (rotatingIndex + 85) % 128;
        boolean isInterstitialAd = adSize.isInterstitialAd();
        int step = rotatingIndexNext + 23;
        rotatingIndex = step % 128;
        if (!(step % 2 != 0)) {
            return isInterstitialAd;
        }
        throw null;
    }

    /**
     * Returns the publisher settings object held by the given size; parity is taken before the SDK
     * call, and the counters are stepped twice around it.
     */
    public static JSONObject getPubSettings(DTBAdSize adSize) {
        int step = rotatingIndexNext + 67;
        rotatingIndex = step % 128;
        int parity = step % 2;
        JSONObject pubSettings = adSize.getPubSettings();
        if (parity != 0) {
            int unused = 91 / 0;
        }
        int nextStep = rotatingIndex + 81;
        rotatingIndexNext = nextStep % 128;
        if (!(nextStep % 2 == 0)) {
            return pubSettings;
        }
        throw null;
    }

    /**
     * Asks the response for the price points of the given size and hands back the string
     * unchanged, stepping the counters once.
     */
    public static String getPricePoints(DTBAdResponse adResponse, DTBAdSize adSize) {
        int step = rotatingIndexNext + 119;
        rotatingIndex = step % 128;
        int parity = step % 2;
        String pricePoints = adResponse.getPricePoints(adSize);
        if (parity != 0) {
            int unused = 40 / 0;
        }
        return pricePoints;
    }

    // XOR-decodes a slice of the encoded character table.
    public static String decodeString(int offset, int length, char key) {
        // Holding the lock for the whole loop keeps concurrent decodes from resetting each other's
        // shared index.
        synchronized (ArgumentReader.lock) {
            // Length must not be negative, and offset plus length must stay within 1191, since
            // both go straight into array sizing and indexing; a length of 0 returns an empty
            // string.
            char[] chars = new char[length];
            // The shared index is reset before each decode, so a previous call's final value never
            // leaks into this one.
            ArgumentReader.index = 0;
            while (true) {
                int index = ArgumentReader.index;
                if (index >= length) {
                    return new String(chars);
                }
                // Each output char is the table char XOR the low 16 bits of index times decodeKey
                // XOR the key; at index 0 the product is 0, so the first char depends only on the
                // table and the key.
                chars[index] = (char) (int) (encodedStrings[offset + index] ^ index * decodeKey ^ key);
                index++;
                ArgumentReader.index = index;
            }
        }
    }

    /**
     * Returns the SDK's DTBFetchFactory singleton and advances both counters without branching.
     */
    public static DTBFetchFactory getFetchFactory() {
        rotatingIndex = (rotatingIndexNext + 77) % 128;
        DTBFetchFactory instance = DTBFetchFactory.getInstance();
        rotatingIndexNext = (rotatingIndex + 45) % 128;
        return instance;
    }

    /**
     * Returns the rendering bundle carried by the ad response, stepping the counters before and
     * after the call.
     */
    public static Bundle getRenderingBundle(DTBAdResponse adResponse) {
        rotatingIndex = (rotatingIndexNext + 73) % 128;
        Bundle renderingBundle = adResponse.getRenderingBundle();
        int step = rotatingIndexNext + 19;
        rotatingIndex = step % 128;
        if (!(step % 2 != 0)) {
            return renderingBundle;
        }
        throw null;
    }

    /**
     * Returns the DTBAdView carried by the given APS ad, taking the counter parity first.
     */
    public static DTBAdView getAdView(ApsAd apsAd) {
        int step = rotatingIndexNext + 47;
        rotatingIndex = step % 128;
        if (step % 2 != 0) {
            apsAd.getAdView();
            throw null;
        }
        DTBAdView adView = apsAd.getAdView();
        return adView;
    }

    /**
     * Returns the app key registered with AdRegistration; the counters are stepped before and
     * after the read.
     */
    public static String getAppKey() {
        rotatingIndexNext = (rotatingIndex + 115) % 128;
        String appKey = AdRegistration.getAppKey();
        int step = rotatingIndexNext + 85;
        rotatingIndex = step % 128;
        if (step % 2 != 0) {
            int unused = 13 / 0;
        }
        return appKey;
    }
}
