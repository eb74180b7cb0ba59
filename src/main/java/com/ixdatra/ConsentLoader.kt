package com.ixdatra

import android.content.Context
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.consent.models.ConsentSettings
import com.ixdatra.extensions.requireNoneEmpty
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loader for fetching and displaying consent dialogs to users.
 * 
 * Fetches consent settings from ConsentSettingsFetcher and displays a ConsentDialog to collect user consent.
 * Prevents multiple concurrent loading operations and handles dialog lifecycle.
 * 
 */
class ConsentLoader(private val context: Context) {
    /**
     * Reference to the currently active consent dialog, null when dismissed.
     */
    private var consentDialog: ConsentDialog? = null
    
    /**
     * Reference to the currently active coroutine job, null when complete.
     */
    private var job: Job? = null
    
    /**
     * Callback function invoked when the user makes a consent choice or an error occurs.
     * Receives the user's ConsentData, or null if loading failed.
     */
    var callback: ((ConsentData?) -> Unit)? = null
    
    /**
     * Coroutine scope for executing loader operations on the main thread.
     */
    private val scope: CoroutineScope by lazy { MainScope() }
    
    /**
     * Flag indicating whether the deny option should be available.
     * When true, users can deny consent. When false, only allow option is shown unless consent is required.
     */
    var dialogEnabled = true

    /**
     * Loads and displays the consent dialog.
     * 
     * Returns immediately if a load operation is already in progress or a dialog is already showing.
     * Launches a coroutine to fetch settings and display the dialog.
     */
    fun load() {
        // A call made while a fetch is running or a dialog is showing does nothing, and the
        // callback is not invoked for it.
        if (isBusy()) return
        // The handler receives uncaught failures from fetching or validation and reports them as a
        // null callback. Cancellation never reaches it.
        job = scope.launch(CoroutineErrorHandler(this@ConsentLoader)) {
            fetchSettings()
        }
    }

    /**
     * Coroutine exception handler that invokes the callback when an exception occurs.
     * Registered under the CoroutineExceptionHandler key.
     */
    private class CoroutineErrorHandler(private val loader: ConsentLoader) : AbstractCoroutineContextElement(key = CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The exception is discarded, and callers see only null.
            loader.invokeCallback()
        }
    }

    /**
     * Invokes the callback with null to indicate that loading failed.
     * Used as the error handler callback.
     */
    private fun invokeCallback() {
        callback?.invoke(null)
    }

    /**
     * Fetches consent settings and displays the consent dialog.
     * The settings are fetched on the IO dispatcher to avoid blocking the main thread.
     */
    private suspend fun fetchSettings() {
        // The fetch runs on IO. The code below resumes on the main thread, where the dialog is
        // built.
        withContext(Dispatchers.IO) {
            ConsentSettingsFetcher.fetchSettings(context = context)
        }.also { settings ->
            requireNoneEmpty(settings.allowText, settings.denyText, settings.message)
            // This is reached only after the fetched texts pass the check above. A failed check
            // ends the coroutine through the error handler.
            showConsentDialog(settings = settings)
        }
    }

    /**
     * Creates and displays the consent dialog with the provided settings.
     * 
     * Dismisses any existing dialog before showing a new one.
     * 
     * @param settings The consent settings to display in the dialog
     */
    private fun showConsentDialog(settings: ConsentSettings) {
        // A new ConsentDialog cannot see the old one's state, so the old dialog is closed here, or
        // it would stay on screen.
        consentDialog?.dismiss()
        consentDialog = ConsentDialog(context = context, settings = settings).apply {
            // The callback is copied now, so setting the loader's callback later does not reach
            // this dialog.
            callback = this@ConsentLoader.callback
            // dialogEnabled controls only whether Deny is shown. It does not stop the dialog from
            // appearing.
            denyAllowed = dialogEnabled
            // The result is ignored. If show() fails, no callback fires, and isBusy() turns false,
            // so load() can be retried.
            show()
        }
    }

    /**
     * Checks whether the loader is currently busy (loading or showing a dialog).
     * 
     * @return true if a load operation is in progress or a dialog is showing, false otherwise
     */
    private fun isBusy(): Boolean {
        // The job field keeps the finished job. isActive is false once it completes, so the field
        // need not be cleared.
        return job?.isActive == true || isDialogShowing()
    }

    /**
     * Checks whether a consent dialog is currently being displayed.
     * 
     * @return true if a dialog is showing, false if dismissed or not yet shown
     */
    private fun isDialogShowing(): Boolean {
        return consentDialog?.isDialogShowing() == true
    }
}
