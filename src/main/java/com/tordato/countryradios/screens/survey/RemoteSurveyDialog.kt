/*
 * Shows a web page in a borderless dialog sized to 90% of the screen. It has a progress indicator
 * and a close button. The fragment argument "ARG_WEBVIEW_URL" is the page to load, and it must be
 * present. onCreateDialog removes the title and background and sizes the window. onCreateView
 * inflates the layout and binds its three child views, throwing if any is absent. onViewCreated
 * enables JavaScript, starts the load and sizes the window again. onDestroy stops any load in
 * progress and drops the binding.
 */
package com.tordato.countryradios.screens.survey

import android.annotation.SuppressLint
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
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.tordato.countryradios.databinding.CrRegionsItemBinding
import com.tordato.radios.egypt.R
import com.tappx.a.f3

class RemoteSurveyDialog : DialogFragment() {

    /**
     * Set only by a successful onCreateView and cleared in onDestroy; onViewCreated dereferences
     * it with !!, so it relies on that order.
     */
    private var binding: CrRegionsItemBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
        // Sizing here gives the window its 90% size before any view exists; onViewCreated repeats
        // it on the same dialog.
        resizeDialog(dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container argument is not used, and the layout is inflated without a parent.
        val view = layoutInflater.inflate(R.layout.dialog_remote_survey, null, false)
        // Look up each required child view; the id of the first missing one is reported
        var missingId = R.id.close_button
        val closeButton = f3.findChildViewById(R.id.close_button, view) as ImageButton?
        if (closeButton != null) {
            missingId = R.id.progress_bar
            val progressBar = f3.findChildViewById(R.id.progress_bar, view) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.webview
                val webView = f3.findChildViewById(R.id.webview, view) as WebView?
                if (webView != null) {
                    // The root view must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    binding = CrRegionsItemBinding(view as ConstraintLayout, closeButton, progressBar, webView, 6)
                    return binding!!.root
                }
            }
        }
        // For example, if close_button is found but progress_bar is not, missingId still holds
        // R.id.progress_bar, so the message names that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroy() {
        (binding?.regionTitle as WebView?)?.stopLoading()
        // Stopping the load comes first because it reaches the WebView through the binding, which
        // is dropped here.
        binding = null
        super.onDestroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireDialog throws if the fragment has no dialog, such as when it is embedded as a
        // plain fragment.
        resizeDialog(requireDialog())
        val binding = binding!!
        (binding.regionTitle as WebView).apply {
            settings.javaScriptEnabled = true
        }

        // The progress view shows while the page loads; only onPageFinished below hides it again.
        binding.regionStationsCount.visibility = View.VISIBLE
        (binding.regionTitle as WebView).loadUrl(requireArguments().getString("ARG_WEBVIEW_URL")!!)
        (binding.regionTitle as WebView).webViewClient = object: WebViewClient() {
            // This client is attached right after loadUrl, and its only job is hiding the progress
            // view when a page finishes.
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.regionStationsCount.visibility = View.GONE
            }
        }

        // Tapping the close button dismisses the dialog.
        binding.regionArrowIcon.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Uses 90% of each display dimension, truncated by toInt: a 1080x2400 display gives 972x2160.
     * The dialog must already have a window, or window!! throws.
     */
    fun resizeDialog(dialog: Dialog) {
        val displayMetrics = DisplayMetrics()
        val windowManager = requireActivity().windowManager
        val window = dialog.window!!

        // Obtain screen dimensions
        windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Calculate the wanted width and height
        val desiredWidth = (displayMetrics.widthPixels * 0.9f).toInt()
        val desiredHeight = (displayMetrics.heightPixels * 0.9f).toInt()

        // Resize dialog
        val layoutParams = WindowManager.LayoutParams()
        // Copying the current attributes keeps every other window setting, so only width and
        // height change.
        layoutParams.copyFrom(window.attributes)
        layoutParams.width = desiredWidth
        layoutParams.height = desiredHeight
        window.attributes = layoutParams
    }
}
