// Minified ExoPlayer name com.google.android.exoplayer2.extractor.ts.t (SectionPayloadReader): j
// starts the reader on a timestamp adjuster and an output, k takes one PSI section's payload.
package com.google.android.exoplayer2.extractor.ts

interface t {
    fun j(adjuster: com.google.android.exoplayer2.util.z, output: com.google.android.exoplayer2.extractor.k, idGenerator: androidx.media3.extractor.ts.h0)

    fun k(data: com.google.android.exoplayer2.util.t)
}
