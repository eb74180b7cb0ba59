/*
 * Builds a settings screen from a preferences XML resource id passed in the arguments, then fills
 * its dynamic parts: the default-country list from the database, the alarm and sleep-timer radio
 * lists from favorites and recents, the equalizer presets, the version summary and the
 * battery-restriction summary. Setup runs in c(), which throws if b_3 is still null. onStart and
 * onStop pair up the shared-preference listener, the broadcast receiver, the billing listener and
 * the cast connection, so the fragment reacts to stored changes only while started. onResume
 * resyncs the alarm and sleep-timer widgets to cover changes made while stopped.
 * onSharedPreferenceChanged routes each changed key to its handler, and d() picks a dialog
 * fragment by preference type.
 */
package com.tordato.countryradios.screens.preferences

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.media.audiofx.Equalizer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.appcompat.app.d0
import androidx.appcompat.app.h0
import androidx.appcompat.widget.SwitchCompat
import androidx.compose.runtime.snapshots.y
import androidx.preference.DialogPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceScreen
import androidx.preference.TwoStatePreference
import androidx.preference.o
import androidx.preference.q
import androidx.recyclerview.widget.RecyclerView
import com.garlano.ituner.AppDependencies
import com.garlano.ituner.BillingUpdateListener
import com.garlano.ituner.application.activities.FragmentRefCallback
import com.garlano.ituner.managers.analytics.events.AlarmEnabledEvent
import com.garlano.ituner.managers.analytics.events.BatteryRestrictedEvent
import com.garlano.ituner.managers.analytics.events.ClockModeChangedEvent
import com.garlano.ituner.media.player.cast.CastManager as CastController
import com.garlano.ituner.preference.ExpandableListPreference
import com.garlano.ituner.preference.ExpandableListPreferenceDialog
import com.garlano.ituner.preference.ImageListPreference
import com.garlano.ituner.preference.ImageListPreferenceDialog
import com.garlano.ituner.preference.NumberPickerPreference
import com.garlano.ituner.preference.NumberPickerPreferenceDialog
import com.garlano.ituner.preference.SupportPreference
import com.garlano.ituner.preference.SupportPreferenceDialog
import com.garlano.ituner.preference.TimePreference
import com.garlano.ituner.preference.TimePreferenceDialog
import com.garlano.ituner.preference.WebViewPreference
import com.garlano.ituner.preference.WebViewPreferenceDialog
import com.garlano.ituner.usecases.location.LocationProvider
import com.garlano.ituner.usecases.playables.GetPlayablesUseCase
import com.garlano.ituner.utils.AlarmScheduler
import com.garlano.ituner.utils.NightModeHelper
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCountry
import com.garlano.mytuner.dataprovider.db.greendao.GDAOCountryDao
import com.garlano.mytuner.dataprovider.db.greendao.GDAORadio
import com.garlano.mytuner.dataprovider.db.objects.Country
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedType
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.tordato.countryradios.preference.alarm.AlarmPreference
import com.tordato.countryradios.preference.sleeptimer.SleepTimerDurationDialog
import com.tordato.countryradios.preference.sleeptimer.SleepTimerPreference
import com.tordato.countryradios.screens.buypremium.BuyPremiumDialog
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper as SleepTimerListener
import com.tordato.countryradios.screens.permissions.AlarmPermissionsDialog
import com.tordato.radios.egypt.R
import com.facebook.appevents.x
import java.lang.ref.WeakReference
import java.time.LocalTime
import kotlinx.coroutines.c1
import kotlinx.coroutines.e0

/**
 * Preference-change callbacks reach this class only between onStart and onStop, because it
 * registers itself there on the SharedPreferences returned by b_3.e() and unregisters in onStop.
 */
