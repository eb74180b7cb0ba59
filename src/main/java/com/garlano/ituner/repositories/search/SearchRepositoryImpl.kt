/*
 * Runs free-text searches through the remote API, collapsing whitespace in the query and attaching
 * the app codename, default country and current device locale to each request. Blank queries
 * return an empty result without any request. search returns a grouped result with a search UUID,
 * stations and podcasts, while searchSingle returns one flat list. searchFeedback reports which
 * result in a search was clicked.
 */
package com.garlano.ituner.repositories.search

import androidx.core.os.ConfigurationCompat

import com.garlano.ituner.MyApplication
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.application.AppSettingsManager
import com.garlano.ituner.preference.Preferences
import com.garlano.mytuner.dataprovider.api.API
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable

import kotlin.collections.emptyList
import kotlin.text.Regex
import kotlin.text.isBlank

object SearchRepositoryImpl : SearchRepository {
    override fun search(searchText: String, deviceToken: String): SearchResult? {
        // A blank query gives an empty SearchResult, not null; null only comes from execute, when
        // the API returns no response.
        if (searchText.isBlank()) {
            return SearchResult()
        } else {
            return execute(searchText, deviceToken)
        }
    }

    override fun searchSingle(searchText: String, deviceToken: String): List<UserSelectable> {
        if (searchText.isBlank()) {
            return emptyList()
        } else {
            return executeSingle(searchText, deviceToken)
        }
    }

    /**
     * Tells the API which position was clicked within the results identified by searchUuid from an
     * earlier search; type is converted to the API's form by toApi.
     */
    override fun searchFeedback(searchUuid: String, clickedPosition: Int, type: SearchFeedbackType, objectId: Long) {
        val appCodename = AppSettingsManager.getAppCodename()
        API.searchFeedback(appCodename, searchUuid, clickedPosition, type.toApi(), objectId)
    }

    private fun execute(searchText: String, deviceToken: String): SearchResult? {
        // Collapse runs of whitespace into a single space
        val query = Regex("\\s+").replace(searchText, " ")
        // Leading and trailing whitespace is collapsed, not trimmed: "  jazz   fm " is sent as "
        // jazz fm ". A null response from search2 makes search return null.
        val searchResult = API.search2(
                query,
                AppSettingsManager.getAppCodename(),
                Preferences.getDefaultCountryCode(),
                locale,
                deviceToken
        ) ?: return null
        // Only the UUID, stations and podcasts are copied from the API response into the
        // repository's own result type.
        return SearchResult(
                searchResult.searchUuid,
                searchResult.stations,
                searchResult.podcasts
        )
    }

    private fun executeSingle(searchText: String, deviceToken: String): List<UserSelectable> {
        // Collapse runs of whitespace into a single space
        val query = Regex("\\s+").replace(searchText, " ")
        // Unlike search2, searchSingle also receives the app's database session along with the
        // query parameters.
        val daoSession = ObfuscatedApplicationBase.instance.database
        val defaultCountry = Preferences.getDefaultCountryCode()
        val appCodeName = AppSettingsManager.getAppCodename()
        return API.searchSingle(daoSession, query, appCodeName, defaultCountry, locale, deviceToken)
    }

    /**
     * This is recomputed on every access from the first locale of the current configuration, so a
     * runtime language change applies to the next search; Locale.toString gives forms such as
     * en_US.
     */
    private val locale: String
        get() = ConfigurationCompat.getLocales(MyApplication.getInstance().resources.configuration)[0].toString()
}
