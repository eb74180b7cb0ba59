/*
 * Supplies the wrapper script, taken from freshly decoded data or from local storage. It replaces
 * the first "#{cfg}" placeholder with a JSON config built from the "w_s" remote section and the
 * mute, tag and MRAID settings. The injected text is kept in wrapperJs, where hasWrapper and get
 * read it. Cache expiry compares the stored last-update time against a configurable delay.
 */
package p.haeg.ads

import org.json.JSONArray
import org.json.JSONObject

class WrapperJsLoader : BaseWrapperLoader(
    WrapperConfig(
        "wrapper.js",
        "sdk_w_last_update",
        "ge_sdk_w_exist"
    )
) {



    /**
     * Stays at its previous value until injectConfig receives non-empty script text.
     */
    var wrapperJs: String? = null

    fun injectConfig(wrapperJs: String)  {
        if (wrapperJs.isNotEmpty()) {
            val arityConfig = TagParser.getConfig()
            val cfg = AppConfigHolder.getConfig().getSection("w_s").optJSONObject("c") ?: JSONObject()
            cfg.put("debug", false)
            // Both conditions must hold: mute is requested by the publisher or the settings, and
            // it is allowed. A publisher mute with allowed=false gives false.
            cfg.put(
                "autoMute",
                (SdkManager.publisherConfig?.shouldMuteAds() == true || AppConfigHolder.getSettings().isAutoMuteEnabled()) && AppConfigHolder.getSettings().isAutoMuteAllowed()
            )
            cfg.put("jsTagsEnabled", arityConfig.isEnabled())
            cfg.put("arityUrlPatterns", JSONArray(arityConfig.getUrls()))
            cfg.put("mraidEnabled", AppConfigHolder.getSettings().isMraidEnabled())
            val injected = cfg.toString()
            // The match is literal and case-insensitive, and only the first placeholder is
            // replaced. A script without one is stored unchanged.
            this.wrapperJs = wrapperJs.replaceFirst("#{cfg}", injected, ignoreCase = true)
        }
    }


    override fun normalizeData(rawData: String) = rawData

    override fun isValid(decodedData: String) = true

    override fun isPrefetch(): Boolean {
        return false
    }

    override fun isReady(): Boolean {
        return readyFlag.get()
    }

    override fun isCacheExpired(): Boolean {
        val lastUpdate = LocalPrefs.getInstance().getLong("sdk_w_last_update", 0L)
        // The default of 432,000,000 ms equals five days.
        val delay = AppConfigHolder.getConfig().getSection("w_s").optLong("w_delay_time", 432_000_000L)
        // A missing timestamp reads as 0, so the cache counts as expired until an update time is
        // saved.
        return System.currentTimeMillis() - lastUpdate >= delay
    }

    override fun onStart() {
        // Not used for wrapper JS.
    }

    override fun onStop() {
        // Not used for wrapper JS.
    }

    override fun getAdLoader(): AbstractCallbackAd<Any> {
        // Created on first request and reused afterwards.
        if (loader == null) {
            loader = ObjectLoader(AdRequestParams(scheduleRefreshUponSuccess = false), Any::class.java, null)
        }
        return loader!!
    }

    override fun resetReady() {
        readyFlag.set(false)
    }

    override fun reloadFromStorage() {
        // Stored text is reinjected after the base reload, and an empty stored value leaves
        // wrapperJs untouched.
        super.reloadFromStorage()
        injectConfig(LocalPrefs.getInstance().getString("wrapper.js", ""))
    }

    override fun getMaxAge(): Long {
        return 0
    }

    override fun loadWrapper(decodedStreamInMemoryData: String?) {
        // Non-empty in-memory data wins. Storage is read only when the existence flag was saved as
        // true.
        val wrapperJS = decodedStreamInMemoryData?.takeIf { it.isNotEmpty() } ?: run {
            if (!LocalPrefs.getInstance().getBoolean("ge_sdk_w_exist", false)) {
                return
            }
            LocalPrefs.getInstance().getString("wrapper.js", "ge_sdk_w_exist")
        }
        if (wrapperJS.isNullOrEmpty()) {
            return
        }
        injectConfig(wrapperJS)
    }

    override fun hasWrapper(): Boolean {
        return !wrapperJs.isNullOrEmpty()
    }

    fun get(): String? {
        return wrapperJs
    }
}
