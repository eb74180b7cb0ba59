/*
 * Three trust states: already trusted, just synced and trusted, or not trusted.
 */
package sdk.data.enums

enum class Trusted {
    ALREADY_TRUSTED,
    JUST_SYNCED_AND_TRUSTED,
    NOT_TRUSTED
}
