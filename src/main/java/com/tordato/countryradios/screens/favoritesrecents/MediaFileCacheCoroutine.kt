package com.tordato.countryradios.screens.favoritesrecents

import com.garlano.ituner.application.AppSettingsManager
import com.tordato.countryradios.screens.splash.SplashTimeoutConfig
import com.tordato.radios.egypt.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * A coroutine block whose work is chosen by selector, for the screens that launch it (the first
 * commit has its callers but not the class). first, second and third are what the caller hands
 * in for that selector.
 *
 * Selector 1 (HomeViewModel): the home tabs. Selector 6 (the splash, after the
 * database session is open): a build with a default country (cr_default_country) keeps it; one
 * without waits up to 3 s for the geolocation.
 */
class MediaFileCacheCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Continuation<*>?,
    private val selector: Int,
) : suspend (Any?) -> Unit {

    constructor(first: Any?, completion: Continuation<*>?, selector: Int) :
        this(first, null, null, completion, selector)

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, selector: Int) :
        this(first, second, null, completion, selector)

    override suspend fun invoke(scope: Any?) {
        when (selector) {
            1 -> {
                // HomeViewModel's start: the home tabs are loaded (the catalogue's, else the
                // defaults) off the main thread; the home screen shows them. With the flag set the
                // favourites and recents tabs are left out.
                val model = first as com.tordato.countryradios.screens.home.HomeViewModel
                val repository = model.tabsRepository
                val tabs = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    repository.ensureLoaded()
                    repository.cache!!.tabs.filter { !model.flag || (it.type != "FAVORITES" && it.type != "RECENTS") }
                }
                model.tabsMutable.setValue(tabs)
            }
            6 -> {
                val application = (first as SplashTimeoutConfig).appPreferences
                if (application.getString(R.string.cr_default_country).isNotBlank()) return
                AppSettingsManager.waitForGeolocation(3000L)
                coroutineContext.ensureActive()
            }
            else -> throw IllegalStateException("MediaFileCacheCoroutine: no work for selector $selector")
        }
    }
}
