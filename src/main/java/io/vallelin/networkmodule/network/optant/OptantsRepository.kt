/*
 * Fetches and caches the set of country codes and an advertising ID's consent Policy, and posts a
 * user's opt-in choice. Each operation has an Observable form and a listener form that reports
 * Loading, then Success or Error on the main scheduler. Country codes come from the in-memory
 * cache first. After that they come from the API when no set was saved or the saved one is older
 * than the configured number of days, and otherwise from SharedPreferences with a built-in
 * fallback list. The policy and opt-in calls block the calling thread on the network and wrap the
 * outcome in an already-completed Observable.
 */
package io.vallelin.networkmodule.network.optant

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.Primitives
import com.google.gson.internal.bind.JsonTreeReader
import io.vallelin.networkmodule.data.ConsentType
import io.vallelin.networkmodule.data.NetworkListener
import io.vallelin.networkmodule.data.NetworkResource
import io.vallelin.networkmodule.data.OptChoiceResult
import io.vallelin.networkmodule.data.Policy
import io.vallelin.networkmodule.network.mainconfig.MainConfigProvider
import io.vallelin.networkmodule.scheduler.BaseSchedulerProvider
import io.vallelin.networkmodule.utils.EncoderHelper
import io.vallelin.xlog.XLog
import io.reactivex.Observable
import java.util.Date
import java.util.concurrent.TimeUnit

