/*
 * Finds the active SIM subscriptions and the default one, and returns them as SubInfo pairs of
 * subscription id and SIM slot index. When READ_PHONE_STATE is held, getSubInfos lists every
 * active subscription. If that yields nothing, it falls back to getDefaultSubInfo, and getSimSlots
 * converts the list into SimSlot objects. Integer.MAX_VALUE stands for "none" in both the id and
 * the slot, and getSubInfos drops a default whose id is that value.
 */
package com.pelmelix.m2sdk.data_collection.network.cell_info;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.pelmelix.m2sdk.business.models.PermissionCompat;
import com.pelmelix.m2sdk.business.models.SimSlot;
import com.pelmelix.m2sdk.business.models.SubInfo;
import com.pelmelix.m2sdk.permissions.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public abstract class SubscriptionHelper {
    /**
     * Returns the single active subscription when there is exactly one, or (MAX_VALUE, MAX_VALUE)
     * when the active list is empty. With several subscriptions, a null list or no permission, it
     * falls through to the default data subscription, then the default subscription, and finally
     * looks up the slot. The result is never null.
     */
    public static SubInfo getDefaultSubInfo(Context context) {
        SubscriptionManager subscriptionManager = null;
        if (PermissionChecker.hasPhoneStatePermission(context)) {
            subscriptionManager = (android.telephony.SubscriptionManager) context.getApplicationContext().getSystemService("telephony_subscription_service");
            List<SubscriptionInfo> subscriptionInfos = subscriptionManager.getActiveSubscriptionInfoList();
            if (subscriptionInfos != null && subscriptionInfos.size() == 1) {
                return new SubInfo(subscriptionInfos.get(0).getSubscriptionId(), subscriptionInfos.get(0).getSimSlotIndex());
            } else if (subscriptionInfos != null && subscriptionInfos.size() == 0) {
                return new SubInfo(Integer.MAX_VALUE, Integer.MAX_VALUE);
            }
        }

        int defaultSubId;
        // INVALID_SUBSCRIPTION_ID is turned into MAX_VALUE so that only one sentinel is tested
        // from here on. For example, no default data SIM with default subscription 2 gives id 2,
        // and both invalid gives MAX_VALUE.
        int defaultDataSubId = SubscriptionManager.getDefaultDataSubscriptionId();
        if (defaultDataSubId == SubscriptionManager.INVALID_SUBSCRIPTION_ID)
            defaultDataSubId = Integer.MAX_VALUE;

        if (defaultDataSubId == Integer.MAX_VALUE) {
            defaultSubId = SubscriptionManager.getDefaultSubscriptionId();
            if (defaultSubId == SubscriptionManager.INVALID_SUBSCRIPTION_ID)
                defaultDataSubId = Integer.MAX_VALUE;
            else
                defaultDataSubId = defaultSubId;
        }

        int slotNumber = -1;
        // getSlotIndex is called only on API 29 and newer, and a valid slot returns at once.
        // Otherwise the slot comes from the active SubscriptionInfo, or is MAX_VALUE when that is
        // null or the permission is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            slotNumber = SubscriptionManager.getSlotIndex(defaultDataSubId);
            if (slotNumber != SubscriptionManager.INVALID_SIM_SLOT_INDEX) {
                return new SubInfo(defaultDataSubId, slotNumber);
            }
        }

        if (PermissionChecker.hasPhoneStatePermission(context)) {
            subscriptionManager = (android.telephony.SubscriptionManager) context.getApplicationContext().getSystemService("telephony_subscription_service");
            SubscriptionInfo subscriptionInfo = subscriptionManager.getActiveSubscriptionInfo(defaultDataSubId);
            slotNumber = (subscriptionInfo != null) ? subscriptionInfo.getSimSlotIndex() : Integer.MAX_VALUE;
        } else {
            slotNumber = Integer.MAX_VALUE;
        }

        return new SubInfo(defaultDataSubId, slotNumber);
    }

    /**
     * Keeps the order and count of getSubInfos, copying each id and slot into a SimSlot.
     */
    public static ArrayList<SimSlot> getSimSlots(Context context) {
        ArrayList<SimSlot> simSlots = new ArrayList<SimSlot>();
        List<SubInfo> subInfos = getSubInfos(context);

        for (SubInfo subInfo : subInfos) {
            SimSlot simSlot = new SimSlot(subInfo.getId(), subInfo.getSimSlot());
            simSlots.add(simSlot);
        }
        return simSlots;
    }

    public static ArrayList<SubInfo> getSubInfos(Context context) {
        ArrayList<SubInfo> subInfoArrayList = new ArrayList<>();

        // Get all active subs
        boolean hasPhoneStatePermission = false;
        // A RuntimeException from checkCallingOrSelfPermission is caught, and the same permission
        // is then checked through PermissionCompat.
        try {
            hasPhoneStatePermission = (PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE));
        } catch (RuntimeException e) {
            hasPhoneStatePermission = PermissionCompat.checkPermission(context.getPackageManager(), "getPackageManager(...)", context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        }

        if (hasPhoneStatePermission) {
            android.telephony.SubscriptionManager subscriptionManager =
                    (android.telephony.SubscriptionManager) context.getApplicationContext().getSystemService("telephony_subscription_service");

            List<SubscriptionInfo> subscriptionInfos = subscriptionManager.getActiveSubscriptionInfoList();
            if (subscriptionInfos != null) {
                for (SubscriptionInfo info : subscriptionInfos) {
                    subInfoArrayList.add(new SubInfo(info.getSubscriptionId(), info.getSimSlotIndex()));
                }
            }
        }

        // With no permission or no active subscriptions, the default is added only when it has a
        // real id. The returned list may therefore be empty but is never null.
        if (subInfoArrayList.isEmpty()) {
            SubInfo defaultSubInfo = getDefaultSubInfo(context);
            if (defaultSubInfo.getId() != Integer.MAX_VALUE)
                subInfoArrayList.add(defaultSubInfo);
        }

        return subInfoArrayList;
    }
}
