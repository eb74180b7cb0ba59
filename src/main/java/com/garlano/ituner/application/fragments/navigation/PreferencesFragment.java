/*
 * Runs the app's settings screen. It inflates a preference XML, fills lists at runtime (countries
 * from the database, equalizer presets from the platform Equalizer, alarm stations from favourite
 * and recent radios) and reacts to what the user changes. onCreateView builds a media browser
 * connection; onStart connects it, runs init and registers a broadcast receiver, and onStop undoes
 * both. Between onResume and onPause a shared-preference listener picks a branch by key: it
 * reports analytics, arms or cancels a sleep timer through AlarmManager with an ongoing
 * notification, reschedules the wake-up alarm, broadcasts an equalizer event or applies night
 * mode. The sleep timer stays enabled only while the connected media controller reports playback,
 * and connection and playback callbacks keep that state current.
 */
package com.garlano.ituner.application.fragments.navigation;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.MultiSelectListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceScreen;
import androidx.preference.PreferenceViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.MyApplication;
import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.analytics.AnalyticsManager;
import com.garlano.ituner.application.AppSettingsManager;
import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.ituner.media.service2.connection.MyMediaBrowserConnection;
import com.garlano.ituner.media.service2.session.PlaybackStateUtils;
import com.garlano.ituner.preference.ExpandableListPreference;
import com.garlano.ituner.preference.ExpandableListPreferenceDialogFragment;
import com.garlano.ituner.preference.ImageListPreference;
import com.garlano.ituner.preference.ImageListPreferenceDialogFragment;
import com.garlano.ituner.preference.NumberPickerPreference;
import com.garlano.ituner.preference.NumberPickerPreferenceDialogFragment;
import com.garlano.ituner.preference.Preferences;
import com.garlano.ituner.preference.SupportPreference;
import com.garlano.ituner.preference.SupportPreferenceDialogFragment;
import com.garlano.ituner.preference.TimePreference;
import com.garlano.ituner.preference.TimePreferenceDialog;
import com.garlano.ituner.preference.WebViewPreference;
import com.garlano.ituner.preference.WebViewDialog;
import com.garlano.ituner.utils.AlarmUtils;
import com.garlano.ituner.utils.AppInviteUtils;
import com.garlano.ituner.utils.UIUtils;
import com.garlano.ituner.utils.Utils;
import com.garlano.itunerlib.R;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.Country;
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntityQueries;
import com.garlano.mytuner.dataprovider.helpers.EventsHelper;
import com.garlano.mytuner.dataprovider.helpers.PreferencesHelpers;

