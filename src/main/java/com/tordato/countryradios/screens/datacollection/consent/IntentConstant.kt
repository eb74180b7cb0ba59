package com.tordato.countryradios.screens.datacollection.consent

/**
 * The consent screen's intent extras, written from DataCollectionConsentActivity: the region
 * codes to ask about, under the key ConsentAction's case 1 reads.
 */
object IntentConstant {
    const val KEY_COUNTRY_CODE_LIST_TO_REQUEST_DATA_COLLECTION_AGREEMENT = "com.appgen.geolocation"
}
