/*
 * Presents a full-screen consent page whose texts and buttons depend on the country codes in the
 * launching intent, and stores the user's answer. onCreate binds the layout and takes the consent
 * manager from the application base. It wires buttons to ConsentAction ids, replaces a fixed word
 * in several texts with the page header, and chooses between the global and California button
 * sets. applyConsent saves the choice, then sets up the tops menu for the region derived from the
 * same codes.
 */
package com.tordato.countryradios.screens.datacollection.consent

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.garlano.coreprovider.consent.GoogleConsentManager
import com.garlano.ituner.ObfuscatedApplicationBase
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.databinding.ActivityDataCollectionConsentBinding
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.regex.Pattern

class DataCollectionConsentActivity : AppCompatActivity() {
    
    /**
     * Resolved on first read, which needs a context; onCreate reads it for the title and the text
     * replacements.
     */
    val headerText by lazy { getString(ConsentUtils.getTitleForConsentPage(this)) }
    private val countryCodes by lazy {
        // A missing extra becomes an empty array, which selects the global buttons below.
        intent.getStringArrayExtra(IntentConstant.KEY_COUNTRY_CODE_LIST_TO_REQUEST_DATA_COLLECTION_AGREEMENT) ?: emptyArray()
    }
    
    /**
     * Assigned in onCreate; if applyConsent runs earlier, saveConsent fails inside its try and the
     * failure is ignored.
     */
    lateinit var consentManager: GoogleConsentManager
    
    lateinit var binding: ActivityDataCollectionConsentBinding
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDataCollectionConsentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvTitle.text = headerText

        consentManager = ObfuscatedApplicationBase.instance.consentManager
        
        
        
        
        // ConsentAction runs these by id: 2 accepts and finishes, 3 declines and finishes, and
        // any other id opens the privacy policy.
        val grantConsentAction = ConsentAction(this, 2)
        val denyConsentAction = ConsentAction(this, 3)
        val openNoticeAction = ConsentAction(this, 4)

        // Both notice controls share openNoticeAction, while the CCPA control calls ConsentUtils
        // directly.
        binding.tvMessageLink.setOnClickListener(ConsentDeclineClickListener(openNoticeAction, 1))
        binding.btnConsentYes.setOnClickListener(ConsentRetryClickListener(grantConsentAction, 0))
        binding.btnConsentNo.setOnClickListener(ConsentActionClickListener(denyConsentAction, 1))
        binding.btnConsentCaliforniaYes.setOnClickListener(ConsentRetryClickListener(grantConsentAction, 1))
        binding.btnConsentCaliforniaDoNotSellViewRights.setOnClickListener { ConsentUtils.openCCPAWebsite(this) }
        binding.btnConsentCaliforniaNo.setOnClickListener(ConsentActionClickListener(denyConsentAction, 0))
        binding.btnConsentCaliforniaNoticeAtCollection.setOnClickListener(ConsentDeclineClickListener(openNoticeAction, 0))
    
        // The form is hidden behind the progress bar during setup, and both are swapped back at
        // the end of this method.
        binding.crConsentLayout.visibility = View.INVISIBLE
        binding.pbConsentLoading.isVisible = true
        
        // An icon id of zero means the application declares none, so the layout's own image is
        // kept.
        val appIconResId = packageManager.getApplicationInfo(packageName, 0).icon
        if (appIconResId != 0) {
            binding.ivAppIcon.setImageResource(appIconResId)
        }
        
        // Matches the fixed word in any letter case, including Unicode case folding, and every
        // match in each text below becomes headerText.
        val patternUppercase = Pattern.compile("myTuner", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
        binding.tvMessageFirst.text = patternUppercase.matcher(binding.tvMessageFirst.text).replaceAll(headerText)
        binding.tvMessageSecond.text = patternUppercase.matcher(binding.tvMessageSecond.text).replaceAll(headerText)
        binding.tvMessageThird.text = patternUppercase.matcher(binding.tvMessageThird.text).replaceAll(headerText)
        binding.tvMessageLink.text = patternUppercase.matcher(binding.tvMessageLink.text).replaceAll(headerText)
    
        binding.btnConsentNo.text = patternUppercase.matcher(binding.btnConsentNo.text).replaceAll(headerText)
        binding.btnConsentYes.text = patternUppercase.matcher(binding.btnConsentYes.text).replaceAll(headerText)
    
        // Codes are applied in order and the last known one wins: [us-CA, us-TX] ends on the
        // global set, [us-TX, us-CA] on the California set. Unknown codes leave the layout
        // defaults untouched.
        if (countryCodes.isEmpty()) {
            binding.crConsentButtonsContainerGlobal.isVisible = true
            binding.crConsentButtonsContainerCalifornia.isVisible = false
        } else {
            countryCodes.forEach {
                when (it) {
                    "us-TX" -> {
                        binding.crConsentButtonsContainerGlobal.isVisible = true
                        binding.crConsentButtonsContainerCalifornia.isVisible = false
                    }
                    "us-CA" -> {
                        binding.crConsentButtonsContainerGlobal.isVisible = false
                        binding.crConsentButtonsContainerCalifornia.isVisible = true
                    }
                }
            }
        }

        binding.pbConsentLoading.visibility = View.INVISIBLE
        binding.crConsentLayout.isVisible = true
    }
    
    fun applyConsent(enabled: Boolean) {
        
        try {
            consentManager.saveConsent(enabled)
        } catch (e: Throwable) {
            // Failures while storing the consent are ignored
        }
        
        try {
            // Runs whether or not the save succeeded, and a failure here is reported to
            // Crashlytics instead of being thrown.
            CountryRadiosApplication.instance.listingTypeUseCase.initTopsMenu(
                ListingTypeHelper.regionLevel(countryCodes),
                enabled
            )
        } catch (e: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    
    companion object
}
