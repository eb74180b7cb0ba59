package com.ixdatra.models

/**
 * A partner's free-form settings from the hub's config ("extras" in Config's partners and in
 * an Adapter report), written from their readers: Gson fills it as a JSON object, the adapters
 * read typed values by key.
 */
class Extras : HashMap<String, Any?>() {

    /** The value under [key] if it is a JSON boolean, else null. */
    fun getBoolean(key: String): Boolean? = get(key) as? Boolean

    /** The value under [key] if it is a JSON string, else null. */
    fun getString(key: String): String? = get(key) as? String
}
