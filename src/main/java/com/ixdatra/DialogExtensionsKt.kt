package com.ixdatra

import android.app.AlertDialog

/** Dismisses the dialog, ignoring any exception; returns whether it succeeded. */
fun AlertDialog.dismissSafely() = runCatching { dismiss() }.isSuccess

/** Shows the dialog, ignoring any exception; runs [block] once it is shown. */
fun AlertDialog.Builder.showSafely(block: (() -> Unit)? = null): AlertDialog? =
    runCatching { show() }.onSuccess { block?.invoke() }.getOrNull()
