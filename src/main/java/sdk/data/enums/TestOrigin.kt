/*
 * Two constants that mark a test's origin as FOREGROUND or BACKGROUND.
 */
package sdk.data.enums

enum class TestOrigin {
    FOREGROUND,
    BACKGROUND
}
