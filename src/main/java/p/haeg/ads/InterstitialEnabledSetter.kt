/*
 * Turns interstitial ads on or off in SdkManager. It then empties the view model's mediation and
 * ad-network sections and starts their fetches again so the dashboard shows the change.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdFormat

class InterstitialEnabledSetter(private val viewModel: DiagnosticsViewModel){


    fun apply(enabled: Boolean) {
        val sdkManager = SdkManager
        sdkManager.setFormatEnabled(AdFormat.INTERSTITIAL, enabled)

        // Clear the cached sections so they are rebuilt below
        do {
            val previous = viewModel.mediationsState.value
        } while (!viewModel.mediationsState.compareAndSet(previous, emptyList()))

        do {
            val previous = viewModel.adNetworksState.value
        } while (!viewModel.adNetworksState.compareAndSet(previous, emptyList()))

        // The fetches rebuild only empty state, which is why the clearing must come first.
        viewModel.fetchMediations()
        viewModel.fetchAdNetworks()
    }
}