import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Doubles as the listener for SharedPreferences changes. It is registered in onResume and removed
 * in onPause, so writes made by init during onStart happen before any callback can fire.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class PreferencesFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = PreferencesFragment.class.getSimpleName();

    // The same id is passed to notify when a timer is set and to cancel when it is cleared, so the
    // two always refer to one notification.
    public static final int SLEEP_TIMER_NOTIFICATION_ID = 3;

    // Argument keys for the background colour and the preference XML. Each is read back with the
    // same default the no-argument factory uses.
    private static final String ARG_BG_COLOR_RES = "PreferencesFragment.ARG_BG_COLOR_RES";
    private static final String ARG_PREFS_RES = "PreferencesFragment.ARG_PREFS_RES";

    // Created in onCreateView and connected or disconnected in onStart and onStop.
    // setupTimerPreference asks it for the current media controller.
    private MyMediaBrowserConnection mediaBrowserConnection;

    // Gives the standard settings screen with the default background colour and preference XML.
    public static PreferencesFragment newInstance() {
        return newInstance(R.color.backgroundcolor, R.xml.preferences);
    }

    // Stores only the values that pass the checks. For example, newInstance(-1, 0) stores neither
    // argument, so both getters fall back to the default resources. A colour id of 0 is still
    // stored, but an XML id of 0 is not.
    public static PreferencesFragment newInstance(int bgColorRes, int prefsRes) {
        Bundle args = new Bundle();
        if (bgColorRes >= 0) args.putInt(ARG_BG_COLOR_RES, bgColorRes);
        if (prefsRes > 0) args.putInt(ARG_PREFS_RES, prefsRes);
        PreferencesFragment fragment = new PreferencesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // The XML comes from getPreferencesRes, so a fragment built with a custom resource id inflates
    // that file instead of the default.
    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        addPreferencesFromResource(getPreferencesRes());
    }

    // Returns the default colour when there are no arguments or the key was left out.
    public int getBgColorRes() {
        return getArguments() != null ?
                getArguments().getInt(ARG_BG_COLOR_RES, R.color.backgroundcolor) :
                R.color.backgroundcolor;
    }

    // Falls back to the default XML in the same two cases as the colour getter.
    public int getPreferencesRes() {
        return getArguments() != null ?
                getArguments().getInt(ARG_PREFS_RES, R.xml.preferences) :
                R.xml.preferences;
    }

    // The connection and its listeners are built here rather than in onStart. The listeners call
    // setupTimerPreference, which needs mediaBrowserConnection to be non-null.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = super.onCreateView(inflater, container, savedState);
        if (view != null) view.setBackgroundResource(getBgColorRes());

        mediaBrowserConnection = new MyMediaBrowserConnection(getContext(), MediaService2.class);
        mediaBrowserConnection.setConnectionListener(new ConnectionListener());
        mediaBrowserConnection.addMediaControllerListener(new DataListener());

        return view;
    }

    // connect() comes before init, but the controller may not be ready yet. In that case
    // setupTimerPreference first disables the timer, and ConnectionListener.onConnected runs it
    // again once the connection is up.
    @Override
    public void onStart() {
        super.onStart();
        mediaBrowserConnection.connect();

        init();

        // Listens for updates to the user's selections, successful purchases and completed badge
        // tasks. mReceiver rebuilds the matching preferences for each.
        EventsHelper.registerReceiver(getContext(), mReceiver,
                "com.garlano.mytuner.events.USER_SELECTED_UPDATE",
                "com.garlano.mytuner.events.IN_APP_SUCCESSFUL",
                "com.garlano.mytuner.badge.BADGE_TASK_COMPLETED");

    }

    // Reverses onStart, so the connection and receiver live only while the fragment is started.
    @Override
    public void onStop() {
        super.onStop();
        mediaBrowserConnection.disconnect();

        EventsHelper.unregisterReceiver(getContext(), mReceiver);
    }

    // Rebuilds all dynamic preferences in this order: country list, version and purchase entries,
    // timer, alarm (which also rebuilds the alarm station list and reschedules), equalizer, then
    // list summaries. Each step returns early if the fragment is not added.
    private void init() {
        setupDefaultCountryPreference();

        setupVersionPreference();

        setupTimerPreference();
        setupAlarmPreference();

        setupEqualizerSetting();

        setupListPreferencesSummary();

    }

    // Every screen set here, including the first one from addPreferencesFromResource, has its icon
    // space hidden before it is handed to the base class.
    @Override
    public void setPreferenceScreen(PreferenceScreen preferenceScreen) {
        if ( preferenceScreen != null) {
            hideAllPreferenceIcons(preferenceScreen);
        }
        super.setPreferenceScreen(preferenceScreen);
    }

    // Walks the tree depth-first and turns off reserved icon space on every preference, nested
    // groups included, so rows start without a left gap.
    private static void hideAllPreferenceIcons(PreferenceGroup screen) {
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            preference.setIconSpaceReserved(false);
            if (preference instanceof PreferenceGroup) {
                hideAllPreferenceIcons((PreferenceGroup) preference);
            }
        }
    }

    // Recurses into every descendant view. For each child it visits, it sets the parent's start
    // padding to 0 and keeps its top and bottom padding. A ViewGroup with no children is left
    // unchanged.
    private static void setPreferenceCategoryZeroPadding(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                setPreferenceCategoryZeroPadding(vg.getChildAt(i));
                vg.setPaddingRelative(0, vg.getPaddingTop(), vg.getPaddingEnd(), vg.getPaddingBottom());
            }
        }
    }

    // Wraps the standard adapter so that rows for groups, such as categories, also lose their
    // start padding each time they are bound.
    @Override
    public RecyclerView.Adapter onCreateAdapter(PreferenceScreen preferenceScreen) {
        return new PreferenceGroupAdapter(preferenceScreen) {
            @Override
            public void onBindViewHolder(PreferenceViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                if (getItem(position) instanceof PreferenceGroup) {
                    setPreferenceCategoryZeroPadding(holder.itemView);
                }
            }
        };
    }

    // Sets each ListPreference's summary to the label of its stored entry. It only visits keys
    // that already have a stored value, so a list with nothing saved yet keeps its XML summary.
    private void setupListPreferencesSummary() {
        if (!isAdded()) return;

        SharedPreferences pref = getPreferenceManager().getSharedPreferences();
        Map<String, ?> all = pref.getAll();
        Iterator<String> iterator = all.keySet().iterator();
        while(iterator.hasNext()){
            String key = iterator.next();
            Preference preference = findPreference(key);
            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                preference.setSummary(listPreference.getEntry());
            }
        }
    }

    // Fills the default-country picker from the database, using names as labels, codes as stored
    // values and image URLs as icons, all at the same index. If the query returns null the
    // preference keeps whatever entries it had.
    private void setupDefaultCountryPreference() {
        if (!isAdded()) return;
        Preference defCountry = findPreference(getResources().getString(R.string.pref_key_default_country));

        if ( defCountry != null && defCountry instanceof ImageListPreference ) {
            ImageListPreference imageListPreference = (ImageListPreference) defCountry;

            List<Country> countries = Country.getAll(ObfuscatedApplicationBase.instance.getDatabase());
            if ( countries == null ) return;

            CharSequence[] names = new CharSequence[countries.size()];
            CharSequence[] codes = new CharSequence[countries.size()];
            CharSequence[] images = new CharSequence[countries.size()];
            for ( int i = 0; i < countries.size(); i++) {
                names[i] = countries.get(i).getName();
                codes[i] = countries.get(i).getCode();
                images[i] = countries.get(i).getImageURL(false);
            }
            imageListPreference.setEntries(names);
            imageListPreference.setEntryValues(codes);
            imageListPreference.iconUrls = images;
        }
    }

    // Builds four parallel arrays (title, id, icon URL, group header) for the alarm station
    // picker. The order is the stored station (if it is not 0 and still exists), then the fixed
    // "last radio" entry with id "0", then favourites, then recents.
    private void setupAlarmRadioPreference() {
        if (!isAdded()) return;
        DaoSession session = ObfuscatedApplicationBase.instance.getDatabase();

        Preference alarmRadio = findPreference(getResources().getString(R.string.pref_key_alarm_radio));

        if ( alarmRadio != null && alarmRadio instanceof ExpandableListPreference) {
            ExpandableListPreference expandableListPreference = (ExpandableListPreference) alarmRadio;
            List<UserSelectedEntity> favList = UserSelectedEntityQueries.INSTANCE.getAllFavorites(session, Collections.singletonList(UserSelectedEntity.MediaType.RADIO));
            List<UserSelectedEntity> recList = UserSelectedEntityQueries.INSTANCE.getAllRecent(session, Collections.singletonList(UserSelectedEntity.MediaType.RADIO));

            // The stored value must be a decimal integer string; "0" means the alarm plays the
            // last radio.
            int prefId = Integer.parseInt(expandableListPreference.getStoredValue());

            // Room for the fixed entry, plus one more when a specific station is stored. For
            // example, 3 favourites, 2 recents and a stored id of 42 give 3 + 2 + 2 = 7 slots; a
            // stored id of 0 gives 6.
            int extraEntries = (prefId == 0 ? 1 : 2);
            int size = (favList != null ? favList.size() : 0) + (recList != null ? recList.size() : 0) + extraEntries;

            CharSequence[] names = new CharSequence[size];
            CharSequence[] ids = new CharSequence[size];
            CharSequence[] imageurl = new CharSequence[size];
            CharSequence[] groups = new CharSequence[size];

            int position = 0;

            // The stored station goes first with an empty group, so the current choice is at the
            // top even if it is no longer a favourite or recent.
            if (prefId != 0) {
                Radio radio = Radio.get(session, prefId);

                if (radio != null) {
                    names[position] = radio.getTitle(getContext());
                    ids[position] = radio.getId() + "";
                    imageurl[position] = radio.getImageURL(false);
                    groups[position] = "";
                    position++;
                }
            }

            // The "last radio" entry always uses id "0". That matches the "0" check in
            // setupAlarmPreference, which shows the last-radio summary.
            names[position] = getString(R.string.TRANS_PREF_ALARM_SELECT_LAST_RADIO);
            ids[position] = 0 + "";
            imageurl[position] = "";
            groups[position] = "";
            position++;

            // Favourite and recent entries whose selectable object is missing are skipped and do
            // not advance position.
            if (favList != null) {
                for (int i = 0; i < favList.size(); i++) {
                    UserSelectedEntity uSE = favList.get(i);
                    UserSelectable item = uSE.getSelectable();

                    if ( item != null ) {
                        names[position] = item.getTitle(getContext());
                        ids[position] = item.getObjectId() + "";
                        imageurl[position] = item.getImageURL(false);
                        groups[position] = getString(R.string.TRANS_HOME_HEADER_FAVORITES);
                        position++;
                    }
                }
            }
            if (recList != null) {
                for (int i = 0; i < recList.size(); i++) {
                    UserSelectedEntity uSE = recList.get(i);
                    UserSelectable item = uSE.getSelectable();

                    if ( item != null ) {
                        names[position] = item.getTitle(getContext());
                        ids[position] = item.getObjectId() + "";
                        imageurl[position] = item.getImageURL(false);
                        groups[position] = getString(R.string.TRANS_HOME_HEADER_RECENTS);
                        position++;
                    }
                }
            }

            // The arrays are assigned straight to the preference's fields, which its dialog reads
            // when it opens.
            expandableListPreference.entryTitles = names;
            expandableListPreference.entryValues = ids;
            expandableListPreference.entryIcons = imageurl;
            expandableListPreference.groupTitles = groups;
        }

    }

    // Shows the version name and hides entries that do not apply. It is public and is called again
    // by mReceiver after a purchase or completed badge task, so the purchase entry is re-checked.
    public void setupVersionPreference() {
        if (!isAdded()) return;

        String version = ObfuscatedApplicationBase.instance.getVersionName();
        Preference versionScreen = findPreference(getResources().getString(R.string.pref_key_app_version));
        if(versionScreen != null) {
            versionScreen.setSummary(version);
        }

        // The in-app route counts as available only when the billing module has initialised.
        boolean shouldUseInApp = MyApplication.getInstance().getBillingModule().isInitialized();
        AppSettingsManager mAppSettingsManager = AppSettingsManager.getInstance();
        Preference buyPro = findPreference(getResources().getString(R.string.pref_key_buy_pro));
        String buyProUrl = mAppSettingsManager.getProUrl();

        // Removes the buy-pro entry when the app is not the free edition, when neither in-app
        // billing nor a pro URL is available, or when the store flag from MyApplication is set.
        // For example, a free build with billing not initialised and an empty URL loses the entry.
        if (buyPro != null && (!mAppSettingsManager.isFree() || ((!shouldUseInApp) && (buyProUrl == null || buyProUrl.isEmpty())) || MyApplication.getInstance().isHuaweiStoreApp()))
            this.getPreferenceScreen().removePreference(buyPro);

        PreferenceCategory aboutCategory = (PreferenceCategory) findPreference(getString(R.string.pref_cat_key_about));
        Preference tutorialPreference = findPreference(getString(R.string.pref_key_tutorial));

        // The tutorial entry is removed from the about category on tablets only.
        if (MyApplication.getInstance().isTablet() && aboutCategory != null && tutorialPreference != null) {
            aboutCategory.removePreference(tutorialPreference);
        }
    }

    // Registering here, and not in onStart, means preference changes reach the listener only while
    // the screen is in the foreground.
    @Override
    public void onResume() {
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        super.onResume();
    }

    // Unregistered before super.onPause, mirroring onResume.
    @Override
    public void onPause() {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }

    // For any key, first refreshes the summary if the preference is a ListPreference. It then
    // handles at most one of the keys below and returns early after each, so a key matches only
    // one branch.
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (!isAdded()) return;
        //Update the summary value of the list preferences
        Preference preference = findPreference(key);

        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            preference.setSummary(listPreference.getEntry());
        }

        String countryPrefKey = getString(R.string.pref_key_default_country);
        String sleepTimerpreferenceKey = getString(R.string.pref_key_sleep_timer);
        String alarmPrefKey = getString(R.string.pref_key_alarm);
        String alarmDaysPrefKey = getString(R.string.pref_key_alarm_days);
        String alarmTimePrefKey = getString(R.string.pref_key_alarm_time);
        String alarmRadioPrefKey = getString(R.string.pref_key_alarm_radio);
        String equalizerPrefKey =  getString(R.string.pref_key_eq);
        String nightModeKey = getString(R.string.pref_key_night_mode);

        // Reports the new country code ("unknown" if none is stored) as an event and records the
        // changed-country goal.
        if (key.equals(countryPrefKey)) {
            String value = sharedPreferences.getString(countryPrefKey, "unknown");

            AnalyticsManager.getInstance().reportEvent("PREFERENCE_CHANGED", "CHANGED_COUNTRY", value, 0L);
            AnalyticsManager.getInstance().reportGoalReached("CHANGED_COUNTRY", 7, R.string.pref_key_goal_changed_country);

            return;
        }

        // Analytics is sent only for a non-zero duration. setupTimer always runs, so setting 0
        // cancels a pending timer.
        if (key.equals(sleepTimerpreferenceKey)) {
            int sleepTimerMinutes = sharedPreferences.getInt(sleepTimerpreferenceKey, 0);
            if (sleepTimerMinutes != 0) {
                AnalyticsManager.getInstance().reportEvent("PREFERENCE_CHANGED", "TIMER", "", sleepTimerMinutes);
            }

            setupTimer(sharedPreferences);
            return;
        }

        // Any of the four alarm keys triggers a full refresh of the alarm preferences. That
        // refresh also reschedules through scheduleAlarm.
        if (key.equals(alarmPrefKey) || key.equals(alarmDaysPrefKey) || key.equals(alarmTimePrefKey) || key.equals(alarmRadioPrefKey)) {
            AnalyticsManager.getInstance().reportEvent("PREFERENCE_CHANGED", "ALARM", "", 0L);
            setupAlarmPreference();
            return;
        }

        // Changing the equalizer preset is passed on as a broadcast; this fragment does not apply
        // it.
        if (key.equals(equalizerPrefKey)) {
            EventsHelper.sendEvent(getContext(), "com.garlano.mytuner.events.PREF_EQUALIZER_PRESET_CHANGED");
            return;
        }

        // Night mode is applied straight away from the fragment's context.
        if (key.equals(nightModeKey)) {
            UIUtils.applyNightMode(getContext());
        }
    }

    // Reads the timer length in minutes and converts it to milliseconds. For example, 15 minutes
    // becomes 15 × 60000 = 900000 ms.
    public void setupTimer(SharedPreferences sharedPreferences) {
        int sleepTimerMinutes = sharedPreferences.getInt(getString(R.string.pref_key_sleep_timer), 0);
        int millisInOneMinute = 1000 * 60;
        int sleepTimerMillis = sleepTimerMinutes * millisInOneMinute;

        AlarmManager alarm = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        // Builds a media-button PendingIntent for ACTION_STOP. An identical intent is built on
        // both paths, so alarm.cancel matches the one set earlier.
        PendingIntent itunerMediaIntent = MediaButtonReceiver.buildMediaButtonPendingIntent(getContext(), PlaybackStateCompat.ACTION_STOP);
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Zero means "off": it cancels the pending alarm and the PendingIntent, stores 0 and
        // removes the ongoing notification.
        if (sleepTimerMillis == 0) {
            alarm.cancel(itunerMediaIntent);
            itunerMediaIntent.cancel();
            Preferences.setIntSetting(R.string.pref_key_sleep_timer, 0);

            notificationManager.cancel(SLEEP_TIMER_NOTIFICATION_ID);
        } else {
            // The stop time is absolute wall-clock time. For example, now plus 900000 ms fires 15
            // minutes later, which suits the RTC_WAKEUP type.
            long currentTime = System.currentTimeMillis();
            long timeToStopSong = currentTime + (long) sleepTimerMillis;
            alarm.set(
                //RTC_WAKEUP wakes up the device to fire the pending intent at the specified time
                    AlarmManager.RTC_WAKEUP,
                    timeToStopSong,
                    itunerMediaIntent
            );

            // The notification and the log show only the time of day, in the default locale's time
            // format.
            DateFormat dateFormat = SimpleDateFormat.getTimeInstance();
            Date resultDate = new Date(timeToStopSong);

            NotificationCompat.Builder b = new NotificationCompat.Builder(getContext(), "DEFAULT_NOTIFICATION_CHANNEL");

            ApplicationInfo applicationInfo = getContext().getApplicationInfo();
            int stringId = applicationInfo.labelRes;
            // Uses the app label resource when there is one; otherwise it uses the non-localised
            // label from ApplicationInfo.
            b.setContentTitle(stringId == 0 ? applicationInfo.nonLocalizedLabel : getContext().getString(stringId));
            b.setContentText("Stopping at " + dateFormat.format(resultDate));
            b.setSmallIcon(android.R.drawable.ic_lock_idle_alarm);
            b.setOngoing(true);

            notificationManager.notify(SLEEP_TIMER_NOTIFICATION_ID, b.build());

            Log.e(TAG, "stopAfter set to : " + dateFormat.format(resultDate));
        }
        // Refreshes the timer's enabled state and summary after either path.
        setupTimerPreference();
    }


    // Reads the alarm time (default "12:00"), the selected days and the enabled flag, then hands
    // them to AlarmUtils. The enabled flag is passed along in both states, and nothing is
    // scheduled while no day set has been stored.
    public void scheduleAlarm(SharedPreferences sharedPreferences) {
        String alarmTimeString = sharedPreferences.getString(getString(R.string.pref_key_alarm_time), "12:00");
        Set<String> alarmDays = sharedPreferences.getStringSet(getString(R.string.pref_key_alarm_days), null);
        boolean alarmEnabled = sharedPreferences.getBoolean(getString(R.string.pref_key_alarm), false);

        if (alarmDays != null) {
            // The hour and minute come from parsing the stored time string with TimePreference.
            AlarmUtils.scheduleAlarm(getContext(), alarmDays,  TimePreference.parseHour(alarmTimeString), TimePreference.parseMinute(alarmTimeString), alarmEnabled);
            if (alarmEnabled) {
                AnalyticsManager.getInstance().reportEvent(AnalyticsManager.Network.Firebase, "SET_ALARM", "", "", 0L);
            }
        }
    }

    // Handles a few entries by key. It then always calls the base class and returns its result, so
    // normal handling, such as opening dialogs, still happens.
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        // A null preference, or one without a key, returns false without reaching the base class.
        String key = preference != null ? preference.getKey() : null;

        if (key == null) return false;

        // Skipped when the store flag is set. Otherwise it starts the purchase with the pro URL
        // and reports checkout steps 1 and 2 together.
        if (key.equals(getString(R.string.pref_key_buy_pro))) {
            if (!MyApplication.getInstance().isHuaweiStoreApp()) {
                AppSettingsManager mAppSettingsManager = AppSettingsManager.getInstance();
                String buyProUrl = mAppSettingsManager.getProUrl();

                Utils.buyPro(getActivity(), buyProUrl, "pro_upgrade");
                AnalyticsManager.getInstance().reportEcommerceCheckoutStep(1);
                AnalyticsManager.getInstance().reportEcommerceCheckoutStep(2);
            }
        } else if (key.equals(getString(R.string.pref_key_desktop_version))) {
            String message = getString(R.string.TRANS_DESKTOP_EMAIL_MESSAGE);
            String subject = getString(R.string.TRANS_DESKTOP_EMAIL_SUBJECT);

            // The "mailto:" data limits the chooser to apps that handle email, and the subject and
            // body are filled in from string resources.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.setData(Uri.parse("mailto:"));

            startActivity(Intent.createChooser(intent, getString(R.string.TRANS_PREF_DESKTOP_VERSION)));
        } else if (key.equals(getString(R.string.pref_key_invite_friend))) {
            AppInviteUtils.startInviteFlow(this);
        } else if (key.equals(getString(R.string.pref_key_consent_sdk))) {
            EventsHelper.sendEvent(getContext(), "com.garlano.mytuner.events.SHOW_CONSENT_FRAGMENT");
        }
        return super.onPreferenceTreeClick(preference);
    }

    // Enables the timer only while the controller reports playback. Otherwise it disables the
    // timer and resets its value to 0, so stopping playback also clears a pending value.
    private void setupTimerPreference() {
        if (!isAdded()) return;

        NumberPickerPreference timerPref = (NumberPickerPreference) findPreference(getString(R.string.pref_key_sleep_timer));

        // The controller can be null before connecting or after disconnecting; both cases take the
        // disabled branch.
        if (timerPref != null) {
            // If service is playing, allow changes for the timer, otherwise disable it
            if (mediaBrowserConnection.getMediaController() != null && PlaybackStateUtils.isPlaying(mediaBrowserConnection.getMediaController().getPlaybackState())) {
                timerPref.setEnabled(true);
            } else {
                timerPref.setEnabled(false);
                timerPref.setValue(0);
            }

            // Set summary
            int value = timerPref.getValue();
            timerPref.setSummary(value == 0 ?
                    getString(R.string.TRANS_GENERAL_OFF) :
                    getString(R.string.TRANS_PREF_SLEEP_TIMER_SUMMARY, String.valueOf(value)));
        }
    }

    // Syncs the alarm controls with the stored settings. The checkbox, the days list and the
    // station picker must all be found before any state or summary is set.
    private void setupAlarmPreference() {
        if (!isAdded()) return;

        SharedPreferences sharedPreferences = getPreferenceManager().getSharedPreferences();
        CheckBoxPreference alarmPref = (CheckBoxPreference) findPreference(getString(R.string.pref_key_alarm));
        MultiSelectListPreference alarmDaysPref = (MultiSelectListPreference) findPreference(getString(R.string.pref_key_alarm_days));
        TimePreference alarmTimePref = (TimePreference) findPreference(getString(R.string.pref_key_alarm_time));
        ExpandableListPreference alarmRadio = (ExpandableListPreference) findPreference(getString(R.string.pref_key_alarm_radio));

        // The alarm-time preference is not part of this null check.
        if (alarmPref != null && alarmRadio != null && alarmDaysPref != null) {
            boolean alarmEnabled = Preferences.getBooleanSetting(R.string.pref_key_alarm, false);

            Set<String> alarmDaysSet = alarmDaysPref.getValues();

            // Days are editable whenever the alarm is on, but the time and station only become
            // editable once at least one day is chosen. When the alarm is off, all three are
            // disabled.
            if (alarmEnabled) {
                alarmPref.setSummary(getString(R.string.TRANS_GENERAL_ON));
                alarmDaysPref.setEnabled(true);
                if (!alarmDaysSet.isEmpty()) {
                    alarmTimePref.setEnabled(true);
                    alarmRadio.setEnabled(true);
                } else {
                    alarmTimePref.setEnabled(false);
                    alarmRadio.setEnabled(false);
                }
            } else {
                alarmPref.setSummary(getString(R.string.TRANS_GENERAL_OFF));
                alarmDaysPref.setEnabled(false);
                alarmTimePref.setEnabled(false);
                alarmRadio.setEnabled(false);
            }

            // "0" selects the last-played radio. Any other value is parsed as a radio id, and the
            // summary is blank if that radio is not in the database.
            CharSequence aRadioVal = alarmRadio.getStoredValue();
            if (aRadioVal.equals("0")) {
                alarmRadio.setSummary(getString(R.string.TRANS_PREF_ALARM_LAST_RADIO));
            } else {
                Radio r = Radio.get(ObfuscatedApplicationBase.instance.getDatabase(), Long.parseLong(aRadioVal.toString()));
                alarmRadio.setSummary(r != null ? r.getName() : null);
            }

            // The summary shows the stored time as zero-padded HH:MM, falling back to "12:00" when
            // the value is empty or parseHour/parseMinute return -1. For example, hour 7 and
            // minute 5 become "07:05".
            String alarmTimeString = Preferences.getStringSetting(R.string.pref_key_alarm_time, "");

            if (alarmTimeString != null && !alarmTimeString.isEmpty()) {
                int hour = TimePreference.parseHour(alarmTimeString);
                int minute = TimePreference.parseMinute(alarmTimeString);

                if (hour == -1 || minute == -1) {
                    alarmTimePref.setSummary("12:00");
                } else {
                    alarmTimePref.setSummary((hour < 10 ? ("0" + hour) : String.valueOf(hour)) + ":" + (minute < 10 ? ("0" + minute) : String.valueOf(minute)));
                }
            } else {
                alarmTimePref.setSummary("12:00");
            }

            // Days are stored as numeric strings and sorted as strings before being mapped to
            // weekday names. For example, {"3","1"} becomes ["1","3"] and then the two names
            // joined by ", ". An empty set shows " - ".
            if (!alarmDaysSet.isEmpty()) {
                List<String> alarmDaysSorted = new ArrayList<>(alarmDaysSet);
                Collections.sort(alarmDaysSorted);
                List<String> alarmDaysStringList = new ArrayList<>();

                for (int i = 0; i < alarmDaysSorted.size(); i++) {
                    alarmDaysStringList.add(Utils.getWeekDayFromInt(Integer.parseInt(alarmDaysSorted.get(i))));
                }

                alarmDaysPref.setSummary(helper_StringJoin(alarmDaysStringList, ", "));
            } else {
                alarmDaysPref.setSummary(" - ");
            }
        }

        // These steps run even when the null check above fails. They rebuild the station list with
        // the latest favourites and recents, then reschedule from the stored values.
        setupAlarmRadioPreference();
        scheduleAlarm(sharedPreferences);
    }

    // Maps each custom preference type to its dialog fragment, and the first matching instanceof
    // check wins. Types not listed here go to the base class.
    @Override
    public void onDisplayPreferenceDialog(Preference preference) {

        PreferenceDialogFragmentCompat f = null;
        if (preference instanceof ExpandableListPreference) {

            f = withKey(new ExpandableListPreferenceDialogFragment(), preference.getKey());
            // Rows without an icon (the last radio) show the stations icon, as on today's screen.
            f.requireArguments().putInt("placeholder_icon", R.drawable.old_icon_stations_white);
        } else if (preference instanceof TimePreference) {
            f = withKey(new TimePreferenceDialog(), preference.getKey());
        } else if (preference instanceof NumberPickerPreference) {
            f = withKey(new NumberPickerPreferenceDialogFragment(), preference.getKey());
        } else if (preference instanceof ImageListPreference) {
            f = withKey(new ImageListPreferenceDialogFragment(), preference.getKey());
        } else if (preference instanceof WebViewPreference) {
            f = withKey(new WebViewDialog(), preference.getKey());
        } else if (preference instanceof SupportPreference) {
            f = withKey(new SupportPreferenceDialogFragment(), preference.getKey());
        }

        // The base class is used only when no custom dialog matched.
        if (f == null) {
            super.onDisplayPreferenceDialog(preference);
            return;
        }
        // The target fragment and the "key" argument together let the dialog find its preference.
        // The tag is the one the support library uses for preference dialogs.
        f.setTargetFragment(this, 0);
        f.show(getFragmentManager(), "preference.dialog");

    }

    // Today's preference dialogs read the key of their preference from the "key" argument.
    private static PreferenceDialogFragmentCompat withKey(PreferenceDialogFragmentCompat dialog, String key) {
        Bundle args = new Bundle();
        args.putString("key", key);
        dialog.setArguments(args);
        return dialog;
    }

    // Joins the list with the separator between items and nothing at the ends. For example,
    // ["Mon","Wed"] with ", " gives "Mon, Wed"; an empty list gives "".
    private String helper_StringJoin(List<String> stringArray, String separator) {
        if (stringArray.isEmpty()) return "";
        if (stringArray.size() == 1) return stringArray.get(0);

        StringBuilder stringBuilder = new StringBuilder(128);
        stringBuilder.append(stringArray.get(0));

        for (int i = 1; i < stringArray.size(); i++) {
            stringBuilder.append(separator)
                    .append(stringArray.get(i));
        }

        return stringBuilder.toString();
    }

    // In the free edition without a successful invite, the equalizer preference is removed from
    // its category and the method stops. Otherwise the list is filled with the device's presets.
    private void setupEqualizerSetting() {
        if (!isAdded()) return;

        if (AppSettingsManager.getInstance().isFree() && !PreferencesHelpers.didInviteSuccsessfuly(getContext())) {
            Preference equalizerCategory = findPreference(getString(R.string.pref_cat_key_start_settings));
            Preference equalizerPreference = findPreference(getString(R.string.pref_key_eq));

            if (equalizerPreference != null && equalizerCategory instanceof PreferenceCategory) {
                ((PreferenceCategory) equalizerCategory).removePreference(equalizerPreference);
            }
            return;
        }

        // This Equalizer instance is used only to read the preset names and is disabled and
        // released afterwards.
        Equalizer equalizer = new Equalizer(0, 1);
        // The preset count depends on the device's audio effect implementation.
        short equalizerPresets = equalizer.getNumberOfPresets();

        // One extra slot is kept at index 0 for "Off". For example, 5 presets give 6 entries:
        // "Off" stored as "-1", then the preset names stored as "0" to "4".
        String[] entries = new String[equalizerPresets + 1];
        String[] entryValues = new String[equalizerPresets + 1];

        entries[0] = "Off";
        entryValues[0] = String.valueOf(-1);

        for (short i = 0; i < equalizerPresets; i++) {
            entries[i + 1] = equalizer.getPresetName(i);
            entryValues[i + 1] = String.valueOf(i);
        }

        Preference preference = findPreference(getString(R.string.pref_key_eq));
        if (preference instanceof ListPreference) {
            ListPreference listPreference = (ListPreference) preference;
            listPreference.setEntries(entries);
            listPreference.setEntryValues(entryValues);
        }
        // Runs only on the path that created the Equalizer; the early return above never creates
        // one.
        equalizer.setEnabled(false);
        equalizer.release();
    }

    // Results are also forwarded to AppInviteUtils so that the invite flow started from this
    // screen can finish.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppInviteUtils.onInviteResult(requestCode, resultCode, data);
    }

    // Metadata changes are ignored. Each playback state change re-checks whether the timer may be
    // edited.
    class DataListener implements MyMediaBrowserConnection.DataListener {

        @Override
        public void onMetadataChanged(MediaMetadataCompat metadata) {

        }

        @Override
        public void onPlaybackStateChanged(PlaybackStateCompat state) {
            setupTimerPreference();
        }
    }

    // Both connecting and disconnecting re-run setupTimerPreference. Disconnecting leaves no
    // controller, so the timer is disabled and reset.
    class ConnectionListener implements MyMediaBrowserConnection.ConnectionListener {

        @Override
        public void onConnected(android.support.v4.media.session.MediaControllerCompat controller) {
            setupTimerPreference();
        }

        @Override
        public void onDisconnected() {
            setupTimerPreference();
        }
    }

    // Registered in onStart and unregistered in onStop for the three actions listed there. An
    // intent without an action is ignored.
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) return;

            // A selection update only rebuilds the alarm preferences. A purchase or completed
            // badge task re-checks the purchase entry and the equalizer, which is how the
            // equalizer can reappear after it was removed.
            switch (action) {
                case "com.garlano.mytuner.events.USER_SELECTED_UPDATE":
                    setupAlarmPreference();
                    break;
                case "com.garlano.mytuner.events.IN_APP_SUCCESSFUL":
                case "com.garlano.mytuner.badge.BADGE_TASK_COMPLETED":
                    setupVersionPreference();
                    setupEqualizerSetting();
                    break;
            }
        }
    };
}
