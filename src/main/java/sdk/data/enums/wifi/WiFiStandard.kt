/*
 * Wi-Fi generations 4 through 7, plus a separate UNKNOWN constant.
 */
package sdk.data.enums.wifi

/**
 * Wi-Fi standards
 */
enum class WiFiStandard {
    WIFI_4,
    WIFI_5,
    WIFI_6,
    WIFI_7,
    UNKNOWN
}
