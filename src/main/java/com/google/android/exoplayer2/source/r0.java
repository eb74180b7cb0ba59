// Minified name com.google.android.exoplayer2.source.r0: a stream of samples a renderer reads
// (ExoPlayer 2's SampleStream role), as androidx.compose.animation.core.e1 implements it.
package com.google.android.exoplayer2.source;

import java.io.IOException;

public interface r0 {
    boolean isReady();

    void maybeThrowError() throws IOException;

    int d(com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper formatHolder,
            com.google.android.exoplayer2.decoder.d buffer, int flags);

    int skipData(long positionUs);
}
