package com.pelmelix.m2sdk.business.repositories

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.pelmelix.m2sdk.business.models.DeviceInfo
import com.pelmelix.m2sdk.configuration.CompanyConfig
import com.pelmelix.m2sdk.utils.DefaultSettings
import com.pelmelix.m2sdk.utils.NetworkUtils
import java.util.Locale

/**
 * Collector for device MSISDN (phone numbers)
 *
 * Responsible for collecting and validating phone numbers from active SIM subscriptions.
 * Also compares MSISDN lists to detect changes.
 */
class MsisdnCollector {

    /**
     * Collects MSISDN (phone numbers) list from all active SIM subscriptions.
     * The list contains validated phone numbers in E.164 format.
     *
     * @param context Application context
     * @param deviceInfo The existing device info to enrich with msisdn
     */
    fun collectMsisdnList(context: Context, deviceInfo: DeviceInfo) {
        // Check if MSISDN collection is permitted and enabled in configuration
        if (!DefaultSettings.isPermitted(context) ||
            CompanyConfig.getConfig().disableMsisdnCollection
        ) {
            // This returns without touching deviceInfo.msisdnList, so a previously collected list
            // survives while collection is disabled.
            return
        }

        val subscriptionManager =
            context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
        // Entries may be null; the formatting step below drops them.
        val msisdnList = mutableListOf<String?>()

        // Without READ_PHONE_STATE nothing is read, so msisdnList ends up null.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            subscriptionManager.activeSubscriptionInfoList?.forEach {
                // On API 33 and up the number is read through SubscriptionManager.getPhoneNumber,
                // which needs READ_PHONE_NUMBERS.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.READ_PHONE_NUMBERS
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        msisdnList.add(subscriptionManager.getPhoneNumber(it.subscriptionId))
                    }
                } else if (
                    Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q ||
                    (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_PHONE_NUMBERS
                    ) == PackageManager.PERMISSION_GRANTED)
                ) {
                    // This branch runs on API 29 and below, or on API 30 to 32 only when
                    // READ_PHONE_NUMBERS is granted.
                    val telephonyManager = NetworkUtils.getTelephonyManager(context, it.subscriptionId)
                    telephonyManager?.let {
                        msisdnList.add(telephonyManager.line1Number)
                    } ?: try {
                        // Fall back to the default TelephonyManager
                        val telephonyManager =
                            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        // The default TelephonyManager may return the same number as another
                        // subscription, and duplicates are kept. An exception here skips only this
                        // entry.
                        msisdnList.add(telephonyManager.line1Number)
                    } catch (_: Exception) {
                    }
                }
            }
        }

        // A non-empty list whose numbers all fail validation becomes an empty list, not null.
        if (msisdnList.isNotEmpty()) {
            deviceInfo.msisdnList = msisdnList.mapNotNull { msisdn ->
                if (msisdn.isNullOrEmpty()) {
                    return@mapNotNull null
                }
                try {
                    // The default locale's country is the region assumed for numbers without a
                    // country prefix.
                    val countryCode = Locale.getDefault().country
                    // Length counts separators too: "12345" is rejected, while "555-0123" (8
                    // characters) passes.
                    val formattedNumber =
                        if (msisdn.isBlank() || !msisdn.any { it.isDigit() }) false
                        else msisdn.length >= 7
                    return@mapNotNull if (formattedNumber) {
                        // A null result from formatNumberToE164 is dropped by mapNotNull.
                        PhoneNumberUtils.formatNumberToE164(msisdn, countryCode)
                    } else null
                } catch (e: Exception) {
                    return@mapNotNull null
                }
            }.toList()
        } else {
            deviceInfo.msisdnList = null
        }
    }

    /**
     * Checks if the MSISDN list has changed compared to the saved device info.
     *
     * @param newDeviceInfo The new device info to compare
     * @param savedDeviceInfo The previously saved device info (null if this is the first run)
     * @return true if MSISDN list has changed or if this is the first run, false otherwise
     */
    fun isMsisdnListChanged(newDeviceInfo: DeviceInfo, savedDeviceInfo: DeviceInfo? = null): Boolean {
        // On first run (no saved device info), always return true
        if (savedDeviceInfo == null) {
            return true
        }

        // List equality is order-sensitive, and a null list differs from an empty one.
        return savedDeviceInfo.msisdnList != newDeviceInfo.msisdnList
    }
}
