// Minified name (stand-in): the executor that runs on a Handler, as CompatUtils.createMainExecutor
// builds it before API 28 (`d(handler, 4)`); it hands on to core's ExecutorCompat.
package androidx.core.os

import android.os.Handler
import java.util.concurrent.Executor

class d(handler: Handler, @Suppress("UNUSED_PARAMETER") kind: Int) : Executor by ExecutorCompat.create(handler)
