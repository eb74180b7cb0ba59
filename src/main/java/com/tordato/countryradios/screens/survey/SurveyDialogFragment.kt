/*
 * Shows a frameless dialog with a transparent background that loads a web page in a WebView, with
 * a progress bar and a close button. The URL comes from the fragment arguments under
 * ARG_WEBVIEW_URL. onCreateView inflates the layout, looks up the three views in order and keeps
 * them in binding. onViewCreated then reads binding to start the load and wire the button, and
 * onDestroy stops loading and clears it. The window is sized to 90% of the display both when the
 * dialog is created and again after the view exists.
 */
package com.tordato.countryradios.screens.survey

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.garlano.ituner.preference.MultiWebViewClient
import com.tordato.countryradios.databinding.HomeTabItemBinding
import com.tordato.radios.egypt.R
import com.facebook.appevents.ml.i

class SurveyDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView, read in onViewCreated and set back to null in onDestroy, so it is null
     * outside that span.
     */
    private var binding: HomeTabItemBinding? = null

    // Sizes the dialog window to 90% of the screen
    private fun setDialogSize(dialog: Dialog) {
        val displayMetrics = DisplayMetrics()
        val windowManager = requireActivity().windowManager
        val window = dialog.window
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        val layoutParams = WindowManager.LayoutParams()
        // Copying the current attributes first means only width and height change; window!! throws
        // if the dialog has no window.
        layoutParams.copyFrom(window!!.attributes)
        // Example: a 1080 by 2340 pixel display gives a 972 by 2106 dialog, truncated by toInt.
        val dialogWindowWidth = (displayMetrics.widthPixels * 0.9f).toInt()
        val dialogWindowHeight = (displayMetrics.heightPixels * 0.9f).toInt()
        layoutParams.width = dialogWindowWidth
        layoutParams.height = dialogWindowHeight
        window.attributes = layoutParams
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        setDialogSize(dialog)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.dialog_remote_survey, null, false)
        // Tracks the view currently being looked up, so the exception names the first of the three
        // that was not found.
        var missingId = R.id.close_button
        val closeButton = i.l(R.id.close_button, view) as ImageButton?
        if (closeButton != null) {
            missingId = R.id.progress_bar
            val progressBar = i.l(R.id.progress_bar, view) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.webview
                val webView = i.l(R.id.webview, view) as WebView?
                if (webView != null) {
                    // Assumes the layout root is a ConstraintLayout; any other root throws
                    // ClassCastException.
                    val root = view as ConstraintLayout
                    binding = HomeTabItemBinding(root, closeButton, progressBar, webView)
                    return root
                }
            }
        }
        // Reached only when one of the three lookups returns null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        binding?.let {
            (it.emptyText as WebView?)?.stopLoading()
            binding = null
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Applies the 90% size again once the view has been created.
        setDialogSize(requireDialog())

        binding!!.apply {
            (emptyText as WebView).apply {
                settings.javaScriptEnabled = true
                (loadingIndicator as ProgressBar).visibility = View.VISIBLE
                // Throws if the arguments lack the URL string.
                loadUrl(requireArguments().getString(ARG_WEBVIEW_URL)!!)
                webViewClient = MultiWebViewClient(binding!!, 1)
            }
            (listView as ImageButton).setOnClickListener { dismiss() }
        }
    }

    companion object {
        /**
         * Key under which the page URL is read from the arguments in onViewCreated.
         */
        private const val ARG_WEBVIEW_URL = "ARG_WEBVIEW_URL"
    }
}
