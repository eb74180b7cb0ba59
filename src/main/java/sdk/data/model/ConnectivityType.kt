/*
 * Five connection categories: WIFI, MOBILE, NONE, OTHER and UNKNOWN.
 */
package sdk.data.model

enum class ConnectivityType {
    WIFI,
    MOBILE,
    NONE,
    OTHER,
    UNKNOWN
}
