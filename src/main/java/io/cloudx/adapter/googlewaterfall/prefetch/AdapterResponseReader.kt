/*
 * Turns an optional ResponseInfo into an ExtractedFill, keeping only the probe, winner and group
 * fields and mapping blank strings to null so callers test for null alone.
 */
package io.cloudx.adapter.googlewaterfall.prefetch

import com.google.android.gms.ads.ResponseInfo

// Reads a ResponseInfo: which Probe_F instance names appear in the adapter responses,
// which source filled (loadedAdapterResponseInfo), and the mediation group name.
internal object AdapterResponseReader {

    data class ExtractedFill(
        val probesTriggered: List<String>,
        val winnerSourceName: String?,
        val winnerInstanceName: String?,
        val mediationGroupName: String?,
    )

    fun extract(info: ResponseInfo?): ExtractedFill {
        /**
         * A null response gives an empty probe list and all-null names instead of throwing.
         */
        if (info == null) return ExtractedFill(emptyList(), null, null, null)
        /**
         * A null adapterResponses list counts as empty, and responses whose instance name lacks
         * the prefix are dropped; order and duplicates follow the source list.
         */
        val triggered = info.adapterResponses
            .orEmpty()
            .mapNotNull { response -> response.adSourceInstanceName.takeIf { it.startsWith("Probe_F") } }
        val winner = info.loadedAdapterResponseInfo
        return ExtractedFill(
            probesTriggered = triggered,
            winnerSourceName = winner?.adSourceName?.takeIf { it.isNotBlank() },
            winnerInstanceName = winner?.adSourceInstanceName?.takeIf { it.isNotBlank() },
            mediationGroupName = info.responseExtras
                ?.getString("mediation_group_name")
                ?.takeIf { it.isNotBlank() },
        )
    }
}
