// Minified name com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.e: the
// cancellation token source a task await cancels when its coroutine is cancelled, on the served
// CancellationTokenSource.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import com.google.android.gms.tasks.CancellationTokenSource

open class e : CancellationTokenSource()
