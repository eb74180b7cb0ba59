/*
 * Maps each TriggerType constant's ordinal to a fixed case number, 1 to 60 in the order listed
 * here, so switch statements over TriggerType can use these numbers instead of raw ordinals. The
 * array is filled once in the static initializer and then published through the field. Any
 * constant that is not listed keeps the default 0, which matches no case number here. Each
 * assignment sits in its own try block, so a listed constant that is missing from the TriggerType
 * loaded at run time is skipped instead of failing class initialization.
 */
package com.cyleren;

/** Case indexes of {@link TriggerType} constants, used by switch statements over that enum. */
public abstract class EventSwitchMap {
    /**
     * Indexed by TriggerType ordinal, not by case number: e.g. if WIFI_ON had ordinal 0, map[0]
     * would hold 7.
     */
    public static final int[] $SwitchMap$com$cyleren$TriggerType;

    static {
        // Sized to the constant count at run time, so every ordinal is a valid index even when
        // TriggerType has constants that are not listed below.
        int[] map = new int[TriggerType.values().length];
        // NoSuchFieldError is thrown when the named constant is absent from the loaded enum; the
        // entry is then left at 0, and the next block still runs.
        try {
            // APP_LIFECYCLE takes case 1; numbering follows the listing order, not the ordinal
            // order.
            map[TriggerType.APP_LIFECYCLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Cases 2 to 8 cover the cellular and Wi-Fi connect and disconnect triggers and Wi-Fi
            // on and off.
            map[TriggerType.CELLULAR_CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.CELLULAR_DISCONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.WIFI_CONNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.WIFI_CONNECTED_TO_SSID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.WIFI_DISCONNECTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.WIFI_ON.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.WIFI_OFF.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // Cases 9 to 16 cover the power, boot, shutdown, battery and screen triggers.
            map[TriggerType.POWER_CONNECTED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.POWER_DISCONNECTED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.DEVICE_BOOT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.DEVICE_SHUTDOWN.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.BATTERY_LOW.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.BATTERY_OK.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.SCREEN_ON.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.SCREEN_OFF.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            // Cases 17 to 22 pair each audio call condition with its negation, in alternating
            // order.
            map[TriggerType.AUDIO_ON_CALL.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.AUDIO_NOT_ON_CALL.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.AUDIO_ON_TELEPHONY_CALL.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.AUDIO_NOT_ON_TELEPHONY_CALL.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.AUDIO_ON_VOIP_CALL.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.AUDIO_NOT_ON_VOIP_CALL.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            // Cases 23 to 28 cover location improvement, expiry and the enabled and disabled
            // variants.
            map[TriggerType.LOCATION_HAS_IMPROVED.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.LOCATION_EXPIRED.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.LOCATION_ENABLED_MANDATORY.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.LOCATION_ENABLED_OPTIONAL.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.LOCATION_DISABLED_MANDATORY.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.LOCATION_DISABLED_OPTIONAL.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            // Cases 29 to 35 cover foreground, background and the five app bucket triggers.
            map[TriggerType.APP_FOREGROUND.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.APP_BACKGROUND.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.APP_BUCKET_ACTIVE.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.APP_BUCKET_WORKING_SET.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.APP_BUCKET_FREQUENT.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.APP_BUCKET_RARE.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.APP_BUCKET_RESTRICTED.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            // Cases 36 to 48 cover connect and disconnect triggers for each network generation,
            // followed by the further 5G conditions.
            map[TriggerType.TWO_G_CONNECTED.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.TWO_G_DISCONNECTED.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.THREE_G_CONNECTED.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.THREE_G_DISCONNECTED.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.FOUR_G_CONNECTED.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.FOUR_G_DISCONNECTED.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.FIVE_G_CONNECTED.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.FIVE_G_DISCONNECTED.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.FIVE_G_AVAILABLE.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.FIVE_G_MMWAVE_ENABLED.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.FIVE_G_MMWAVE_DISABLED.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.FIVE_G_STANDALONE_CONNECTED.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.FIVE_G_STANDALONE_DISCONNECTED.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            // Cases 49 to 53 give one trigger per cell technology.
            map[TriggerType.CDMA_CELL.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.WCDMA_CELL.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.GSM_CELL.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.NR_CELL.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.LTE_CELL.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            // Cases 54 to 60 cover network connect, disconnect and change, Wi-Fi scan, blocked and
            // unblocked, and the combined active-or-unlocked trigger.
            map[TriggerType.NETWORK_CONNECTED.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.NETWORK_DISCONNECTED.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.CONNECTION_CHANGED.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.WIFI_SCAN.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.NETWORK_BLOCKED.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            map[TriggerType.NETWORK_UNBLOCKED.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            // The last listed constant takes case 60, the highest value any entry holds.
            map[TriggerType.APP_ACTIVE_OR_SCREEN_UNLOCKED.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        // Assigned once, at the end; the array is not written again afterwards.
        $SwitchMap$com$cyleren$TriggerType = map;
    }
}
