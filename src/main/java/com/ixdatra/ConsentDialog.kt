package com.ixdatra

import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.ixdatra.consent.ConsentManager
import com.ixdatra.consent.models.ConsentData
import com.ixdatra.consent.models.ConsentSettings
import com.ixdatra.consent.models.ConsentSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * A dialog that displays consent information and collects user consent for data collection and tracking.
 * 
 * The dialog displays the given consent settings in a user-friendly format.
 * It provides two options: Allow and Deny (if permitted). When the user makes a choice, the consent data
 * is stored via ConsentManager and the callback is invoked.
 * 
 */
class ConsentDialog(
    context: Context,
    private val settings: ConsentSettings
) : ContextWrapper(context) {
    
    /**
     * Reference to the AlertDialog instance, null when dismissed.
     */
    private var dialog: AlertDialog? = null
    
    /**
     * Callback function invoked when the user makes a consent choice.
     * Receives the ConsentData of the user's choice.
     */
    var callback: ((ConsentData?) -> Unit)? = null
    
    /**
     * Coroutine scope for executing ConsentManager operations on the main thread.
     * Used to store consent data asynchronously.
     */
    private val scope: CoroutineScope by lazy {
        // MainScope runs launched work on the main dispatcher. The scope is created on the first
        // button click.
        MainScope()
    }
    
    /**
     * Layout inflater for creating the dialog's view hierarchy.
     */
    private val inflater: LayoutInflater by lazy {
        // Inflating through this wrapper gives the views the theme and resources of the wrapped
        // context.
        LayoutInflater.from(this)
    }
    
    /**
     * Flag indicating whether the deny button should be visible.
     * When false and consent is not required, only the Allow button is shown.
     */
    var denyAllowed = true

    /**
     * Checks whether the dialog is currently visible.
     * 
     */
    fun isDialogShowing(): Boolean {
        return dialog?.isShowing == true
    }

    /**
     * Shows the consent dialog to the user.
     * 
     * Creates a non-cancelable AlertDialog with the consent information and two buttons.
     * Fails if the dialog is already showing.
     * 
     *
     * @return true if dialog was shown successfully, false if an exception occurred
     */
    fun show(): Boolean {
        return try {
            // This throws while a dialog is showing. The catch below turns that into false, and
            // the showing dialog stays in place.
            require(value = !isDialogShowing())
            val binding = ConsentDialogBinding.inflate(inflater).apply {
                allowButton.apply {
                    setOnClickListener {
                        onAllowClick()
                    }
                    text = settings.allowText
                }
                denyButton.apply {
                    setOnClickListener {
                        onDenyClick()
                    }
                    // The button is hidden only when consent is not required and denyAllowed is
                    // false. Required consent always shows it.
                    visibility = if (settings.required || denyAllowed) View.VISIBLE else View.GONE
                    text = settings.denyText
                }
                messageText.apply {
                    // Without a movement method, links in the HTML message are drawn but cannot be
                    // tapped.
                    movementMethod = LinkMovementMethod()
                    text = Html.fromHtml(settings.message, Html.FROM_HTML_MODE_LEGACY)
                }
            }
            // Because the dialog is not cancelable, back presses and outside taps leave it open.
            // It closes only through a button or dismiss().
            dialog = AlertDialog.Builder(this).setCancelable(false).setView(binding.root).showSafely()
            true
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Dismisses the currently showing dialog.
     * 
     * Safely handles the case where the dialog has already been closed or was never shown.
     * 
     * @return true if dialog was dismissed successfully, false if an exception occurred
     */
    fun dismiss(): Boolean {
        return try {
            // When no dialog exists this does nothing. Clearing the field lets a later show() pass
            // its check.
            dialog?.dismissSafely()
            dialog = null
            true
        } catch (_: Throwable) {
            false
        }
    }
    
    /**
     * Handles the click event when the user grants consent.
     * 
     * Creates a ConsentData object with allow set to true and stores it via ConsentManager.
     * Dismisses the dialog and invokes the callback with the consent data.
     */
    private fun onAllowClick() {
        ConsentData(
            allow = true,
            source = ConsentSource.CMP
        ).let {
            // Storing runs in a separate coroutine, so it may finish after dismiss() and the
            // callback below have run.
            scope.launch {
                ConsentManager.set(
                    context = baseContext,
                    consent = it,
                    force = true
                )
            }
            // The dialog is dismissed before the callback runs, so a callback that calls show()
            // again is not rejected.
            dismiss()
            callback?.invoke(it)
        }
    }

    /**
     * Handles the click event when the user denies consent.
     * 
     * Creates a ConsentData object with allow set to false and stores it via ConsentManager.
     * Dismisses the dialog and invokes the callback with the consent data.
     */
    private fun onDenyClick() {
        ConsentData(
            allow = false,
            source = ConsentSource.CMP
        ).let {
            // This follows the same order as the allow path: store asynchronously, dismiss, then
            // invoke the callback.
            scope.launch {
                ConsentManager.set(
                    context = baseContext,
                    consent = it,
                    force = true
                )
            }
            dismiss()
            callback?.invoke(it)
        }
    }
}
