// Stand-in for the minified name androidx.appcompat.app.d0: a group of broadcast receivers and
// runnables that capture one value (a fragment, service or controller), which R8 merged into one
// class; the callers build it with that value and the number of the callback (selector). The
// callbacks' bodies were not in the source: each is written here with the file that creates it.
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class d0 extends BroadcastReceiver implements Runnable {
    public final Object b;
    public final int a;

    public d0(Object captured, int selector) {
        this.b = captured;
        this.a = selector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (a) {
            case 6: {
                // MediaService2.settingsListener (PREF_EQUALIZER_PRESET_CHANGED): the saved preset goes to the
                // player's equalizer ("-1": off).
                com.garlano.ituner.media.service2.MediaService2 service = (com.garlano.ituner.media.service2.MediaService2) b;
                short preset = Short.parseShort(_COROUTINE.a.p(com.tordato.radios.egypt.R.string.pref_key_eq, service, "-1"));
                new com.garlano.ituner.media.service2.EqualizerPresetApplier(service.dependencies, preset).invoke();
                return;
            }
            case 17: {
                // PreferencesFragment.broadcastReceiver (onStart/onStop): a change of the user's
                // stations fills the alarm and sleep-timer radio lists again; granted alarm
                // permissions turn back on the alarm that was switched off for want of them.
                com.tordato.countryradios.screens.preferences.PreferencesFragment fragment =
                        (com.tordato.countryradios.screens.preferences.PreferencesFragment) b;
                if (intent != null && "com.garlano.ui.events.ALARM_PERMISSIONS_SUCCESS".equals(intent.getAction())) {
                    com.tordato.countryradios.preference.alarm.AlarmPreference alarmPref =
                            (com.tordato.countryradios.preference.alarm.AlarmPreference) fragment.b(
                                    fragment.getString(com.tordato.radios.egypt.R.string.pref_key_alarm_custom_widget));
                    if (alarmPref != null && alarmPref.getBoundBinding() != null && !alarmPref.getAlarmEnabled()) {
                        alarmPref.setAlarmEnabled(true);
                        alarmPref.getBoundBinding().alarmOnOff.setChecked(true);
                        alarmPref.saveEnabled(true);
                        alarmPref.updateState();
                    }
                } else {
                    fragment.populateRadioLists();
                }
                return;
            }
            case 18: {
                // RegionDetailFragment.backPressedCallback (registered in onStart for
                // USER_SELECTED_UPDATE and LIST_PRESENTATION_TYPE_CHANGED): the list follows.
                com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter adapter =
                        ((com.tordato.countryradios.screens.regions.detail.RegionDetailFragment) b).getAdapter();
                if (adapter != null) {
                    if (intent != null && "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED".equals(intent.getAction())) {
                        adapter.updateOnBestListOptionsChange();
                    } else {
                        adapter.updateAllViews();
                    }
                }
                return;
            }
            case 19: {
                // SearchFragment.updateReceiver: the result lists get the event their observer
                // (SearchStateObserver) takes: a layout change rebuilds the rows, a change of the
                // user's stations refreshes them.
                com.tordato.countryradios.screens.search.SearchFragment fragment =
                        (com.tordato.countryradios.screens.search.SearchFragment) b;
                boolean layoutChanged = intent != null
                        && "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED".equals(intent.getAction());
                ((androidx.lifecycle.MutableLiveData<Object>) fragment.getViewModel().getExposedSearchEvent()).setValue(
                        layoutChanged ? com.tordato.countryradios.screens.common.ContextChangedEvent.INSTANCE
                                : com.tordato.countryradios.screens.common.RefreshEvent.INSTANCE);
                return;
            }
            case 20: {
                // WorldPlayablesFragment.updateReceiver (onStart/onStop): the stations list follows.
                com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter adapter =
                        ((com.tordato.countryradios.screens.world.WorldPlayablesFragment) b).stationsAdapter;
                if (adapter != null) {
                    if (intent != null && "com.garlano.mytuner.events.LIST_PRESENTATION_TYPE_CHANGED".equals(intent.getAction())) {
                        adapter.updateOnBestListOptionsChange();
                    } else {
                        adapter.updateAllViews();
                    }
                }
                return;
            }
            default:
                throw new UnsupportedOperationException("androidx.appcompat.app.d0: receiver " + a + " is not written yet");
        }
    }

    @Override
    public void run() {
        switch (a) {
            case 8:
                // MiniPlayer2026Controller.tickRunnable: the podcast position/duration subtitle.
                ((com.tordato.countryradios.common.miniplayer.MiniPlayer2026Controller) b).updateSubtitle();
                return;
            default:
                throw new UnsupportedOperationException("androidx.appcompat.app.d0: runnable " + a + " is not written yet");
        }
    }
}
