package com.garlano.mytunerlib.files

import android.content.Context

/** The SDK's local storage, in the given context; its callers read no member yet. */
class LocalStorage(val context: Context)
