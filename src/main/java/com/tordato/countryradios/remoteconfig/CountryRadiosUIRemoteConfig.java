/*
 * Reads Firebase Remote Config flags that drive the radio UI and snapshots them into public fields
 * when an instance is built, then combines the cached grid flag with screen width to pick a span
 * count. Each static reader fetches one key and parses it only when the value's source is 1 or 2;
 * any other source keeps a built-in default. A parse error is caught, wrapped in a Result$Failure
 * marker and replaced by a fallback value. The fields never refresh on their own, while the static
 * readers reread the config on every call.
 */
package com.tordato.countryradios.remoteconfig;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import com.garlano.ituner.analytics2.AnalyticsManager2;
import com.tordato.countryradios.remoteconfig.cmppopup.CmpPopupConfiguration;
import com.tordato.countryradios.remoteconfig.nearme.NearMePopupLocation;
import com.tordato.countryradios.remoteconfig.nearme.NearMePopupRemoteConfig;
import com.tordato.radios.egypt.R;
import com.welnevo.h;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.FirebaseRemoteConfigValueImpl;

import java.util.NoSuchElementException;

import kotlin.Result$Failure;

import org.json.JSONObject;

public final class CountryRadiosUIRemoteConfig {
    public final Application application;
    public final AnalyticsManager2 analyticsManager;
    /**
     * Snapshot of getRemoteUseFourItems taken in the constructor; getTotalSpan reads it.
     */
    public boolean useFourItems;
    public boolean enablePlayerMREC;
    public boolean restartSplash;
    public boolean showNewMiniPlayer;
    public CmpPopupConfiguration cmpConfiguration;

    public CountryRadiosUIRemoteConfig(Application application, AnalyticsManager2 analyticsManager) {
        this.application = application;
        this.analyticsManager = analyticsManager;
        getRemoteShowNearMePopup();
        this.useFourItems = getRemoteUseFourItems();
        this.enablePlayerMREC = getRemoteEnablePlayerMREC();
        FirebaseRemoteConfigValueImpl value = FirebaseRemoteConfig.getInstance().getValue("SPLASH_1_HOUR");
        // Only sources 1 and 2 count as set remotely; any other source leaves restartSplash false
        // whatever the value says. As with the other flags, a failing asBoolean here yields false.
        try {
            this.restartSplash = (value.source == 1 || value.source == 2) && value.asBoolean();
        } catch (Throwable e) {
            this.restartSplash = false;
        }
        this.showNewMiniPlayer = getRemoteShowNewMiniPlayer();
        this.cmpConfiguration = getRemoteCmpConfiguration();
    }

    public static CmpPopupConfiguration getRemoteCmpConfiguration() {
        FirebaseRemoteConfigValueImpl value = FirebaseRemoteConfig.getInstance().getValue("CONSENT_CONFIGURATION");
        // Kept for any source other than 1 or 2; a value from those sources is passed to h.parse
        // as a string.
        Object configuration = CmpPopupConfiguration.DEFAULT;
        if (value.source == 1 || value.source == 2) {
            try {
                configuration = h.parse(value.asString());
            } catch (Throwable e) {
                configuration = new Result$Failure(e);
            }
            // A thrown parse error arrives here as a Result$Failure and is replaced by the
            // default, so the cast below does not meet the failure marker.
            if (configuration instanceof Result$Failure) {
                return CmpPopupConfiguration.DEFAULT;
            }
        }
        return (CmpPopupConfiguration) configuration;
    }

    public static boolean getRemoteEnablePlayerMREC() {
        Object parsed;
        FirebaseRemoteConfigValueImpl value = FirebaseRemoteConfig.getInstance().getValue("ENABLE_PLAYER_DETAIL_MREC");
        // Any source other than 1 or 2 leaves the MREC enabled, but a failing read from those
        // sources yields false, so the two fallbacks differ.
        Object result = Boolean.TRUE;
        if (value.source == 1 || value.source == 2) {
            try {
                parsed = Boolean.valueOf(value.asBoolean());
            } catch (Throwable e) {
                parsed = new Result$Failure(e);
            }
            result = parsed;
            if (parsed instanceof Result$Failure) {
                result = Boolean.FALSE;
            }
        }
        return ((Boolean) result).booleanValue();
    }

