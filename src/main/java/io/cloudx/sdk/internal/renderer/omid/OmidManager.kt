package io.cloudx.sdk.internal.renderer.omid

import android.content.Context
import android.os.Looper
import com.iab.omid.library.cloudxio.Omid
import com.iab.omid.library.cloudxio.ScriptInjector
import com.iab.omid.library.cloudxio.adsession.Partner
import io.cloudx.sdk.internal.CXLogger

/**
 * Manager for OMID SDK activation, script injection, and resource access.
 *
 *  - `Omid.activate(context)` is only attempted while OMID is not active yet.
 *  - After activation, [ScriptInjector.injectScriptContentIntoHtml] returns the HTML string
 *    with the OMID JavaScript included.
 *
 * Threading model:
 *  - [activateIfNeeded] and [injectOmidJsIntoHtml] need the main thread to activate OMID;
 *    off-main activation is skipped.
 *  - [omidJavaScript] and [partner] are thread-safe (synchronized cache); callable off-main.
 *
 * Singleton instance per application process.
 */
internal class OmidManager(private val appContext: Context) {

    private val logger = CXLogger.forComponent("OmidManager")

    // Cached OMID JS and partner. Both stay `null` until they are successfully loaded / created.
    @Volatile private var cachedJs: String? = null
    /**
     * Volatile so the lock-free first read in the getters sees a value published inside the
     * synchronized block.
     */
    @Volatile private var cachedPartner: Partner? = null

    /**
     * Activates the OMID SDK if it is not active yet.
     *
     * Must be called on the main thread. If invoked off-main while OMID is inactive, the call is
     * logged and skipped.
     *
     * @return `true` if OMID is active and OMID JS can be injected; `false` if it
     *   could not be activated (off-main thread, or activation threw).
     */
    fun activateIfNeeded(): Boolean {
        // Checked before the thread test, so callers off the main thread still succeed once OMID
        // was activated on main.
        if (Omid.isActive()) return true

        if (Looper.myLooper() != Looper.getMainLooper()) {
            logger.e("[OMID] activateIfNeeded() called off main thread — cannot activate; skipping OMID")
            return false
        }

        return try {
            Omid.activate(appContext)
            // Re-read instead of assuming activate() succeeded just because it did not throw.
            Omid.isActive()
        } catch (e: Exception) {
            logger.e("[OMID] Activation threw unexpected exception", e)
            false
        }
    }

    /**
     * Injects the OMID JavaScript into the given HTML, then returns it.
     *
     * If activation fails, the script is missing, or the script injector throws or returns
     * `null`, the original HTML is returned unchanged with `injected = false`.
     *
     * Delegates activation to [activateIfNeeded].
     */
    fun injectOmidJsIntoHtml(html: String): OmidHtml {
        if (!activateIfNeeded()) {
            logger.w("[OMID] Activation failed; loading HTML without OMID JS")
            return OmidHtml(html = html, injected = false)
        }

        val javaScript = omidJavaScript()
        // An empty script is treated like a missing one, so HTML is never passed through the
        // injector with nothing to inject.
        if (javaScript.isNullOrEmpty()) {
            logger.w("[OMID] JS resource missing; loading HTML without OMID JS")
            return OmidHtml(html = html, injected = false)
        }

        return try {
            val injected = ScriptInjector.injectScriptContentIntoHtml(javaScript, html)
            if (injected == null) {
                logger.w("[OMID] ScriptInjector returned null; loading HTML without OMID JS")
                OmidHtml(html = html, injected = false)
            } else {
                OmidHtml(html = injected, injected = true)
            }
        } catch (e: Exception) {
            logger.w("[OMID] Script injection failed; loading HTML without OMID JS", e)
            OmidHtml(html = html, injected = false)
        }
    }

    /**
     * Reads the OMID JavaScript from `assets/omsdk_v1.js`, with caching.
     * Returns `null` if the asset is empty or cannot be opened or read.
     *
     * Thread-safe; may be called from any thread.
     */
    fun omidJavaScript(): String? {
        cachedJs?.let { return it }
        // Both caches lock on this instance, so a slow asset read also briefly blocks partner().
        synchronized(this) {
            cachedJs?.let { return it }
            return try {
                val text = appContext.assets.open("omsdk_v1.js").bufferedReader().use { it.readText() }
                // Empty and failed reads are not cached, so each later call reads the asset again.
                if (text.isNotEmpty()) {
                    cachedJs = text
                    text
                } else {
                    null
                }
            } catch (e: Exception) {
                logger.e("[OMID] Failed to load omsdk_v1.js from assets", e)
                null
            }
        }
    }

    /**
     * Returns the OMID [Partner] descriptor. Thread-safe, lazily created and cached.
     *
     * Returns `null` if creation throws.
     */
    fun partner(): Partner? {
        cachedPartner?.let { return it }
        synchronized(this) {
            cachedPartner?.let { return it }
            return try {
                // Only a successful Partner is cached; after a throw the next call tries again.
                Partner.createPartner("Cloudxio", "4.1.5").also { cachedPartner = it }
            } catch (e: Exception) {
                logger.e("[OMID] Partner creation failed", e)
                null
            }
        }
    }

    companion object {
        private const val TAG = "OmidManager"

        @Volatile
        private var instance: OmidManager? = null

        /**
         * Returns the shared singleton [OmidManager]. Creates one if missing.
         */
        fun instance(context: Context): OmidManager =
            instance ?: synchronized(OmidManager::class.java) {
                // applicationContext keeps the process-wide singleton from holding an Activity;
                // the context passed on later calls is ignored.
                instance ?: OmidManager(context.applicationContext).also { instance = it }
            }
    }
}
