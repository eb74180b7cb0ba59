/*
 * Shows a cancelable consent dialog whose HTML message holds links, and reports to the host
 * activity through Listener. It reports a tap on the privacy policy link and any dismissal.
 * onCreateView inflates and stores the binding, and onViewCreated then fills it with the title,
 * message, button text and policy URL from the arguments. Link spans are swapped for callback
 * spans, so tapping a link opens no browser.
 */
package com.tordato.topsmenu.screens

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.tordato.radios.egypt.R
import com.tordato.topsmenu.databinding.DialogTopsMenuConsentBinding

class TopsMenuConsentDialog : DialogFragment() {

  interface Listener {
    fun dismissedDialog()
    fun clickedShowPrivacyPolicy()
  }

  private var listener: Listener? = null
  private var binding: DialogTopsMenuConsentBinding? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The host context must implement Listener, or this cast throws ClassCastException on attach.
    listener = context as Listener
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(requireContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar).apply {
      setCancelable(true)
      setCanceledOnTouchOutside(true)
      window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_background)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = DialogTopsMenuConsentBinding.inflate(inflater, container, false)
    this.binding = binding
    return binding.root
  }

  override fun onDetach() {
    super.onDetach()
    // Cleared so that callbacks arriving after detach, such as a late dismiss, are skipped.
    listener = null
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    listener?.dismissedDialog()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = binding ?: return
    val bundle = requireArguments()
    val title = bundle.getString(ARG_TITLE)
    val messageHtml = bundle.getString(ARG_MESSAGE)
    val continueBtn = bundle.getString(ARG_CONTINUE_BTN)
    val privacyPolicyUrl = bundle.getString(ARG_PRIVACY_POLICY_URL)

    binding.run {
      this.title.text = title
      message.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // ARG_MESSAGE must be in the arguments, because the !! throws NullPointerException if it
        // is missing.
        HtmlCompat.fromHtml(messageHtml!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
      } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(messageHtml)
      }
      btnContinue.text = continueBtn
      // Must run after message.text is set, because it rewrites the spans of the current text.
      // Links whose URL differs from privacyPolicyUrl do nothing when tapped.
      message.handleUrlClicks { url ->
        if (url == privacyPolicyUrl) {
          // show privacy policy
          listener?.clickedShowPrivacyPolicy()
        }
      }
      // Without a LinkMovementMethod, the TextView does not pass taps on to ClickableSpan.onClick.
      message.movementMethod = LinkMovementMethod.getInstance()
      btnContinue.setOnClickListener { dismiss() }
    }
  }

  // Replaces every URLSpan with a span that reports the clicked URL instead of opening it
  private fun TextView.handleUrlClicks(onClicked: ((String) -> Unit)? = null) {
    val builder = SpannableStringBuilder.valueOf(text)
    builder.getSpans(0, builder.length, URLSpan::class.java).forEach { span ->
      val onClickedSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
          onClicked?.invoke(span.url)
        }
      }
      // The callback span takes the same range as the URLSpan it replaces, so a link over
      // characters 10 to 24 stays clickable over 10 to 24.
      builder.setSpan(
        onClickedSpan,
        builder.getSpanStart(span),
        builder.getSpanEnd(span),
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
      )
      // Removing the URLSpan stops its own click handling from opening the URL.
      builder.removeSpan(span)
    }
    text = builder
  }

  companion object {

    /**
     * Bundle keys that onViewCreated reads.
     */
    private const val ARG_TITLE = "topsmenu.dialog.title"
    private const val ARG_MESSAGE = "topsmenu.dialog.message"
    private const val ARG_CONTINUE_BTN = "topsmenu.dialog.continue"
    private const val ARG_PRIVACY_POLICY_URL = "topsmenu.dialog.privacy_policy_url"

  }

}