    public static NearMePopupRemoteConfig getRemoteShowNearMePopup() {
        Object parsed;
        FirebaseRemoteConfigValueImpl value = FirebaseRemoteConfig.getInstance().getValue("SHOW_LOCATION_POPUP_SETTINGS");
        Object config = NearMePopupRemoteConfig.DEFAULT;
        if (value.source == 1 || value.source == 2) {
            try {
                JSONObject jsonObject = new JSONObject(value.asString());
                int locationCode = jsonObject.getInt("popup_location");
                int showAtSession = jsonObject.getInt("show_at_session");
                NearMePopupLocation location = null;
                // Linear search for the constant whose code equals popup_location. A code that no
                // constant carries leaves location null and throws NoSuchElementException, and a
                // missing key makes getInt throw; the catch turns both into DEFAULT.
                for (NearMePopupLocation candidate : NearMePopupLocation.values()) {
                    if (candidate.code == locationCode) {
                        location = candidate;
                        break;
                    }
                }
                if (location == null) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                parsed = new NearMePopupRemoteConfig(location, showAtSession);
            } catch (Throwable e) {
                parsed = new Result$Failure(e);
            }
            config = parsed;
            if (parsed instanceof Result$Failure) {
                config = NearMePopupRemoteConfig.DEFAULT;
            }
        }
        return (NearMePopupRemoteConfig) config;
    }

    public static boolean getRemoteShowNewMiniPlayer() {
        Object parsed;
        FirebaseRemoteConfigValueImpl value = FirebaseRemoteConfig.getInstance().getValue("SHOW_NEW_MINI_PLAYER");
        // Both the unset case and a failed read give false, so the new mini player is on only for
        // an explicit true from sources 1 or 2.
        Object result = Boolean.FALSE;
        if (value.source == 1 || value.source == 2) {
            try {
                parsed = Boolean.valueOf(value.asBoolean());
            } catch (Throwable e) {
                parsed = new Result$Failure(e);
            }
            result = parsed;
            if (parsed instanceof Result$Failure) {
                result = Boolean.FALSE;
            }
        }
        return ((Boolean) result).booleanValue();
    }

    public static boolean getRemoteUseFourItems() {
        Object parsed;
        FirebaseRemoteConfigValueImpl value = FirebaseRemoteConfig.getInstance().getValue("USE_GRID_FOUR");
        // As with the MREC flag, the default is true but a failed read gives false.
        Object result = Boolean.TRUE;
        if (value.source == 1 || value.source == 2) {
            try {
                parsed = Boolean.valueOf(value.asBoolean());
            } catch (Throwable e) {
                parsed = new Result$Failure(e);
            }
            result = parsed;
            if (parsed instanceof Result$Failure) {
                result = Boolean.FALSE;
            }
        }
        return ((Boolean) result).booleanValue();
    }

    public final int getTotalSpan() {
        // isMediumSmartphone runs first; 4 needs a resource span of 3, a width of at least 330dp
        // and the flag on. Otherwise the resource span is returned, e.g. 3 on a narrower phone.
        return isMediumSmartphone() && this.useFourItems ? 4
                : this.application.getResources().getInteger(R.integer.v_best_span_total);
    }

    public final boolean isMediumSmartphone() {
        Context context = this.application;
        // Only layouts whose resource span is 3 can widen to 4; any other span returns false
        // before the window is measured.
        if (context.getResources().getInteger(R.integer.v_best_span_total) != 3) {
            return false;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        float density = context.getResources().getDisplayMetrics().density;
        // Medium smartphones are at least 330dp wide
        if (Build.VERSION.SDK_INT >= 30) {
            // Pixel width divided by density gives dp: 1080px at density 3.0 is 360dp and
            // qualifies, while 720px at 2.5 is 288dp and does not.
            return windowManager.getCurrentWindowMetrics().getBounds().width() / density >= 330;
        }
        Point point = new Point();
        // Before API 30 the full physical display size is measured, including system bar areas,
        // rather than the current window bounds.
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x / density >= 330;
    }
}
