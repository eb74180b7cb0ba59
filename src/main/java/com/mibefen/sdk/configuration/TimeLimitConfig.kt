/*
 * Holds, for one ad format, a map from a timeout in seconds to the ad SDKs it applies to. The map
 * is built with chained appendConfig calls and combined with another config of the same format
 * through mergeWith.
 */
package com.mibefen.sdk.configuration

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

class TimeLimitConfig(
    val adFormat: AdFormat,
) {
    // timeout in seconds to the ad SDKs it applies to
    var timeLimitInSeconds: MutableMap<Int, List<AdSdk>> = mutableMapOf()

    fun combineTimeLimits(firstMap: Map<Int, List<AdSdk>>, secondMap: Map<Int, List<AdSdk>>): MutableMap<Int, List<AdSdk>> {
        val combinedMap = mutableMapOf<Int, List<AdSdk>>()
        // Entries from firstMap are added first, so a key found in both maps gets firstMap's list
        // followed by secondMap's, with duplicates kept. For example, {5=[A]} and {5=[B], 10=[C]}
        // give {5=[A, B], 10=[C]}.
        for (entry in (firstMap.entries.toList() + secondMap.entries)) {
            val key = entry.key
            if (!combinedMap.containsKey(key)) {
                combinedMap[key] = entry.value
            } else {
                val list1 = combinedMap[key] ?: emptyList()
                val list2 = entry.value
                combinedMap[key] = (list1 + list2)
            }
        }
        return combinedMap.toMutableMap()
    }


    fun appendConfig(timeout: Int, timeLimit: Array<AdSdk> = AdSdk.entries.toTypedArray()): TimeLimitConfig    {
        // Replaces any list already stored for this timeout rather than adding to it. By default
        // the timeout applies to every AdSdk entry.
        timeLimitInSeconds[timeout] = timeLimit.toList()
        return this
    }

    fun mergeWith(timeLimit: TimeLimitConfig):TimeLimitConfig{
        // A config for a different format is ignored, and this one is returned unchanged.
        if(timeLimit.adFormat != adFormat){
            return this
        }
        // The other config is only read. This config's map is replaced by a new combined map.
        timeLimitInSeconds = combineTimeLimits(timeLimitInSeconds,timeLimit.timeLimitInSeconds)
        return this
    }

    override fun toString(): String {
        val timeLimitsString = timeLimitInSeconds.entries.joinToString(", ") { (timeout, sdks) ->
            "$timeout=[${sdks.joinToString(", ") { it.name }}]"
        }
        return "TimeLimitConfig(adFormat=$adFormat, timeLimitInSeconds={$timeLimitsString})"
    }
}
