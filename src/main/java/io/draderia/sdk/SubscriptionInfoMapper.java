/*
 * Turns the device's active SIM subscriptions into SimCard records. mapSubscriptions reads the
 * default data subscription id once and maps each SubscriptionInfo through mapSubscription, which
 * gathers codes, names and country data, using a TelephonyManager scoped to that subscription when
 * one can be created. SIM service state comes from resolveSimState, which checks the SIM state,
 * then airplane mode, then the given ServiceState.
 */
package io.draderia.sdk;

import android.content.Context;
import android.telephony.ServiceState;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionInfoMapper {
    public static final SubscriptionInfoMapper INSTANCE = new SubscriptionInfoMapper();

    private SubscriptionInfoMapper() {
    }

    public final List<SimCard> mapSubscriptions(Context context, TelephonyManager telephonyManager, ServiceState serviceState, List<SubscriptionInfo> list) {
        // A null or empty list returns null rather than an empty list, so callers see one value
        // for no subscriptions.
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Fetched once and shared by every card, so isDefaultData is a plain id comparison per
        // subscription.
        int defaultDataId = SubscriptionManager.getDefaultDataSubscriptionId();
        ArrayList<SimCard> simCards = new ArrayList<>(kotlin.collections.t.H(list, 10));
        for (SubscriptionInfo info : list) {
            simCards.add(INSTANCE.mapSubscription(telephonyManager, context, info, defaultDataId, serviceState));
        }
        List<SimCard> simCardList = simCards;
        if (!simCardList.isEmpty()) {
            return simCardList;
        }
        return null;
    }

    private final SimCard mapSubscription(TelephonyManager telephonyManager, Context context, SubscriptionInfo info, int defaultDataId, ServiceState serviceState) {
        Object outcome;
        try {
            // If a per-subscription TelephonyManager cannot be created, simSpecificTm is null and
            // SIM country, network country and roaming are all null for this card.
            outcome = telephonyManager.createForSubscriptionId(info.getSubscriptionId());
        } catch (Throwable e) {
            outcome = new kotlin.o(e);
        }
        TelephonyManager simSpecificTm = (TelephonyManager) (outcome instanceof kotlin.o ? null : outcome);
        kotlin.l mccMnc;
        if (DeviceCapabilities.isQOrNewer()) {
            mccMnc = new kotlin.l(info.getMccString(), info.getMncString());
        } else {
            // Older path: int codes of 0 mean unknown and become null, others are written without
            // padding, for example MCC 310 gives "310" and MNC 5 gives "5".
            int mccRaw = info.getMcc();
            Integer mccValue = mccRaw != 0 ? Integer.valueOf(mccRaw) : null;
            String mccStr = mccValue != null ? mccValue.toString() : null;
            int mncRaw = info.getMnc();
            Integer mncValue = mncRaw != 0 ? Integer.valueOf(mncRaw) : null;
            String mncStr = mncValue != null ? mncValue.toString() : null;
            mccMnc = new kotlin.l(mccStr, mncStr);
        }
        String mcc = (String) mccMnc.a;
        String mnc = (String) mccMnc.b;
        CharSequence rawCarrierName = info.getCarrierName();
        String carrierName;
        if (rawCarrierName == null || (carrierName = rawCarrierName.toString()) == null || kotlin.text.o.g0(carrierName)) {
            carrierName = null;
        }
        String isoCountry;
        if (simSpecificTm == null || (isoCountry = simSpecificTm.getSimCountryIso()) == null || kotlin.text.o.g0(isoCountry)) {
            isoCountry = null;
        }
        Boolean isEmbedded = DeviceCapabilities.isAtLeastP() ? Boolean.valueOf(info.isEmbedded()) : null;
        String networkCountry;
        if (simSpecificTm == null || (networkCountry = simSpecificTm.getNetworkCountryIso()) == null
                || kotlin.text.o.g0(networkCountry)) {
            networkCountry = null;
        }
        boolean isDefaultData = info.getSubscriptionId() == defaultDataId;
        Boolean isNetworkRoaming = null;
        if (simSpecificTm != null) {
            Object roamingOutcome;
            try {
                // The roaming lookup is wrapped separately so an exception here only nulls this
                // field instead of dropping the whole card.
                roamingOutcome = Boolean.valueOf(simSpecificTm.isNetworkRoaming());
            } catch (Throwable e) {
                roamingOutcome = new kotlin.o(e);
            }
            isNetworkRoaming = (Boolean) (roamingOutcome instanceof kotlin.o ? null : roamingOutcome);
        }
        // Uses the TelephonyManager passed in, not simSpecificTm, so every card from one call gets
        // the same state.
        SimServiceState simState = resolveSimState(telephonyManager, context, serviceState);
        int slotIndex = info.getSimSlotIndex();
        int subscriptionId = info.getSubscriptionId();
        return new SimCard(carrierName, isoCountry, isEmbedded, mcc, mnc, networkCountry, isDefaultData, isNetworkRoaming, slotIndex, simState, subscriptionId);
    }

    private final SimServiceState resolveSimState(TelephonyManager telephonyManager, Context context, ServiceState serviceState) {
        // Codes 0 and 1 map straight to UNKNOWN and ABSENT; any other SIM state goes on to the
        // airplane-mode and network checks.
        switch (telephonyManager.getSimState()) {
            case 0:
                return SimServiceState.UNKNOWN;
            case 1:
                return SimServiceState.ABSENT;
        }
        if (AirplaneModeChecker.INSTANCE.isAirplaneModeOn(context)) {
            return SimServiceState.AIRPLANE_MODE;
        }
        Integer networkState = null;
        if (serviceState != null) {
            networkState = Integer.valueOf(serviceState.getState());
        }
        // ServiceState codes 0 to 3 map to IN_SERVICE, OUT_OF_SERVICE, EMERGENCY_ONLY and
        // POWER_OFF; a null serviceState or any other code gives UNKNOWN.
        return (networkState != null && networkState.intValue() == 0) ? SimServiceState.IN_SERVICE : (networkState != null && networkState.intValue() == 1) ? SimServiceState.OUT_OF_SERVICE : (networkState != null && networkState.intValue() == 2) ? SimServiceState.EMERGENCY_ONLY : (networkState != null && networkState.intValue() == 3) ? SimServiceState.POWER_OFF : SimServiceState.UNKNOWN;
    }
}