class OptantsRepository(
        val context: Context,
        val schedulerProvider: BaseSchedulerProvider,
        val optantsApi: OptantsApi,
        val sharedPreferences: SharedPreferences,
        val encoderHelper: EncoderHelper,
        val gson: Gson,
        val mainConfigProvider: MainConfigProvider
) {

    companion object {
        /**
         * SharedPreferences key for the saved country set, always written together with the
         * timestamp under EU_COUNTRIES_LAST_SAVED.
         */
        private const val EU_COUNTRIES = "key:eu_countries"
        private const val EU_COUNTRIES_LAST_SAVED = "key:last_saved"
    }

    /**
     * Set by the first successful getObservablePolicy, then returned for any advertiserId without
     * a new request.
     */
    @Volatile
    var policyCache: Policy? = null

    /**
     * Used when the API yields no string values or when no set has been saved yet.
     */
    val countriesFallback = listOf("PL",
            "HR",
            "LU",
            "GR",
            "ES",
            "EE",
            "RO",
            "DK",
            "BE",
            "SI",
            "MT",
            "SK",
            "GB",
            "FI",
            "LT",
            "SE",
            "AT",
            "LV",
            "IT",
            "IE",
            "BG",
            "FR",
            "NL",
            "CY",
            "DE",
            "PT",
            "HU")

    /**
     * Empty means not loaded; getObservableCountryCodes stores only a non-empty server set here,
     * but getCountryCodes caches whatever set it receives, including a saved or fallback one.
     */
    @Volatile
    var countriesCache: Set<String> = emptySet()

    fun getCountryCodes(listener: NetworkListener<Set<String>>) {
        // Loading is reported synchronously, before either branch runs.
        listener.onUpdate(NetworkResource.Loading())

        if (countriesCache.isNotEmpty()) {

            listener.onUpdate(NetworkResource.Success(countriesCache))

        } else {

            getObservableCountryCodes()
                    .observeOn(schedulerProvider.main())
                    .subscribe(
                            {
                                // The emitted set, whichever source produced it, becomes the
                                // in-memory cache.
                                countriesCache = it
                                listener.onUpdate(NetworkResource.Success(it))
                            }, { e -> listener.onUpdate(NetworkResource.Error(e)) }
                    )
        }
    }


    fun getObservableCountryCodes(): Observable<Set<String>> {
        // Sources in priority order: memory, then the network when a refresh is due, then
        // preferences.
        return when {

            countriesCache.isNotEmpty() -> {
                Observable.just(countriesCache)
            }

            shouldRefreshEuCountrySet() -> {
                optantsApi.getCountryCodes()
                        .flatMap { countryString ->
                            val countrySet = HashSet<String>()
                            // Only String entry values become codes; keys and non-string values
                            // are ignored, so {"a":"PL","b":"DE","c":3} gives {PL, DE}.
                            val linkedTreeMap = convertJsonToTree(countryString)

                            linkedTreeMap.entries.forEach {
                                (it.value as? String)?.let { country -> countrySet.add(country) }
                            }

                            // An empty result falls back to the built-in list but leaves
                            // countriesCache empty.
                            if (countrySet.isNullOrEmpty()) {
                                countrySet.addAll(countriesFallback)
                            } else {
                                countriesCache = countrySet
                            }

                            Observable.just(countrySet.toSet())
                        }
                        .doOnError { XLog.e(it) }
                        .doOnNext { saveCountrySet(it, Date().time) }
            }

            else -> {
                // The fallback default applies only when EU_COUNTRIES was never written.
                Observable.just(sharedPreferences.getStringSet(EU_COUNTRIES, HashSet(countriesFallback)))
            }
        }
    }

    fun getPolicy(advertiserId: String, listener: NetworkListener<Policy>) {
        listener.onUpdate(NetworkResource.Loading())

        getObservablePolicy(advertiserId)
                .observeOn(schedulerProvider.main())
                .subscribe({ policy -> listener.onUpdate(NetworkResource.Success(policy)) },
                        { listener.onUpdate(NetworkResource.Error(it)) })
    }

    fun getObservablePolicy(advertiserId: String): Observable<Policy> {
        // Written by the error lambda so it can be returned after the blocking call.
        var error: Throwable? = null

        return when (policyCache) {
            null -> {
                // blockingSubscribe runs on the caller's thread and returns only after the request
                // terminates.
                optantsApi.getConsentedStatus(advertiserId)
                        .blockingSubscribe(
                                { policy -> policyCache = policy.policy },
                                { throwable -> error = throwable }
                        )
                val finalPolicy = policyCache
                // Emits the cached policy if the response supplied one; otherwise emits an error
                // carrying the captured throwable.
                return finalPolicy?.let { Observable.just(it) } ?: Observable.error(error)
            }
            else -> {
                Observable.just(policyCache)
            }

        }
    }

    fun sendOptInChoice(isConsented: Boolean, advertiserId: String, countryCode: String?, isInGdpr: Boolean, listener: NetworkListener<OptChoiceResult>) {

        listener.onUpdate(NetworkResource.Loading())

        sendObservableOptInChoice(isConsented, advertiserId, countryCode, isInGdpr)
                .observeOn(schedulerProvider.main())
                .subscribe({ listener.onUpdate(NetworkResource.Success(it)) },
                        { listener.onUpdate(NetworkResource.Error(it)) })
    }

    fun sendObservableOptInChoice(isConsented: Boolean, advertiserId: String, countryCode: String?, isInGdpr: Boolean): Observable<OptChoiceResult> {
        val consentType = if (isConsented) ConsentType.CONSENTED else ConsentType.NON_CONSENT

        // Returned unchanged only if the request completes without emitting a response or an
        // error.
        var result: Observable<OptChoiceResult> = Observable.just(OptChoiceResult(false, Throwable("Unknown error. You shouldn't see this")))

        // Blocks until the request completes, then returns its outcome
        optantsApi.sendOptInChoice(encoderHelper.getEncryptedGdprEventBody(advertiserId, consentType, countryCode, isInGdpr))
                .blockingSubscribe({ response ->
                    result = if (response.isSuccessful) {
                        // isSuccessful is true here, since only successful responses reach this
                        // branch.
                        Observable.just(OptChoiceResult(isSuccessful = response.isSuccessful))
                    } else {
                        // Unsuccessful responses become errors whose message is the Response's
                        // toString.
                        Observable.error(Throwable(response.toString()))
                    }
                }) { throwable -> result = Observable.error(throwable) }
        return result
    }

    fun saveCountrySet(countriesSet: Set<String>, savedAt: Long) {
        // Set and timestamp are saved in one edit; apply writes asynchronously.
        sharedPreferences.edit()
                .putStringSet(EU_COUNTRIES, countriesSet)
                .putLong(EU_COUNTRIES_LAST_SAVED, savedAt)
                .apply()
    }

    fun convertJsonToTree(jsonResponse: JsonObject): LinkedTreeMap<*, *> {

        val jsonElement: JsonElement? = jsonResponse
        // Primitives.wrap leaves a non-primitive class unchanged, so this is a checked cast of the
        // map parsed from the JsonObject tree through a JsonTreeReader.
        return Primitives.wrap(LinkedTreeMap::class.java).cast(
                if (jsonElement == null) null else gson.fromJson(
                        JsonTreeReader(jsonElement),
                        LinkedTreeMap::class.java
                )
        )
    }

    fun shouldRefreshEuCountrySet(): Boolean {

        val mainConfig = mainConfigProvider.mainConfig
        // 0 means no set has been saved, which forces a fetch.
        val lastSavedTime = sharedPreferences.getLong(EU_COUNTRIES_LAST_SAVED, 0)
        if (lastSavedTime == 0L) {
            return true
        }

        // Example: with daysRefreshEUCountries 7 the limit is 604800000 ms, so a set saved 8 days
        // ago is refreshed and one saved exactly 7 days ago is not.
        return Date().time - lastSavedTime > TimeUnit.DAYS.toMillis(mainConfig.android.daysRefreshEUCountries)
    }
}
