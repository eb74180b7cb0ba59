/*
 * Reports whether VoLTE is usable on the device, by one of two paths chosen by SDK level. On API
 * 35 and newer it reads the carrier config of each active subscription. On API 34 and older it
 * calls a TelephonyManager method found by reflection. Any exception gives false.
 */
package com.obrazo.sdk.utils;

import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;
import android.telephony.CarrierConfigManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.List;

public class VoLTEUtils {

    public static boolean isVolteEnabled(Context context) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {

            try {
                CarrierConfigManager carrierConfigManager = (CarrierConfigManager) context.getSystemService(Context.CARRIER_CONFIG_SERVICE);

                SubscriptionManager subMan = (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                // A null or empty list means no active SIM, so the answer is false without any
                // carrier lookup.
                List<SubscriptionInfo> subList = subMan.getActiveSubscriptionInfoList();
                if (subList == null || subList.isEmpty()) {
                    return false;
                }
                for (SubscriptionInfo subInfo : subList) {
                    int subId = subInfo.getSubscriptionId();
                    // Skip placeholder IDs, because a carrier config lookup needs a real
                    // subscription ID.
                    if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                        continue;
                    }
                    PersistableBundle bundle = carrierConfigManager.getConfigForSubId(subId);
                    if (bundle == null) {
                        continue;
                    }
                    // A missing key reads as false, so the carrier must set both flags. For
                    // example, available=true and on-by-default=false counts as not enabled.
                    boolean isVoLTEAvailableRes = bundle.getBoolean(CarrierConfigManager.KEY_CARRIER_VOLTE_AVAILABLE_BOOL);
                    boolean isEnhanced4GLteModeSettingRes = bundle.getBoolean(CarrierConfigManager.KEY_ENHANCED_4G_LTE_ON_BY_DEFAULT_BOOL);
                    boolean isVolteEnabled = isVoLTEAvailableRes && isEnhanced4GLteModeSettingRes;

                    // The first matching subscription wins; for example, on a dual-SIM device
                    // either SIM is enough.
                    if (isVolteEnabled) {
                        return true;
                    }
                }
            } catch (Exception e) {
                // Any failure in the config path, such as a missing phone-state permission, gives
                // false.
                return false;
            }

        }


        // The two SDK ranges don't overlap, so on API 35 and newer, no match in the loop falls
        // through to the final false.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            try {
                final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                // The method is looked up by name, so if it is absent, the lookup throws and
                // control reaches the final false.
                Method isVolteAvailableMethod = telephonyManager.getClass().getMethod("isVolteAvailable");
                boolean isVolteAvailableResult = (boolean) isVolteAvailableMethod.invoke(telephonyManager);

                return isVolteAvailableResult;
            } catch (Exception e) {
                // The exception is dropped here, and control falls through to return false.
                e.toString();
            }
        }

        return false;
    }
}
