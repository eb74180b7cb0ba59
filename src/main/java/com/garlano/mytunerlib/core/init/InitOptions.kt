package com.garlano.mytunerlib.core.init

import android.content.Context

/** How the SDK client starts: its context, two start switches and the error handler it reports to. */
class InitOptions(val context: Context, val first: Boolean, val second: Boolean, val errorHandler: Any?)
