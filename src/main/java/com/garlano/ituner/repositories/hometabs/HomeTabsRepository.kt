package com.garlano.ituner.repositories.hometabs

import com.garlano.ituner.ObfuscatedApplicationBase
import com.squareup.moshi.Moshi
import io.ktor.util.pipeline.k

class HomeTabsRepository(
    private val api: ObfuscatedApplicationBase,
    private val moshi: Moshi
) {
    @Volatile
    internal var cache: HomeTabsResult? = null

    fun fetchTabs(): List<HomeTabInfo>? {
        return runCatching { k.d(api, moshi) }
            .getOrNull()
            ?.map { k.e(it) }
    }

    fun defaultTabs(): List<HomeTabInfo> = emptyList()

    fun ensureLoaded() {
        if (cache != null) return
        synchronized(this) {
            if (cache != null) return
            val fetched = fetchTabs()
            cache = if (fetched != null) HomeTabsResult(fetched, source = 2)
            else HomeTabsResult(defaultTabs(), source = 3)
        }
    }

    /**
     * The home tabs, fetched once and then kept (fetched again with [forceRefresh]; a failed refresh
     * keeps the tabs held). [topStationsType] is the kind of top stations the request asks for.
     */
    fun loadTabs(topStationsType: TopStationsType?, forceRefresh: Boolean): HomeTabsResult = synchronized(this) {
        cache?.takeIf { !forceRefresh }?.let { return it }
        val fetched = runCatching { k.d(api, moshi, topStationsType?.rawValue ?: "") }.getOrNull()?.map { k.e(it) }
        val result = when {
            fetched != null -> HomeTabsResult(fetched, source = 1)
            else -> cache ?: HomeTabsResult(defaultTabs(), source = 3)
        }
        cache = result
        result
    }

    fun findTabByType(type: String): HomeTabInfo? = getTabWithPredicate { it.type == type }

    fun getTabWithType(type: String?): HomeTabInfo? = getTabWithPredicate { it.type == type }

    /** The first home tab that [predicate] accepts, or null. */
    fun getTabWithPredicate(predicate: (HomeTabInfo) -> Boolean): HomeTabInfo? {
        ensureLoaded()
        return cache!!.tabs.find(predicate)
    }

    /** The items of the home tabs in tab order, at most [count] of them. */
    fun getPlayables(count: Int): List<Any> {
        ensureLoaded()
        return cache!!.tabs.flatMap { it.items }.take(count)
    }

    companion object
}
