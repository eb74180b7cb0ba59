package com.tordato.topsmenu.data

import androidx.appcompat.app.AppCompatActivity

interface TopsMenuDataSource {

    /**
     * Change the user consent for the app
     */
    fun changeConsent(consent: Boolean)

    /**
     * Consent Dialog
     */
    fun showConsentDialog(parentActivity: AppCompatActivity, title: String, message: String, continueText: String)

}