class PreferencesFragment : q(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Registered in onStart for the user-selected-update and alarm-permissions-success actions,
     * and unregistered in onStop with the same instance.
     */
    val broadcastReceiver = d0(this, 17)
    /**
     * Assigned in onViewCreated; onStart and onStop call connect and disconnect on it. Reading it
     * before onViewCreated has run throws UninitializedPropertyAccessException.
     */
    lateinit var castManager: CastController

    companion object {
        /** The settings of the preferences XML [prefsRes] over the colour [bgColorRes] (the settings dialog's form). */
        @JvmStatic
        fun newInstance(bgColorRes: Int, prefsRes: Int): PreferencesFragment = PreferencesFragment().apply {
            // c() reads ARG_PREFERENCES_RES back with default 0, and onViewCreated reads
            // ARG_BG_COLOR_RES with default R.color.bg_light, so the two key strings must match
            // those reads.
            arguments = Bundle().apply {
                putInt("ARG_BG_COLOR_RES", bgColorRes)
                putInt("ARG_PREFERENCES_RES", prefsRes)
            }
        }

        // Walks nested groups as well
        @JvmStatic
        fun removeIconSpace(group: PreferenceGroup) {
            // Recurses into every nested PreferenceGroup, and changes only preferences whose
            // icon space flag actually flips from true to false.
            val count = group.preferenceCount
            for (i in 0 until count) {
                val preference = group.getPreference(i)
                if (preference.isIconSpaceReserved) {
                    preference.isIconSpaceReserved = false
                }
                // A group's own flag is cleared before its children are visited, so the recursion
                // depth equals the nesting depth of the XML.
                if (preference is PreferenceGroup) {
                    removeIconSpace(preference)
                }
            }
        }
    }

    /**
     * Resolved the first time an analytics event is dispatched, so the dependency graph must be
     * ready by then rather than at construction.
     */
    val analyticsManager by lazy { AppDependencies.instance.analyticsManager }
    /**
     * First touched in updateAppVersionAndPro or onStart, whichever runs first.
     */
    val billingManager by lazy { AppDependencies.instance.billingManager }
    /**
     * A single instance, so the object added to billingManager in onStart is the same one removed
     * in onStop.
     */
    val billingListener = BillingUpdateListener(this, 8)

    /**
     * Builds a playables use case from the home-tabs repository and a location wrapper, asks for
     * one item, and returns null when the result is empty.
     */
    suspend fun loadFirstRadio(): Radio? {
        val homeTabsRepository = AppDependencies.instance.homeTabsRepository
        val locationUseCase = h0(LocationProvider.instance)
        val playablesUseCase = GetPlayablesUseCase(homeTabsRepository, locationUseCase)
        return playablesUseCase.load(1).firstOrNull() as Radio?
    }

    /**
     * Each flag reloads one part independently, and with both false nothing changes. A part is
     * skipped silently when the widget has no binding yet or no shared preferences, or when no
     * SleepTimerPreference comes back for the key.
     */
    fun refreshSleepTimerPreference(reloadDuration: Boolean = false, reloadStarted: Boolean = false) {
        val sleepTimerPref =
            b(getString(R.string.pref_key_sleep_timer_custom_widget)) as SleepTimerPreference? ?: return
        val context = sleepTimerPref.context
        if (reloadDuration && sleepTimerPref.binding != null) {
            val prefs = sleepTimerPref.sharedPreferences
            if (prefs != null) {
                // The duration falls back to 15 minutes when nothing is stored yet.
                sleepTimerPref.durationMinutes =
                    prefs.getInt(context.getString(R.string.pref_key_sleep_timer_duration), 15)
                sleepTimerPref.updateDurationText()
            }
        }
        if (reloadStarted && sleepTimerPref.binding != null) {
            val prefs = sleepTimerPref.sharedPreferences
            if (prefs != null) {
                sleepTimerPref.startedTimestamp =
                    prefs.getLong(context.getString(R.string.pref_key_sleep_timer_started_timestamp), 0L)
                // The running state is derived only from the stored start timestamp. The default 0
                // means stopped and any positive value means running. Both fields are set before
                // the button and the stopping-at text are redrawn, because those updates read
                // them.
                sleepTimerPref.running = sleepTimerPref.startedTimestamp > 0L
                sleepTimerPref.updatePlayButton()
                sleepTimerPref.updateStoppingAt()
            }
        }
    }

    override fun c() {
        // With no resource id stored the value is 0, and that 0 is passed straight on to
        // manager.f.
        val preferencesRes = requireArguments().getInt("ARG_PREFERENCES_RES", 0)
        val manager = b_3
            ?: throw RuntimeException("This should be called after super.onCreate.")
        val screen = manager.f(
            requireContext(), preferencesRes,
            manager.g as PreferenceScreen?
        )

        // Clears the reserved icon space across the whole inflated tree before it is attached, so
        // every nested row lines up without an icon gutter.
        removeIconSpace(screen)

        // Attach the inflated screen and schedule its binding
        val preferenceManager = b_3
        val currentScreen = preferenceManager.g as PreferenceScreen?
        if (screen !== currentScreen) {
            currentScreen?.onDetached()
            preferenceManager.g = screen
            d_3 = true
            if (e_3) {
                val handler = g
                if (!handler.hasMessages(1)) {
                    handler.obtainMessage(1).sendToTarget()
                }
            }
        }

        // Both calls need the screen attached above, because each reads preferences obtained
        // through b and returns early when the fragment is not added.
        updateAppVersionAndPro()
        setupEqualizerPresets()
        val preferenceMisc = b("misc_category") as PreferenceCategory?
        if (preferenceMisc != null) {
            // Removed from its parent only when it holds no preferences.
            if (preferenceMisc.preferenceCount == 0) {
                val parent = preferenceMisc.parent
                parent?.removePreference(preferenceMisc)
            }
        }
        val pref = b(getString(R.string.pref_key_sleep_timer_radio)) as ExpandableListPreference?
        if (pref != null) {
            // Each radio list gets a RadioListSummaryProvider built from the list, this fragment
            // and a mode number: 0 for the sleep-timer list and 1 for the alarm list.
            pref.summaryProvider = RadioListSummaryProvider(pref, this, 0)
            pref.i()
        }
        val prefAlarmRadio = b(getString(R.string.pref_key_alarm_radio)) as ExpandableListPreference?
        if (prefAlarmRadio != null) {
            prefAlarmRadio.summaryProvider = RadioListSummaryProvider(prefAlarmRadio, this, 1)
            prefAlarmRadio.i()
        }

        if (isAdded) {
            val alarmPref =
                b(getString(R.string.pref_key_alarm_custom_widget)) as AlarmPreference?
            if (alarmPref != null) {
                alarmPref.listener = androidx.car.app.notification.a(21, alarmPref, this)
                // The alarm radio list is enabled only while the alarm widget is enabled. The same
                // copy happens again in onResume and in onSharedPreferenceChanged for the
                // alarm-enabled key.
                val areAlarmFavorites = alarmPref.alarmEnabled
                val prefAlarmRadioOnly =
                    b(getString(R.string.pref_key_alarm_radio)) as ExpandableListPreference?
                if (prefAlarmRadioOnly != null) {
                    // Copies alarmEnabled into the enabled flag only on a change, so dependents are
                    // told only when it actually flips.
                    if (prefAlarmRadioOnly.isEnabled != areAlarmFavorites) {
                        prefAlarmRadioOnly.isEnabled = areAlarmFavorites
                    }
                }
            }
        }

        if (isAdded) {
            val sleepTimerPref = b(getString(R.string.pref_key_sleep_timer_custom_widget)) as SleepTimerPreference?
            if (sleepTimerPref != null) {
                // The sleep-timer widget receives a helper built from 1, this fragment and the
                // widget itself.
                sleepTimerPref.listingTypeHelper = SleepTimerListener(1, this, sleepTimerPref)
            }
        }
        // Runs after the summary providers are installed, so the freshly set entries are what
        // those providers see.
        populateRadioLists()

        if (isAdded) {
            val countryPref =
                b(resources.getString(R.string.pref_key_default_country)) as ImageListPreference?
            if (countryPref != null) {
                val countryDao = AppDependencies.instance.database.countryDao
                val queryBuilder = androidx.profileinstaller.a(countryDao)
                // The query combines a condition that Show_in_list equals true with an " ASC"
                // order on Name. The list therefore shows only countries flagged for display, in
                // alphabetical order.
                val showInList = GDAOCountryDao.Properties.Show_in_list.a(true)
                (queryBuilder.b as io.bidmachine.rendering.internal.meanbackground.q).g(showInList)
                queryBuilder.l(" ASC", GDAOCountryDao.Properties.Name)
                val countries = queryBuilder.i()
                val list = ArrayList<Country>()
                @Suppress("UNCHECKED_CAST")
                for (country in countries as ArrayList<GDAOCountry?>) {
                    val countryModel = country?.let { Country(it) }
                    if (countryModel != null) {
                        list.add(countryModel)
                    }
                }

                val values = arrayOfNulls<CharSequence>(list.size)
                val entries = arrayOfNulls<CharSequence>(list.size)
                val entryIcons = arrayOfNulls<CharSequence>(list.size)
                for (i in list.indices) {
                    // Despite the local names, display names go into the array assigned to entries
                    // and country codes into the one assigned to entryValues. For a code xx, the
                    // icon path becomes "drawable/country_xx".
                    values[i] =
                        list[i].name
                    entries[i] =
                        list[i].code
                    entryIcons[i] = String.format("drawable/country_%s", list[i].code)
                }

                // The three arrays are index-aligned, so entry i, value i and icon i always
                // describe the same country.
                countryPref.entries = values
                countryPref.entryValues = entries
                countryPref.iconUrls = entryIcons
            }
        }
        updateAppVersionAndPro()

        setupEqualizerPresets()

        // Also refreshed in onResume, because the system battery setting can change while the user
        // is away in the settings screen opened from e().
        updateBatteryRestrictionSummary()
    }

    override fun d(preference: DialogPreference) {
        val key = preference.key
        // Each custom preference type gets its own dialog fragment carrying the preference key
        // under "key". The expandable list also receives a placeholder icon for entries whose
        // image is missing.
        val dialogFragment: androidx.preference.PreferenceDialogFragmentCompat? = when (preference) {
            is ExpandableListPreference -> {
                ExpandableListPreferenceDialog().apply {
                    arguments =
                        Bundle().apply {
                            putString("key", preference.key)
                            putInt(
                                "placeholder_icon",
                                R.drawable.old_icon_stations_white
                            )
                        }
                }
            }

            is TimePreference -> {
                TimePreferenceDialog().apply {
                    arguments = Bundle().apply {
                        putString("key", key)
                    }
                }
            }

            is NumberPickerPreference -> {
                val numberKey = preference.key
                // Only the sleep-timer duration key uses the dedicated duration dialog; every
                // other number picker uses the generic one.
                if (numberKey == getString(R.string.pref_key_sleep_timer_duration)) {
                    SleepTimerDurationDialog().apply {
                        arguments = com.facebook.appevents.codeless.k.l("key" to numberKey)
                    }
                } else {
                    NumberPickerPreferenceDialog().apply {
                        arguments = Bundle().apply {
                            putString("key", key)
                        }
                    }
                }
            }
            is ImageListPreference -> ImageListPreferenceDialog().apply {
                arguments = Bundle().apply {
                    putString("key", key)
                }
            }

            is SupportPreference -> SupportPreferenceDialog().apply {
                arguments =
                    Bundle().apply {
                        putString("key", key)
                    }
            }

            is WebViewPreference -> WebViewPreferenceDialog().apply {
                arguments =
                    Bundle().apply {
                        putString("key", key)
                    }
            }
            else -> null
        }

        // The chosen dialog targets this fragment with request code 0 and is shown on
        // parentFragmentManager under the tag "preference.dialog". Any preference type not matched
        // above goes to super.d instead.
        dialogFragment?.run {
            setTargetFragment(this@PreferencesFragment, 0)
            show(parentFragmentManager, "preference.dialog")
        } ?: run {
            super.d(preference)
        }
    }

    override fun e(preference: Preference): Boolean {
        // A preference without a key returns false at once and never reaches super.e. Every other
        // path ends in super.e(preference).
        val key = preference.key ?: return false
        when {
            key == getString(R.string.pref_key_buy_pro) -> {
                val activity = activity
                // The premium dialog opens only while the fragment is attached to an activity;
                // otherwise the click does nothing here.
                if (activity != null) {
                    BuyPremiumDialog()
                        .show(activity.supportFragmentManager, null)
                }
            }

            key == getString(R.string.pref_key_consent_sdk) -> {
                val activity = activity
                if (activity != null) {
                    // One branch calls x.C with the activity. The other registers a
                    // PreferencesConsentListener built from this fragment, the activity and the
                    // consent manager.
                    if (com.google.internal.firebase.inappmessaging.v1.sdkserving.q.f_3.E()) {
                        x.C(activity)
                    } else {
                        val consentManager = AppDependencies.instance.consentManager
                        consentManager.registerListener(
                            PreferencesConsentListener(this, activity, consentManager)
                        )
                    }
                }
            }

            key == getString(R.string.pref_key_battery_restriction) -> {
                val context = requireContext()
                val pwrManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val packageUri = Uri.fromParts("package", context.packageName, null)

                runCatching {
                    run {
                        // When the app is still restricted, this opens the per-app request screen
                        // for this package's URI. Otherwise it opens the general
                        // battery-optimization list.
                        val intent = if (!pwrManager.isIgnoringBatteryOptimizations(
                                context.packageName
                            )
                        ) {
                            Intent(
                                Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                                packageUri
                            )
                        } else {
                            Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                        }
                        context.startActivity(intent)
                    }
                }.onFailure {
                    context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                }
                // The state is read right after startActivity returns, before the user can act in
                // the settings screen. The event therefore records that the app was restricted at
                // click time.
                val so =
                    context.getSystemService(Context.POWER_SERVICE) as PowerManager
                val isIgnoringBatteryOptimizations =
                    so.isIgnoringBatteryOptimizations(context.packageName)

                if (!isIgnoringBatteryOptimizations) {
                    analyticsManager.dispatchEvent(BatteryRestrictedEvent)
                }
            }

            key == getString(R.string.pref_key_clock_mode) -> {
                // The clock-mode preference must be a TwoStatePreference, or this cast throws.
                val switchPref = preference as TwoStatePreference
                // Logs the switch's checked state at the moment of the click.
                analyticsManager.dispatchEvent(ClockModeChangedEvent(switchPref.isChecked))
            }
        }
        return super.e(preference)
    }

    /**
     * Both radio lists share one query each for favorites and recents. Each list is laid out as an
     * optional pinned entry for the stored radio, then the "last radio" option with value "0",
     * then favorites, then recents. For example, stored id 42 with 3 favorites and 2 recents gives
     * size 2+3+2 = 7: index 0 is radio 42, index 1 is "0", indexes 2–4 are favorites and 5–6 are
     * recents.
     */
    fun populateRadioLists() {
        if (isAdded) {
            val alarmRadiosList =
                b(resources.getString(R.string.pref_key_alarm_radio)) as ExpandableListPreference?
            val sleepTimerRadiosList =
                b(resources.getString(R.string.pref_key_sleep_timer_radio)) as ExpandableListPreference?
            if (alarmRadiosList != null || sleepTimerRadiosList != null) {
                val daoSession = AppDependencies.instance.database
                val radioDao = daoSession.radioDao
                val types = listOf(UserSelectedType.RADIO)
                val favorites = UserSelectedEntityQueries.getAllFavorites(daoSession, types)
                val lastPlayed = UserSelectedEntityQueries.getAllRecent(daoSession, types)
                if (alarmRadiosList != null) {
                    val selectedRadioId =
                        alarmRadiosList.getStoredValue().toInt()
                    val totalSize =
                        (if (selectedRadioId == 0) 1 else 2) + favorites.size + lastPlayed.size
                    val values = arrayOfNulls<CharSequence>(totalSize)
                    val entries = arrayOfNulls<CharSequence>(totalSize)
                    val entryIcons = arrayOfNulls<CharSequence>(totalSize)
                    val entryGroups = arrayOfNulls<CharSequence>(totalSize)
                    var entryIdx = 0
                    if (selectedRadioId != 0) {
                        val lastModel =
                            radioDao.o(selectedRadioId) as GDAORadio?
                        val toAddIfSaved = lastModel?.let { Radio(it, null) }
                        if (toAddIfSaved != null) {
                            values[entryIdx] = toAddIfSaved.entity.name
                            entries[entryIdx] = toAddIfSaved.id.toString()
                            entryIcons[entryIdx] = toAddIfSaved.imageURL
                            // The pinned radio gets an empty group title, so it sits apart from
                            // the favorites and recents groups.
                            entryGroups[entryIdx] = ""
                            entryIdx++
                        }
                    }

                    values[entryIdx] =
                        getString(R.string.TRANS_PREF_ALARM_SELECT_LAST_RADIO)
                    // The value "0" matches the sentinel id 0 checked above, so choosing this
                    // option makes the next rebuild skip the pinned entry.
                    entries[entryIdx] = "0"
                    entryIcons[entryIdx] = ""
                    entryGroups[entryIdx] = ""
                    entryIdx++

                    val favoritesLabel =
                        getString(R.string.TRANS_HOME_HEADER_FAVORITES)
                    for (radioInfo in favorites) {
                        radioInfo.selectable.run {
                            values[entryIdx] = title
                            // Each favorite's value is its objectId as text, the same form the
                            // stored value is parsed from on the next rebuild.
                            entries[entryIdx] = objectId.toString()
                            entryIcons[entryIdx] = imageURL
                            entryGroups[entryIdx] = favoritesLabel
                        }
                        entryIdx++
                    }
                    val lastPlayedGroupLabel =
                        getString(R.string.TRANS_HOME_HEADER_RECENTS)
                    // Recents are appended after favorites under their own group label. A radio in
                    // both lists appears twice, once in each group.
                    for (radioInfo in lastPlayed) {
                        radioInfo.selectable.run {
                            values[entryIdx] = title
                            entries[entryIdx] = objectId.toString()
                            entryIcons[entryIdx] = imageURL
                            entryGroups[entryIdx] = lastPlayedGroupLabel
                        }
                        entryIdx++
                    }

                    alarmRadiosList.entryTitles = values
                    alarmRadiosList.entryValues = entries
                    alarmRadiosList.entryIcons = entryIcons
                    alarmRadiosList.groupTitles = entryGroups
                }
                if (sleepTimerRadiosList != null) {
                    // Built the same way from the sleep-timer list's own stored value, so the two
                    // lists can pin different radios.
                    val selectedRadioId =
                        sleepTimerRadiosList.getStoredValue().toInt()
                    val totalSize =
                        (if (selectedRadioId == 0) 1 else 2) + favorites.size + lastPlayed.size
                    val values = arrayOfNulls<CharSequence>(totalSize)
                    val entries = arrayOfNulls<CharSequence>(totalSize)
                    val entryIcons = arrayOfNulls<CharSequence>(totalSize)
                    val entryGroups = arrayOfNulls<CharSequence>(totalSize)
                    var entryIdx = 0
                    if (selectedRadioId != 0) {
                        val lastModel = radioDao.o(selectedRadioId) as GDAORadio?
                        val toAddIfSaved = lastModel?.let { Radio(it, null) }
                        if (toAddIfSaved != null) {
                            values[entryIdx] = toAddIfSaved.entity.name
                            entries[entryIdx] = toAddIfSaved.id.toString()
                            entryIcons[entryIdx] = toAddIfSaved.imageURL
                            entryGroups[entryIdx] = ""
                            entryIdx++
                        }
                    }

                    values[entryIdx] = getString(R.string.TRANS_PREF_ALARM_SELECT_LAST_RADIO)
                    entries[entryIdx] = "0"
                    entryIcons[entryIdx] = ""
                    entryGroups[entryIdx] = ""
                    entryIdx++

                    val favoritesLabel =
                        getString(R.string.TRANS_HOME_HEADER_FAVORITES)
                    for (radioInfo in favorites) {
                        radioInfo.selectable.run {
                            values[entryIdx] = title
                            entries[entryIdx] = objectId.toString()
                            entryIcons[entryIdx] = imageURL
                            entryGroups[entryIdx] = favoritesLabel
                        }
                        entryIdx++
                    }
                    val lastPlayedGroupLabel =
                        getString(R.string.TRANS_HOME_HEADER_RECENTS)
                    for (radioInfo in lastPlayed) {
                        radioInfo.selectable.run {
                            values[entryIdx] = title
                            entries[entryIdx] = objectId.toString()
                            entryIcons[entryIdx] = imageURL
                            entryGroups[entryIdx] = lastPlayedGroupLabel
                        }
                        entryIdx++
                    }

                    sleepTimerRadiosList.entryTitles = values
                    sleepTimerRadiosList.entryValues = entries
                    sleepTimerRadiosList.entryIcons = entryIcons
                    sleepTimerRadiosList.groupTitles = entryGroups
                }
            }
        }
    }

    fun updateBatteryRestrictionSummary() {
        // Returns when no preference comes back for the battery key. Otherwise the summary says
        // restricted exactly when the app is not exempt from battery optimizations.
        val batteryRestrictionPreference =
            b(getString(R.string.pref_key_battery_restriction)) ?: return
        val context = requireContext()
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val restriction =
            if (!powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                R.string.TRANS_PREF_BATTERY_SETTINGS_RESTRICTED
            } else {
                R.string.TRANS_PREF_BATTERY_SETTINGS_NOT_RESTRICTED
            }
        batteryRestrictionPreference.summary = batteryRestrictionPreference.context.getString(restriction)
    }

    fun setupEqualizerPresets() {
        if (isAdded) {
            val equalizerList = b(getString(R.string.pref_key_eq))
            // When this condition holds, the list is filled from the device equalizer. Otherwise
            // the equalizer preference is removed from the start-settings category.
            if (com.google.internal.firebase.inappmessaging.v1.sdkserving.q.f_3.E()) {
                // A temporary Equalizer with priority 0 on audio session 1 is opened only to read
                // preset names. It is disabled and released at the end, so it does not stay held.
                val equalizer = Equalizer(0, 1)
                val presetCount: Int = equalizer.numberOfPresets.toInt()

                // Position 0 is the "off" choice with value "-1", and preset i sits at position
                // i+1 with value "i". With 3 presets the values are "-1", "0", "1", "2".
                val values = arrayOfNulls<String>(presetCount + 1)
                val entries = arrayOfNulls<String>(presetCount + 1)
                values[0] = getString(R.string.TRANS_EQUALIZER_OFF)
                entries[0] = "-1"
                for (i in 0 until presetCount) {
                    values[i + 1] = equalizer.getPresetName(i.toShort())
                    entries[i + 1] = "$i"
                }

                if (equalizerList is ListPreference) {
                    @Suppress("UNCHECKED_CAST")
                    equalizerList.setEntries(values as Array<CharSequence>)
                    @Suppress("UNCHECKED_CAST")
                    equalizerList.entryValues =
                        entries as Array<CharSequence>
                }
                equalizer.setEnabled(false)
                equalizer.release()
            } else {
                val startSettingsCategory = b(getString(R.string.pref_cat_key_start_settings))
                            as PreferenceCategory?
                if (equalizerList != null && startSettingsCategory != null) {
                    startSettingsCategory.removePreference(equalizerList)
                }
            }
        }
    }

    fun updateAppVersionAndPro() {
        if (!isAdded) {
            return
        }
        val versionPref =
            b(resources.getString(R.string.pref_key_app_version))
        if (versionPref != null) {
            versionPref.summary = AppDependencies.instance.versionName
        }
        val proPref = b(resources.getString(R.string.pref_key_buy_pro))
        if (proPref != null) {
            // The premium entry is removed when the f_3.E() check is true or when billing is not
            // connected. It stays only when the check is false and billing is connected.
            if (com.google.internal.firebase.inappmessaging.v1.sdkserving.q.f_3.E() ||
                !billingManager.isConnected()
            ) {
                val parent = proPref.parent
                parent?.removePreference(proPref)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Turn the alarm widget off when the stored alarm setting is off
        val isAlarmSettingOn = _COROUTINE.a.m(requireActivity().application,
            R.string.pref_key_alarm, false
        )
        val alarmPref =
            b(getString(R.string.pref_key_alarm_custom_widget)) as AlarmPreference?
        if (alarmPref != null && alarmPref.alarmEnabled && !isAlarmSettingOn) {
            // The widget itself is switched off and saved only when it is bound. The radio-list
            // enabled state below is synced even when there is no binding.
            val binding = alarmPref.boundBinding
            if (binding != null) {
                alarmPref.alarmEnabled = false
                (binding.alarmOnOff as SwitchCompat).isChecked = false
                alarmPref.saveEnabled(false)
                alarmPref.updateState()
            }

            val prefKeyAlarmCustom = getString(R.string.pref_key_alarm_custom_widget)
            val prefKeyAlarmRadio = getString(R.string.pref_key_alarm_radio)
            val alarmWidget = b(prefKeyAlarmCustom) as AlarmPreference?
            if (alarmWidget != null) {
                val prefAlarmRadio = b(prefKeyAlarmRadio)
                if (prefAlarmRadio != null) {
                    val areAlarmFavorites = alarmWidget.alarmEnabled
                    if (prefAlarmRadio.isEnabled != areAlarmFavorites) {
                        prefAlarmRadio.isEnabled = areAlarmFavorites
                    }
                }
            }
        }
        // Only the start timestamp is reloaded. The timer can start or stop while the preference
        // listener is unregistered, between onStop and the next onStart.
        refreshSleepTimerPreference(reloadStarted = true)

        updateBatteryRestrictionSummary()
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?, key: String?
    ) {
        // Callbacks arriving while detached are dropped, because every branch below needs
        // resources or the context. A null key or null preferences object is also ignored.
        if (!isAdded) return

        if (sharedPreferences != null && key != null) {
            val prefKeyAlarmEnabled = getString(R.string.pref_key_alarm)
            val prefKeyAlarmDays = getString(R.string.pref_key_alarm_days)
            val prefKeyAlarmTime = getString(R.string.pref_key_alarm_time)
            val prefKeyAlarmRadio = getString(R.string.pref_key_alarm_radio)
            val prefKeySleepTimerDuration = getString(R.string.pref_key_sleep_timer_duration)
            val prefKeySleepTimerStarted = getString(R.string.pref_key_sleep_timer_started_timestamp)
            when (key) {
                // A change of default country needs no action in this fragment.
                getString(R.string.pref_key_default_country) -> Unit
                prefKeySleepTimerDuration -> {
                    refreshSleepTimerPreference(reloadDuration = true)
                }
                prefKeySleepTimerStarted -> {
                    refreshSleepTimerPreference(reloadStarted = true)
                }
                // All four alarm keys share the permission check and rescheduling below. Only the
                // enabled key and the time key do extra widget work first.
                prefKeyAlarmEnabled, prefKeyAlarmDays, prefKeyAlarmTime, prefKeyAlarmRadio -> {
                    when (key) {
                        prefKeyAlarmEnabled -> {
                            val prefAlarmCustom = getString(R.string.pref_key_alarm_custom_widget)
                            val alarmRadioAlreadySet =
                                prefKeyAlarmRadio
                            val alarmPref =
                                b(prefAlarmCustom) as AlarmPreference?
                            if (alarmPref != null) {
                                val alarmRadiosList =
                                    b(alarmRadioAlreadySet)
                                if (alarmRadiosList != null) {
                                    // Keeps the alarm radio list usable only while the alarm
                                    // widget is on, the same rule applied in c() and onResume.
                                    val areAlarmFavorites = alarmPref.alarmEnabled
                                    if (alarmRadiosList.isEnabled != areAlarmFavorites) {
                                        alarmRadiosList.isEnabled = areAlarmFavorites
                                    }
                                }
                            }
                        }
                        prefKeyAlarmTime -> {
                            val alarmPref =
                                b(getString(R.string.pref_key_alarm_custom_widget)) as AlarmPreference?
                            if (alarmPref != null) {
                                if (alarmPref.boundBinding != null) {
                                    val prefs = alarmPref.sharedPreferences
                                    if (prefs != null) {
                                        val alarmTimeString =
                                            prefs.getString(
                                                alarmPref.context.getString(R.string.pref_key_alarm_time),
                                                "08:00"
                                            )
                                        // A missing time defaults to "08:00", and a null string
                                        // gives midnight. The widget's alarmTime field and its
                                        // button text are updated together, with the text
                                        // formatted by the widget's timeFormatter.
                                        val alarmTime =
                                            if (alarmTimeString == null) {
                                                LocalTime.of(0, 0)
                                            } else {
                                                LocalTime.of(
                                                    TimePreference.parseHour(alarmTimeString),
                                                    TimePreference.parseMinute(alarmTimeString)
                                                )
                                            }
                                        alarmPref.alarmTime = alarmTime
                                        (alarmPref.boundBinding!!.alarmTime as Button)
                                            .setText(alarmPref.timeFormatter.format(alarmTime))
                                    }
                                }
                            }
                        }
                    }

                    // Check that there is permission to set alarm if not revert it
                    val context = requireContext()
                    // Unlike the other lookups, this cast is non-null, so the alarm widget must be
                    // present whenever an alarm key changes.
                    val alarmPref = b(getString(R.string.pref_key_alarm_custom_widget)) as AlarmPreference
                    // When the widget is on but the check fails, the widget is turned off and
                    // saved off, then AlarmPermissionsDialog is offered. The dialog is shown only
                    // if the child fragment manager has not saved its state, because showing it
                    // after that throws IllegalStateException.
                    if (alarmPref.alarmEnabled && !androidx.activity.a.k(context)) {
                        val binding = alarmPref.boundBinding
                        if (binding != null) {
                            alarmPref.alarmEnabled = false
                            (binding.alarmOnOff as SwitchCompat).isChecked = false
                            alarmPref.saveEnabled(false)
                            alarmPref.updateState()
                        }
                        if (!childFragmentManager.isStateSaved) {
                            AlarmPermissionsDialog()
                                .show(childFragmentManager, "ALARM_PERMISSIONS")
                        }
                    } else {
                        e0.D(
                            c1.a,
                            kotlinx.coroutines.scheduling.d.c,
                            null,
                            androidx.datastore.core.r(context, analyticsManager, null, 7),
                            2
                        )
                        // Reads from the preferences file named by y.c(context). The alarm is
                        // scheduled only when both a time and a day set are stored, and the
                        // enabled flag is passed on unchanged, so turning the alarm off also
                        // reaches scheduleAlarm.
                        val alarmPrefs = context.getSharedPreferences(y.c(context), Context.MODE_PRIVATE)
                        val alarmTimeString =
                            alarmPrefs.getString(context.getString(R.string.pref_key_alarm_time), null)
                        val alarmDays =
                            alarmPrefs.getStringSet(context.getString(R.string.pref_key_alarm_days), null)
                        val alarmEnabled =
                            alarmPrefs.getBoolean(context.getString(R.string.pref_key_alarm), false)
                        if (alarmTimeString != null && alarmDays != null) {
                            com.garlano.ituner.utils.AlarmUtils.scheduleAlarm(
                                context,
                                alarmDays,
                                TimePreference.parseHour(alarmTimeString),
                                TimePreference.parseMinute(alarmTimeString),
                                alarmEnabled
                            )
                        }
                    }

                    // The enabled event is sent only when the changed key is the enabled key and
                    // its new value is true. Turning the alarm off, or changing the days, time or
                    // radio, sends nothing.
                    if (key == prefKeyAlarmEnabled &&
                        sharedPreferences.getBoolean(prefKeyAlarmEnabled, false)
                    ) {
                        analyticsManager.dispatchEvent(AlarmEnabledEvent)
                    }
                }
                getString(R.string.pref_key_eq) -> {
                    // Only broadcasts that the equalizer preset changed; this fragment does not
                    // apply the preset itself.
                    EventsHelper.sendEvent(
                        requireContext(),
                        "com.garlano.mytuner.events.PREF_EQUALIZER_PRESET_CHANGED"
                    )
                }
                getString(R.string.pref_key_night_mode) -> {
                    NightModeHelper.applyNightMode(requireContext(), null)
                    // On Android 12 and later, the app's night mode is also passed to
                    // UiModeManager after applyNightMode has run.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val activity = activity
                        if (activity != null) {
                            // Follow the night mode of the current configuration
                            var nightMode = UiModeManager.MODE_NIGHT_YES
                            // Any uiMode night value other than UI_MODE_NIGHT_NO, including
                            // undefined, maps to MODE_NIGHT_YES.
                            if ((activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
                                == Configuration.UI_MODE_NIGHT_NO
                            ) {
                                nightMode = UiModeManager.MODE_NIGHT_NO
                            }
                            val uiModeManager =
                                activity.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
                            uiModeManager?.setApplicationNightMode(nightMode)
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Relies on onViewCreated having already assigned castManager, which the fragment
        // lifecycle ensures before onStart.
        castManager.connect()

        requireContext().run {
            EventsHelper.registerReceiver(
                this,
                broadcastReceiver,
                "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
                "com.garlano.ui.events.ALARM_PERMISSIONS_SUCCESS"
            )
        }

        billingManager.addListener(billingListener)

        // Registered last, so the receiver and billing listener are already in place when
        // preference callbacks start arriving.
        b_3.e()
            .registerOnSharedPreferenceChangeListener(this)
    }

    override fun onStop() {
        // Unregistered first, so no preference callback arrives while the cast, receiver and
        // billing listener are being torn down; super.onStop runs last.
        b_3.e()
            .unregisterOnSharedPreferenceChangeListener(this)
        castManager.disconnect()

        requireContext().run {
            EventsHelper.unregisterReceiver(
                this,
                broadcastReceiver
            )
        }

        billingManager.removeListener(billingListener)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to R.color.bg_light when there are no arguments or the key is missing.
        view.setBackgroundResource(arguments?.getInt("ARG_BG_COLOR_RES", R.color.bg_light) ?: R.color.bg_light)

        val bottomContentPadding =
            resources.getDimensionPixelSize(R.dimen.nav_host_container_content_padding)
        // Adds bottom padding to the list and turns off clipToPadding, so rows scroll through the
        // padded area instead of being cut off above it.
        view.findViewById<RecyclerView?>(R.id.recycler_view)?.run {
            clipToPadding = false
            setPadding(paddingLeft, paddingTop, paddingRight, bottomContentPadding)
        }
        castManager = CastController(requireContext()).apply {
            // The callback holds this fragment only through a WeakReference. The same object is
            // set as metadataImageUrl and added as a callback.
            val callback = FragmentRefCallback(WeakReference(this@PreferencesFragment), 7)
            metadataImageUrl = callback
            addCallback(callback)
        }
    }


}
