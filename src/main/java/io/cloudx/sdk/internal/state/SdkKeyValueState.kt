package io.cloudx.sdk.internal.state

import java.util.concurrent.ConcurrentHashMap

/**
 * The publisher's targeting values that each bid request carries in its session block: a hashed
 * user id, user key-values and app key-values.
 */
internal object SdkKeyValueState {
    @Volatile
    private var hashedUserId: String? = null
    private val userKeyValues = ConcurrentHashMap<String, String>()
    private val appKeyValues = ConcurrentHashMap<String, String>()

    fun getHashedUserId(): String? = hashedUserId
    fun getUserKeyValues(): Map<String, String> = userKeyValues
    fun getAppKeyValues(): Map<String, String> = appKeyValues
}
