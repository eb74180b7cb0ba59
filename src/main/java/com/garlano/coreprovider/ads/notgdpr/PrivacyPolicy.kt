/*
 * Shows the privacy policy in a JavaScript-enabled WebView inside an AlertDialog over the given
 * activity, with a single OK button that is styled after the dialog appears. Any exception during
 * inflation, loading or display is logged, and nothing else happens.
 */
package com.garlano.coreprovider.ads.notgdpr

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import com.garlano.coreprovider.ads.R
import com.garlano.coreprovider.ads.databinding.WebviewConsentLayoutBinding

import timber.log.Timber

object PrivacyPolicy {

    fun showScreen(activity : Activity) {
        try {
            val binding = WebviewConsentLayoutBinding.inflate(activity.layoutInflater)
            binding.webview.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The WebView is set visible only once a page finishes loading, so until then
                    // it keeps whatever visibility the layout gives it.
                    binding.webview.visibility = View.VISIBLE
                }
            }
            binding.webview.settings.javaScriptEnabled = true

            binding.webview.loadUrl("https://www.vendor.example/mobile/privacy-policy/")

            val alertDialog = AlertDialog.Builder(activity)
                .setView(binding.root)
                .setNegativeButton(android.R.string.ok) { _, _ ->

                }.show()

            // getButton is called after show() because AlertDialog creates its buttons only when
            // the dialog is shown. The empty click handler still dismisses the dialog, since
            // dialog buttons do that by default.
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).apply {
                this.setBackgroundResource(R.drawable.legacy_ripple_consent_close)
                this.setTextColor(ContextCompat.getColor(alertDialog.context, R.color.legacy_consent_light))
            }

        } catch (e : Exception) {
            Timber.e(e, "Error while loading privacy terms")
        }
    }
}
