// Minified media3 name androidx.media3.extractor.text.j (SubtitleParser.Factory, not served):
// e whether a format is supported, f its cue replacement behaviour, i the parser for it.
package androidx.media3.extractor.text

import androidx.media3.common.p_2

interface j {
    fun e(format: p_2): Boolean

    fun f(format: p_2): Int

    fun i(format: p_2): l
}
