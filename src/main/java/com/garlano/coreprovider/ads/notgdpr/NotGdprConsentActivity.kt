package com.garlano.coreprovider.ads.notgdpr

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garlano.coreprovider.ads.databinding.AdsLayoutBinding
import com.garlano.coreprovider.consent.BaseConsentManager
import com.facebook.appevents.x
import java.util.regex.Pattern

/**
 * Pantalla de consentimiento para usuarios fuera del perímetro GDPR.
 */
class NotGdprConsentActivity : AppCompatActivity() {

    companion object : NotGdprHelper() {
        private const val APP_NAME_KEY = "APP_NAME_KEY"

        /**
         * A null appName ends up as an empty string, both on screen and in every substitution.
         */
        fun createIntent(context: Context?, appName: String?): Intent {
            val intent = Intent(context, NotGdprConsentActivity::class.java)
            intent.putExtra(APP_NAME_KEY, appName)
            return intent
        }
    }

    private lateinit var binding: AdsLayoutBinding
    /**
     * Read once, on first access. A missing extra becomes "".
     */
    private val message by lazy { intent.getStringExtra(APP_NAME_KEY) ?: "" }
    @JvmField
    var consentManager: BaseConsentManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(AdsLayoutBinding.inflate(layoutInflater)) {
            binding = this
            setContentView(root)
        }
        binding.iconView.text = message

        consentManager = BaseConsentManager.instance
        binding.subtitleText.setOnClickListener { openPrivacyOptionsForm() }
        binding.secondaryButton.setOnClickListener {
            // Declining stores consent as false and closes the screen.
            consentManager?.saveConsent(false)
            finish()
        }
        // Accepting stores consent as true and closes the screen (the page's Java click listener, action 1).
        binding.actionButton.setOnClickListener(NotGdprClickListener(this, 1))

        binding.contentLayout.visibility = View.INVISIBLE
        binding.secondToggle.visibility = View.VISIBLE

        // Cargar icono de la app si está disponible.
        val appIconResId = packageManager
            .getApplicationInfo(packageName, 0)
            .icon
        // Id 0 means the application declares no icon, so the layout's default image is kept.
        if (appIconResId != 0) binding.firstToggle.setImageResource(appIconResId)
        // Sustituye "myTuner" en los textos por el nombre de la app.
        val appName = Pattern.compile("myTuner", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
        // Matching ignores case, e.g. "MYTUNER Radio" with name "X" becomes "X Radio". replaceAll
        // reads '$' and '\' in the name as group references.
        binding.titleText.text = appName.matcher(binding.titleText.text).replaceAll(message)
        binding.thirdToggle.text = appName.matcher(binding.thirdToggle.text).replaceAll(message)
        binding.fourthToggle.text = appName.matcher(binding.fourthToggle.text).replaceAll(message)
        binding.subtitleText.text = appName.matcher(binding.subtitleText.text).replaceAll(message)
        binding.actionButton.text = appName.matcher(binding.actionButton.text).replaceAll(message)
        binding.secondaryButton.text = appName.matcher(binding.secondaryButton.text).replaceAll(message)

        binding.secondToggle.visibility = View.INVISIBLE
        binding.contentLayout.visibility = View.VISIBLE
    }

    // The privacy link, as the page's Java click listener (action 0) opens it.
    private fun openPrivacyOptionsForm() = x.C(this)

    // The binding's fields are typed View; on this screen they are text and image views.
    private var View.text: CharSequence
        get() = (this as TextView).text
        set(value) { (this as TextView).text = value }

    private fun View.setImageResource(resId: Int) = (this as ImageView).setImageResource(resId)
}
