package io.cloudx.sdk.internal.privacy

/**
 * Stores privacy preferences set manually.
 */
internal object ManualPrivacyState {
    @Volatile
    var hasUserConsent: Boolean? = null
        set(value) {
            field = value
            // The listener fires on every assignment, even when the value is unchanged.
            onChanged?.invoke()
        }

    @Volatile
    var isDoNotSell: Boolean? = null
        set(value) {
            field = value
            onChanged?.invoke()
        }

    /**
     * Notifies external listeners that values changed.
     */
    @Volatile
    var onChanged: (() -> Unit)? = null

    /**
     * After clear, a listener has to be set again to get further notifications.
     */
    fun clear() {
        // Detaches the listener first, so clearing the values does not notify it
        onChanged = null
        hasUserConsent = null
        isDoNotSell = null
    }
}
