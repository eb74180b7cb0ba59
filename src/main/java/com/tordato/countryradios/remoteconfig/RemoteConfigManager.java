/*
 * Reads Firebase Remote Config keys into typed settings, falling back to a built-in default for
 * each key. The constructor seeds the object-valued fields with defaults and then calls
 * fetchRemoteConfig, which reads the keys in turn and overwrites one field per key; callers then
 * read those public fields. A value is used only when its source is the in-app default or the
 * remote, and a parse failure swaps in that key's default. Two static readers query the config on
 * each call, and the grid helpers combine the USE_GRID_FOUR flag with the device width.
 */
package com.tordato.countryradios.remoteconfig;

import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import androidx.compose.animation.core.f;
import androidx.compose.runtime.i2;

import com.applovin.impl.sdk.a0;
import com.tordato.countryradios.CountryRadiosApplication;
import com.tordato.countryradios.localpushes.spec.LocalPushNotificationSpec;
import com.tordato.countryradios.localpushes.spec.PushScheduleParser;
import com.tordato.countryradios.remoteconfig.cmppopup.CmpPopupConfig;
import com.tordato.countryradios.remoteconfig.cmppopup.CmpPopupConfigParser;
import com.tordato.countryradios.remoteconfig.design.AbTestMainActivityColors;
import com.tordato.countryradios.remoteconfig.design.TabColorsParser;
import com.tordato.countryradios.remoteconfig.marketing.MarketingPopupRemoteConfig;
import com.tordato.countryradios.remoteconfig.nearme.NearMePopupRemoteConfig;
import com.tordato.countryradios.screens.common.adapters.SpanCountProvider;
import com.tordato.countryradios.screens.common.adapters.SpanIntervalProvider;
import com.tordato.countryradios.screens.common.adapters.SpanSizeMode;
import com.tordato.radios.egypt.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.o;
import kotlin.p_2;
import kotlin.s;
import kotlin.text.v;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfigManager {
    @NotNull
    public static final RemoteConfigStub Companion = new RemoteConfigStub();
    /**
     * Fallback for addToFavoriteSessions: an immutable set holding only session 1, shared by every
     * instance, so the field may point at a set that rejects add or remove.
     */
    public static final Set defaultSessions;
    /**
     * Used for resources and the window service in isLargeScreen and getSpanCount.
     */
    public final CountryRadiosApplication app;
    /**
     * Set from USE_GRID_FOUR; it only takes effect together with isLargeScreen in the span
     * helpers.
     */
    public boolean gridFourEnabled;
    public CmpPopupConfig cmpPopupConfig;
    public boolean playerDetailMrecEnabled;
    public boolean splashOncePerHour;
    public AbTestMainActivityColors menuColors;
    /**
     * Either the positive session numbers parsed from ADD_TO_FAVORITE_PROMPT_ALLOWED_SESSIONS or
     * defaultSessions.
     */
    public Set addToFavoriteSessions;
    public MarketingPopupRemoteConfig marketingPopup;
    public LocalPushNotificationSpec localPushes;
    // The mini player's A/B switch (MiniPlayerABtestView), as the other version's
    // CountryRadiosUIRemoteConfig read it.
    public boolean showNewMiniPlayer;

    static {
        Set singleton = Collections.singleton(1);
        defaultSessions = singleton;
    }

    /**
     * Defaults are assigned before fetchRemoteConfig runs, so the object fields hold valid values
     * while it reads; it then replaces each of them from whatever values FirebaseRemoteConfig
     * holds at that moment.
     */
    public RemoteConfigManager(CountryRadiosApplication app) {
        this.app = app;
        NearMePopupRemoteConfig.Companion.getClass();
        CmpPopupConfig.Companion.getClass();
        this.cmpPopupConfig = CmpPopupConfig.DEFAULT_CONFIG;
        AbTestMainActivityColors.Companion.getClass();
        this.menuColors = AbTestMainActivityColors.DEFAULT;
        this.addToFavoriteSessions = defaultSessions;
        MarketingPopupRemoteConfig.Companion.getClass();
        this.marketingPopup = MarketingPopupRemoteConfig.EMPTY;
        LocalPushNotificationSpec.Companion.getClass();
        this.localPushes = LocalPushNotificationSpec.EMPTY;
        fetchRemoteConfig();
    }

    /**
     * The value must be a JSON object with integer popup_location and show_at_session. Missing
     * keys, non-JSON text, or a popup_location for which no entry of f.g(4) gives a matching f.f
     * value all end in NearMePopupRemoteConfig.DEFAULT.
     */
    public static NearMePopupRemoteConfig fetchLocationPopupSettings() {
        FirebaseRemoteConfigValue value = FirebaseRemoteConfig.getInstance().getValue("SHOW_LOCATION_POPUP_SETTINGS");
        NearMePopupRemoteConfig.Companion.getClass();
        int source = value.getSource();
        // Only values coming from the in-app defaults (1) or the remote (2) are used
        if (source != 1 && source != 2) {
            return NearMePopupRemoteConfig.DEFAULT;
        }
        Object result;
        try {
            String asString = value.asString();
            JSONObject json = new JSONObject(asString);
            int popupLocation = json.getInt("popup_location");
            int showAtSession = json.getInt("show_at_session");
            int[] locations = f.g(4);
            int length = locations.length;
            int index = 0;
            // Pick the popup location whose id matches the configured one
            while (true) {
                // Reaching the end means no candidate matched; the exception lands in the catch
                // below and becomes the default.
                if (index >= length) {
                    throw new NoSuchElementException("Array contains no element matching the predicate.");
                }
                int location = locations[index];
                if (f.f(location) == popupLocation) {
                    result = new NearMePopupRemoteConfig(location, showAtSession);
                    break;
                }
                index++;
            }
        } catch (Throwable throwable) {
            result = new o(throwable);
        }
        // Any caught failure, including the no-match exception, was wrapped in the catch and is
        // replaced by the default here.
        if (result instanceof o) {
            result = NearMePopupRemoteConfig.DEFAULT;
        }
        return (NearMePopupRemoteConfig) result;
    }

    /**
     * Read fresh on each call, not cached; false when SHOW_AI_NEWS_UX is absent (static source) or
     * its text cannot be read as a boolean.
     */
    public static boolean isAiNewsUxEnabled() {
        FirebaseRemoteConfigValue value = FirebaseRemoteConfig.getInstance().getValue("SHOW_AI_NEWS_UX");
        int source = value.getSource();
        if (source != 1 && source != 2) {
            return false;
        }
        Object result;
        try {
            result = Boolean.valueOf(value.asBoolean());
        } catch (Throwable throwable) {
            result = new o(throwable);
        }
        if (result instanceof o) {
            result = Boolean.FALSE;
        }
        return ((Boolean) result).booleanValue();
    }

    /**
     * Both the width check and USE_GRID_FOUR must hold; the three span helpers and getSpanCount
     * test the same condition, so they switch between layouts together.
     */
    public final SpanIntervalProvider getPrimaryAdapter() {
        if (isLargeScreen() && this.gridFourEnabled) {
            return new a0(3);
        }
        return SpanSizeMode.ITEM;
    }

    /**
     * Same switch as getPrimaryAdapter, passing 5 in the four-column case.
     */
    public final SpanCountProvider getSecondaryAdapter() {
        if (isLargeScreen() && this.gridFourEnabled) {
            return new a0(5);
        }
        return SpanSizeMode.AD;
    }

    /**
     * Same switch again, passing 4 in the four-column case.
     */
    public final SpanCountProvider getTertiaryAdapter() {
        if (isLargeScreen() && this.gridFourEnabled) {
            return new a0(4);
        }
        return SpanSizeMode.OTHER;
    }

    /**
     * Example: v_best_span_total 3, a 360 dp wide window and the flag on give 4; with the flag off
     * the resource value 3 is returned. Since isLargeScreen needs the resource to be 3, a device
     * with another resource value always gets that value.
     */
    public final int getSpanCount() {
        if (isLargeScreen() && this.gridFourEnabled) {
            return 4;
        }
        return this.app.getResources().getInteger(R.integer.v_best_span_total);
    }

    /**
     * Only devices whose v_best_span_total is 3 can qualify; width in dp is pixel width divided by
     * density. Example: 1080 px at density 3.0 gives 360 dp and passes; 720 px at density 2.5
     * gives 288 dp and fails.
     */
    public final boolean isLargeScreen() {
        CountryRadiosApplication application = this.app;
        if (application.getResources().getInteger(R.integer.v_best_span_total) == 3) {
            WindowManager windowManager = (WindowManager) application.getSystemService("window");
            float density = application.getResources().getDisplayMetrics().density;
            // Screen width in dp must be at least 330
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (windowManager.getCurrentWindowMetrics().getBounds().width() / density >= 330) {
                    return true;
                }
            } else {
                Point point = new Point();
                windowManager.getDefaultDisplay().getRealSize(point);
                if (point.x / density >= 330) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each key is read independently and writes only its own field, so this can be called again to
     * refresh the fields after new values are activated.
     */
    public final void fetchRemoteConfig() {
        Set set;
        LocalPushNotificationSpec localPushNotificationSpec;
        fetchLocationPopupSettings();
        // An absent key leaves grid four on, while a value asBoolean cannot read turns it off.
        boolean gridFour = true;
        FirebaseRemoteConfigValue value = FirebaseRemoteConfig.getInstance().getValue("USE_GRID_FOUR");
        int source = value.getSource();
        if (source == 1 || source == 2) {
            Object result;
            try {
                result = Boolean.valueOf(value.asBoolean());
            } catch (Throwable throwable) {
                result = new o(throwable);
            }
            if (result instanceof o) {
                result = Boolean.FALSE;
            }
            gridFour = ((Boolean) result).booleanValue();
        }
        this.gridFourEnabled = gridFour;
        FirebaseRemoteConfigValue value2 = FirebaseRemoteConfig.getInstance().getValue("ENABLE_PLAYER_DETAIL_MREC");
        int source2 = value2.getSource();
        // Same rule as USE_GRID_FOUR: true when absent, false for an unreadable value.
        boolean playerDetailMrec = true;
        if (source2 == 1 || source2 == 2) {
            Object result;
            try {
                result = Boolean.valueOf(value2.asBoolean());
            } catch (Throwable throwable) {
                result = new o(throwable);
            }
            if (result instanceof o) {
                result = Boolean.FALSE;
            }
            playerDetailMrec = ((Boolean) result).booleanValue();
        }
        this.playerDetailMrecEnabled = playerDetailMrec;
        FirebaseRemoteConfigValue value3 = FirebaseRemoteConfig.getInstance().getValue("SPLASH_1_HOUR");
        int source3 = value3.getSource();
        // Here an absent key means false; only IllegalArgumentException, which asBoolean throws
        // for text it cannot read as a boolean, is caught.
        boolean splashOncePerHour = false;
        if (source3 == 1 || source3 == 2) {
            try {
                splashOncePerHour = value3.asBoolean();
            } catch (IllegalArgumentException e) {
                splashOncePerHour = false;
            }
        }
        this.splashOncePerHour = splashOncePerHour;
        FirebaseRemoteConfigValue value4 = FirebaseRemoteConfig.getInstance().getValue("CONSENT_CONFIGURATION");
        CmpPopupConfig.Companion.getClass();
        int source4 = value4.getSource();
        // Starting at the default keeps it for an absent key; an exception from
        // CmpPopupConfigParser is wrapped and also ends as the default.
        Object cmpResult = CmpPopupConfig.DEFAULT_CONFIG;
        if (source4 == 1 || source4 == 2) {
            try {
                String asString = value4.asString();
                cmpResult = CmpPopupConfigParser.parse(asString);
            } catch (Throwable throwable) {
                cmpResult = new o(throwable);
            }
        }
        if (cmpResult instanceof o) {
            cmpResult = CmpPopupConfig.DEFAULT_CONFIG;
        }
        this.cmpPopupConfig = (CmpPopupConfig) cmpResult;
        FirebaseRemoteConfigValue value5 = FirebaseRemoteConfig.getInstance().getValue("MENU_COLORS_V2");
        AbTestMainActivityColors.Companion.getClass();
        int source5 = value5.getSource();
        // Same pattern as the consent block, with TabColorsParser and
        // AbTestMainActivityColors.DEFAULT.
        Object colorsResult = AbTestMainActivityColors.DEFAULT;
        if (source5 == 1 || source5 == 2) {
            try {
                String asString2 = value5.asString();
                colorsResult = TabColorsParser.parseTabColors(asString2);
            } catch (Throwable throwable) {
                colorsResult = new o(throwable);
            }
        }
        if (colorsResult instanceof o) {
            colorsResult = AbTestMainActivityColors.DEFAULT;
        }
        this.menuColors = (AbTestMainActivityColors) colorsResult;
        FirebaseRemoteConfigValue value6 = FirebaseRemoteConfig.getInstance().getValue("ADD_TO_FAVORITE_PROMPT_ALLOWED_SESSIONS");
        int source6 = value6.getSource();
        // Expects a JSON array of session numbers of at least 1. Example: [2, 5, 5] gives {2, 5}
        // in insertion order since the set drops duplicates; [3, 0] or [1, true] falls back to
        // {1}, as does text that is not an array.
        if (source6 == 1 || source6 == 2) {
            String asString3 = value6.asString();
            Object parsed;
            try {
                parsed = new JSONArray(asString3);
            } catch (Throwable throwable) {
                parsed = new o(throwable);
            }
            if (parsed instanceof o) {
                parsed = null;
            }
            JSONArray jsonArray = (JSONArray) parsed;
            Set sessions = null;
            // An empty array skips the loop and yields an empty set rather than the default, so no
            // session qualifies.
            if (jsonArray != null) {
                sessions = new LinkedHashSet();
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    Object element = jsonArray.opt(i);
                    Integer session;
                    if (element instanceof Number) {
                        // intValue truncates, so 2.9 counts as session 2.
                        session = Integer.valueOf(((Number) element).intValue());
                    } else if (element instanceof String) {
                        // String entries go through v.S; a null result is treated as invalid
                        // below.
                        session = v.S(10, (String) element);
                    } else {
                        session = null;
                    }
                    // Any invalid entry discards the whole list
                    if (session == null || session.intValue() < 1) {
                        sessions = null;
                        break;
                    }
                    sessions.add(session);
                }
            }
            set = sessions != null ? sessions : defaultSessions;
        } else {
            set = defaultSessions;
        }
        this.addToFavoriteSessions = set;
        FirebaseRemoteConfigValue value7 = FirebaseRemoteConfig.getInstance().getValue("MARKETING_POPUP");
        MarketingPopupRemoteConfig.Companion.getClass();
        // Absent keys and any throw from org.jsoup.helper.b.C both leave
        // MarketingPopupRemoteConfig.EMPTY.
        Object marketingResult = MarketingPopupRemoteConfig.EMPTY;
        int source7 = value7.getSource();
        if (source7 == 1 || source7 == 2) {
            try {
                String asString4 = value7.asString();
                marketingResult = org.jsoup.helper.b.C(asString4);
            } catch (Throwable throwable) {
                marketingResult = new o(throwable);
            }
        }
        if (marketingResult instanceof o) {
            marketingResult = MarketingPopupRemoteConfig.EMPTY;
        }
        this.marketingPopup = (MarketingPopupRemoteConfig) marketingResult;
        FirebaseRemoteConfigValue value8 = FirebaseRemoteConfig.getInstance().getValue("LOCAL_PUSHES");
        i2 onFailure = new i2(this, 24);
        // The absent-key and failed-parse branches both take the spec from fallback.getValue()
        // instead of LocalPushNotificationSpec.EMPTY.
        s fallback = new s(onFailure);
        int source8 = value8.getSource();
        if (source8 == 1 || source8 == 2) {
            Object pushesResult;
            try {
                Set reservedKeys = PushScheduleParser.RESERVED_KEYS;
                String asString5 = value8.asString();
                pushesResult = PushScheduleParser.parseSchedules(asString5);
            } catch (Throwable throwable) {
                pushesResult = new o(throwable);
            }
            // When p_2.a returns non-null for the parse result the fallback is used; otherwise the
            // parsed spec is kept.
            if (p_2.a(pushesResult) != null) {
                localPushNotificationSpec = (LocalPushNotificationSpec) fallback.getValue();
            } else {
                localPushNotificationSpec = (LocalPushNotificationSpec) pushesResult;
            }
        } else {
            localPushNotificationSpec = (LocalPushNotificationSpec) fallback.getValue();
        }
        this.localPushes = localPushNotificationSpec;
        // Off when the key is absent or fails to parse as a boolean.
        FirebaseRemoteConfigValue value9 = FirebaseRemoteConfig.getInstance().getValue("SHOW_NEW_MINI_PLAYER");
        int source9 = value9.getSource();
        // The false default covers the static source, and the wrapped failure is reset to false
        // before the cast.
        Object miniPlayerResult = Boolean.FALSE;
        if (source9 == 1 || source9 == 2) {
            try {
                miniPlayerResult = Boolean.valueOf(value9.asBoolean());
            } catch (Throwable throwable) {
                miniPlayerResult = new o(throwable);
            }
            if (miniPlayerResult instanceof o) {
                miniPlayerResult = Boolean.FALSE;
            }
        }
        this.showNewMiniPlayer = ((Boolean) miniPlayerResult).booleanValue();
    }
}
