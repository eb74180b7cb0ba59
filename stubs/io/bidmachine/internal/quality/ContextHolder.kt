// Stand-in for the BidMachine SDK, not in the first commit: the context that
// DelayOrContextFactory's context factory wraps.
package io.bidmachine.internal.quality

import android.content.Context

class ContextHolder(val context: Context)
