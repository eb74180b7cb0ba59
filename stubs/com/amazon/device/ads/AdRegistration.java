// Stand-in for Amazon Publisher Services (APS), not served by any registry here: keeps the app id,
// settings, consent and slot groups the app registers; it bids for no ads.
package com.amazon.device.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps its registration in static fields and one instance per app id; unlike the APS SDK,
 * getInstance ignores the context and starts nothing.
 */
public final class AdRegistration {
    public enum CMPFlavor {
        GOOGLE_CMP,
        MOPUB_CMP,
        CMP_NOT_DEFINED
    }

    public enum ConsentStatus {
        EXPLICIT_YES,
        EXPLICIT_NO,
        UNKNOWN,
        CONSENT_NOT_DEFINED
    }

    public static final class SlotGroup {
        private final String name;
        private final List<DTBAdSize> slots = new ArrayList<>();

        public SlotGroup(String name) {
            this.name = name;
        }

        public void addSlot(DTBAdSize size) {
            slots.add(size);
        }

        public String getName() {
            return name;
        }

        public List<DTBAdSize> getSlots() {
            return Collections.unmodifiableList(slots);
        }
    }

    private static AdRegistration instance;
    private static final Map<String, SlotGroup> slotGroups = new LinkedHashMap<>();
    private static CMPFlavor cmpFlavor = CMPFlavor.CMP_NOT_DEFINED;
    private static ConsentStatus consentStatus = ConsentStatus.CONSENT_NOT_DEFINED;
    private static DTBAdNetworkInfo adNetworkInfo;
    /**
     * The logging, testing and geolocation flags are only stored here; nothing reads them back.
     */
    private static boolean logging;
    private static boolean testing;
    private static boolean geoLocation;

    private final String appId;

    private AdRegistration(String appId) {
        this.appId = appId;
    }

    public static synchronized AdRegistration getInstance(String appId, Context context) {
        if (instance == null || !instance.appId.equals(appId)) {
            instance = new AdRegistration(appId);
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static void enableLogging(boolean enable) {
        logging = enable;
    }

    public static void enableTesting(boolean enable) {
        testing = enable;
    }

    public static void useGeoLocation(boolean enable) {
        geoLocation = enable;
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
        adNetworkInfo = info;
    }

    public static void setCMPFlavor(CMPFlavor flavor) {
        cmpFlavor = flavor;
    }

    public static CMPFlavor getCMPFlavor() {
        return cmpFlavor;
    }

    public static void setConsentStatus(ConsentStatus status) {
        consentStatus = status;
    }

    public static ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    public static void addSlotGroup(SlotGroup group) {
        slotGroups.put(group.getName(), group);
    }

    public static SlotGroup getSlotGroup(String name) {
        return slotGroups.get(name);
    }
}
