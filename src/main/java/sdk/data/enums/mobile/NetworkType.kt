package sdk.data.enums.mobile

import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager

/*
 * Network types.
 *
 * GPRS : Current network is GPRS
 * EDGE : Current network is EDGE
 * UMTS : Current network is UMTS
 * CDMA: Current network is CDMA: Either IS95A or IS95B
 * EVDO_0 : Current network is EVDO revision 0
 * EVDO_A : Current network is EVDO revision A
 * EVDO_B : Current network is EVDO revision B
 * 1xRTT : Current network is 1XRTT
 * HSDPA : Current network is HSDPA
 * HSUPA : Current network is HSUPA
 * HSPA : Current network is HSPA
 * IDEN : Current network is iDen
 * HSPAP : Current network is HSPA+
 * GSM : Current network is GSM
 * TD_SCDMA : Current network is TD_SCDMA
 * IWLAN : Current network is IWLAN
 * LTE_CA : Current network is LTE_CA
 * */
enum class NetworkType(val label: String) {
    /**
     * Declaration order does not follow the TelephonyManager codes, so map through fromInt, never
     * by ordinal.
     */
    GPRS("GPRS"),
    EDGE("EDGE"),
    UMTS("UMTS"),
    HSDPA("HSDPA"),
    HSUPA("HSUPA"),
    HSPA("HSPA"),
    CDMA("CDMA"),
    EVDO_0("CDMA - EvDo rev. 0"),
    EVDO_A("CDMA - EvDo rev. A"),
    EVDO_B("CDMA - EvDo rev. B"),
    X1xRTT("CDMA - 1xRTT"),
    LTE("LTE"),
    EHRPD("CDMA - eHRPD"),
    IDEN("iDEN"),
    HSPAP("HSPA+"),
    GSM("GSM"),
    TD_SCDMA("TD_SCDMA"),
    IWLAN("IWLAN"),
    LTE_CA("LTE_CA"),
    NR_5G_NSA("5G NSA"),
    NR_5G_SA("5G SA"),
    UNKNOWN("UNKNOWN");

    /**
     * Prints the display label, e.g. EVDO_0 becomes "CDMA - EvDo rev. 0", so valueOf cannot parse
     * it back.
     */
    override fun toString(): String {
        return this.label
    }

    companion object {
        /**
         * Codes not listed give UNKNOWN. NETWORK_TYPE_NR maps to NR_5G_SA; this never returns
         * NR_5G_NSA, which only fromOverrideNetworkType yields.
         */
        fun fromInt(type: Int): NetworkType {
            return when(type) {
                TelephonyManager.NETWORK_TYPE_GPRS -> GPRS
                TelephonyManager.NETWORK_TYPE_EDGE -> EDGE
                TelephonyManager.NETWORK_TYPE_UMTS -> UMTS
                TelephonyManager.NETWORK_TYPE_CDMA -> CDMA
                TelephonyManager.NETWORK_TYPE_EVDO_0 -> EVDO_0
                TelephonyManager.NETWORK_TYPE_EVDO_A -> EVDO_A
                TelephonyManager.NETWORK_TYPE_EVDO_B -> EVDO_B
                TelephonyManager.NETWORK_TYPE_HSPA -> HSPA
                TelephonyManager.NETWORK_TYPE_HSDPA -> HSDPA
                TelephonyManager.NETWORK_TYPE_HSUPA -> HSUPA
                TelephonyManager.NETWORK_TYPE_1xRTT -> X1xRTT
                TelephonyManager.NETWORK_TYPE_IDEN -> IDEN
                TelephonyManager.NETWORK_TYPE_LTE -> LTE
                TelephonyManager.NETWORK_TYPE_EHRPD -> EHRPD
                TelephonyManager.NETWORK_TYPE_HSPAP -> HSPAP
                TelephonyManager.NETWORK_TYPE_GSM -> GSM
                TelephonyManager.NETWORK_TYPE_TD_SCDMA -> TD_SCDMA
                TelephonyManager.NETWORK_TYPE_IWLAN -> IWLAN
                // LTE carrier aggregation (hidden platform constant)
                19 -> LTE_CA
                TelephonyManager.NETWORK_TYPE_NR -> NR_5G_SA
                else -> UNKNOWN
            }
        }

        /**
         * LTE Advanced Pro is folded into LTE_CA. The NSA range includes both ends and assumes the
         * NR_NSA constants are consecutive. Any other override type, including NONE, gives
         * UNKNOWN.
         */
        fun fromOverrideNetworkType(overrideType: Int): NetworkType {
            return when(overrideType) {
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_CA -> LTE_CA
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO -> LTE_CA
                in TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA..TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE -> NR_5G_NSA
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED -> NR_5G_SA
                else -> UNKNOWN
            }
        }

        /**
         * The when is exhaustive with no else, so a new constant will not compile until it gets a
         * generation here.
         */
        fun getNetworkGeneration(networkType: NetworkType): String {
            return when (networkType) {
                GPRS,
                EDGE,
                CDMA,
                X1xRTT,
                IDEN,
                GSM -> "2G"

                UMTS,
                EVDO_0,
                EVDO_A,
                EVDO_B,
                HSDPA,
                HSUPA,
                HSPA,
                HSPAP,
                EHRPD,
                TD_SCDMA -> "3G"

                // IWLAN is counted as 4G here.
                LTE,
                IWLAN,
                LTE_CA -> "4G"

                NR_5G_NSA,
                NR_5G_SA -> "5G"

                UNKNOWN -> "UNKNOWN"
            }
        }
    }
}
