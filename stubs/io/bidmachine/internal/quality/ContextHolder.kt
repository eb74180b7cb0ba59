// Stand-in for the BidMachine SDK, held by no source file: the context that
// DelayOrContextFactory's context factory wraps.
package io.bidmachine.internal.quality

import android.content.Context

class ContextHolder(val context: Context)
