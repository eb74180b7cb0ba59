/*
 * Shows a privacy and data-collection dialog over a host that must implement
 * DataCollectionCallback, and must be MainActivity when the dialog is dismissed. Once its view
 * exists it asks for consent through DataCollectionConsentHelper. It fills the message with HTML
 * whose links are sent to the application's webpage helper. It wires each consent button to one of
 * two save actions that share one flag, and records in preferences that the dialog was shown.
 * Dismissing it starts a geolocation refresh and the startup sync on the host.
 */
package com.tordato.countryradios.screens.datacollection

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.y
import androidx.core.content.edit
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.garlano.mytuner.dataprovider.api.APIResponse.Geolocation
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.databinding.DialogDataCollectionWarningBinding
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.radios.egypt.R
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class DataCollectionWarningDialog : DialogFragment() {
    
    @JvmField
    var geolocation: Geolocation? = null
    
    /**
     * Taken from the attaching context in onAttach and cleared in onDetach, so it is null outside
     * that window.
     */
    @JvmField
    var listener: DataCollectionCallback? = null
    
    /**
     * Bound in onCreateView; reading it before then throws.
     */
    lateinit var binding: DialogDataCollectionWarningBinding
    
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement DataCollectionCallback, so
        // every host must.
        listener = context as DataCollectionCallback
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        
        // The window may be null here, hence the safe call before the rounded background is
        // applied.
        val dialog = Dialog(requireContext(), android.R.style.Theme_Material_Light_Dialog_NoActionBar)
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_rounded_background)
        return dialog
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        
        val view = inflater.inflate(R.layout.dialog_data_collection_warning, container, false)
        binding = DialogDataCollectionWarningBinding.bind(view)
        return view
    }
    
    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        
        
        // A null listener or a host other than MainActivity fails on this cast, so dismissal needs
        // an attached MainActivity.
        val mainActivity = listener as MainActivity
        
        
        
        
        // Both jobs run in GlobalScope, so they outlive this fragment and are not ordered relative
        // to each other.
        GlobalScope.launch {
            mainActivity.refreshGeolocation(false)
        }
        
        
        
        
        
        GlobalScope.launch(kotlinx.coroutines.scheduling.d.c) {
            mainActivity.launchStartupSyncActionsIfReady()
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        
        // Tied to the view's lifecycle, so the consent request is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            DataCollectionConsentHelper.obtainGoogleAgreedTermsConsent(this@DataCollectionWarningDialog)
        }

        // The link target goes in as a format argument, so the resulting HTML anchor carries that
        // URL.
        val privacyTermsBody = getString(R.string.TRANS_POPUP_PRIVACY_BODY, "app://PRIVACY_POLICY")
        binding.subtitle.text = getString(R.string.TRANS_POPUP_PRIVACY_SUBTITLE)

        binding.message.text =
            Html.fromHtml(privacyTermsBody, 0)
        // Route link clicks in the message through the app instead of the default URL handling
        val spannableText = SpannableStringBuilder.valueOf(binding.message.text)
        // Collects every URLSpan that Html.fromHtml created across the whole text.
        val spans = spannableText.getSpans(0, spannableText.length, URLSpan::class.java)
        for (span in spans) {
            // The new span covers the same start and end as the original, and the given lambda
            // casts the clicked URL to String before opening it.
            spannableText.setSpan(UrlClickSpan(androidx.compose.runtime.h2({ url: Any? ->
                (requireContext().applicationContext as CountryRadiosApplication).webpageHelper.openStaticPage(
                    url as String
                )
            }, 30), span), spannableText.getSpanStart(span), spannableText.getSpanEnd(span), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Dropping the original leaves one handler per link.
            spannableText.removeSpan(span)
        }
        binding.message.text = spannableText
        // Without LinkMovementMethod, taps would never reach the clickable spans.
        binding.message.movementMethod = LinkMovementMethod.getInstance()

        // One flag, starting true, is passed to both save actions, so a change made through one is
        // seen by the other.
        val hasGivenDataConsent = AtomicBoolean(true)
        val acceptAction = GeolocationSaveAction(hasGivenDataConsent, this)
        val refuseAction = GeolocationSaveAction(this, hasGivenDataConsent)

        // These accepting buttons all share acceptAction and differ only by the second argument.
        binding.btnClose.setOnClickListener(DataCollectionClickListener(acceptAction, 0))
        binding.btnContinueGlobal.setOnClickListener(DataCollectionClickListener(acceptAction, 1))
        binding.btnConsentUsaYes.setOnClickListener(DataCollectionClickListener(acceptAction, 2))

        binding.btnConsentUsaNo.setOnClickListener(SecondaryClickListener(refuseAction, 0))
        binding.btnConsentCaliforniaYes.setOnClickListener(DataCollectionClickListener(acceptAction, 3))

        // The two information buttons get the fragment itself rather than a save action.
        binding.btnConsentCaliforniaDoNotSellViewRights.setOnClickListener(DataUsageClickListener(this, 0))
        binding.btnConsentCaliforniaNo.setOnClickListener(SecondaryClickListener(refuseAction, 1))
        binding.btnConsentCaliforniaNoticeAtCollection.setOnClickListener(DataUsageClickListener(this, 1))

        
        val application: Context = requireActivity().application
        // core-ktx edit applies asynchronously, and this runs on every view creation, including
        // recreation.
        application.getSharedPreferences(y.c(application), 0).edit {
            putBoolean("pref_tops_menu_dialog_displayed", true)
        }
    }
    
    companion object
}
