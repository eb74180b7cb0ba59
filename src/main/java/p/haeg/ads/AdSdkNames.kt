package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk

/** The names the dashboard shows for the networks. */
object AdSdkNames {
    fun nameOf(adSdk: AdSdk): String =
        adSdk.name.split('_').joinToString(" ") { part -> part.lowercase().replaceFirstChar { it.uppercase() } }
}
