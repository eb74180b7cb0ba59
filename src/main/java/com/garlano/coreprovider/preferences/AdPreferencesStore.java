/*
 * Stores ad-related state in one private SharedPreferences file named by y.c(context). It keeps
 * per-ad-unit frequency caps as JSON strings, plus the last interstitial dismissal time and a
 * zapping click count keyed by string resources. saveFrequencyCap writes a cap, getFrequencyCap
 * reads it back and clearFrequencyCap removes it, all under the key from keyFor.
 */
package com.garlano.coreprovider.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v4.media.m;

import androidx.compose.runtime.snapshots.y;

import com.garlano.coreprovider.ads.domain.FrequencyCapPrefsCounter;
import com.tordato.radios.egypt.R;

import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdPreferencesStore {
    @NotNull
    public static final PreferencesCompanion Companion = new PreferencesCompanion();
    public final Object preferencesLazy;
    public final Object adQualityLazy;
    public final Resources resources;
    public final SharedPreferences prefs;

    public AdPreferencesStore(Context context) {
        this.resources = context.getResources();
        this.prefs = context.getSharedPreferences(y.c(context), Context.MODE_PRIVATE);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // Both PreferencesFactory instances receive this store, with mode 0 for adQualityLazy and
        // 1 for preferencesLazy, and each is passed to b.F with LazyThreadSafetyMode.NONE.
        this.adQualityLazy = io.bidmachine.media3.common.audio.b.F(mode, new PreferencesFactory(this, 0));
        this.preferencesLazy = io.bidmachine.media3.common.audio.b.F(mode, new PreferencesFactory(this, 1));
    }

    /**
     * Clear, get and save all build their key here, so for a given ad unit id they act on the same
     * stored entry.
     */
    public static String keyFor(String adUnitId) {
        return m.n("appgen.ads.freq_cap_interstitial_", adUnitId);
    }

    public final void clearFrequencyCap(String adUnitId) {
        String prefKey = keyFor(adUnitId);
        // The editor is opened only when there is an entry to remove; apply writes the change
        // asynchronously.
        if (this.prefs.contains(prefKey)) {
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.remove(prefKey);
            editor.apply();
        }
    }

    public final FrequencyCapPrefsCounter getFrequencyCap(String adUnitId) {
        try {
            String prefKey = keyFor(adUnitId);
            String string = this.prefs.getString(prefKey, (String) null);
            if (string != null) {
                FrequencyCapPrefsCounter.Companion.getClass();
                JSONObject jsonObject = new JSONObject(string);
                long timeStartMs = jsonObject.optLong("time_start_ms", -1);
                long timeExpirationMs = jsonObject.optLong("time_expiration_ms", -1);
                int maxImpressions = jsonObject.optInt("max_impressions", -1);
                int currentImpressions = jsonObject.optInt("current_impressions", -1);
                // Fields missing from the JSON default to -1, and any negative field makes the
                // entry count as absent. For example, {"time_start_ms":5,"max_impressions":3}
                // lacks two fields and yields null.
                if (timeStartMs >= 0 && timeExpirationMs >= 0 && maxImpressions >= 0 && currentImpressions >= 0) {
                    return new FrequencyCapPrefsCounter(timeStartMs, timeExpirationMs, maxImpressions, currentImpressions);
                }
                return null;
            }
            return null;
        } catch (JSONException e) {
            // Malformed JSON is rethrown unchanged, so callers can receive a JSONException even
            // though the method declares no throws clause.
            throw sneakyThrow(e);
        }
    }

    public final long getLastDismissedTime() {
        SharedPreferences prefs2 = this.prefs;
        // Returns -1 both when prefs is null and when no dismissal time has been stored.
        if (prefs2 != null) {
            return prefs2.getLong(this.resources.getString(R.string.pref_key_other_last_interstitial_dismissed), -1);
        }
        return -1;
    }

    public final int getZappingClickCount() {
        SharedPreferences prefs2 = this.prefs;
        if (prefs2 != null) {
            // A click count that was never saved reads as 0.
            return prefs2.getInt(this.resources.getString(R.string.pref_key_other_zapping_click_count), 0);
        }
        return 0;
    }

    public final void saveFrequencyCap(String adUnitId, FrequencyCapPrefsCounter frequencyCapPrefsCounter) {
        try {
            String prefKey;
            prefKey = keyFor(adUnitId);
            SharedPreferences.Editor editor = this.prefs.edit();
            FrequencyCapPrefsCounter.Companion.getClass();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("time_start_ms", frequencyCapPrefsCounter.timeStartMs);
            jsonObject.put("time_expiration_ms", frequencyCapPrefsCounter.timeExpirationMs);
            jsonObject.put("max_impressions", frequencyCapPrefsCounter.maxImpressions);
            jsonObject.put("current_impressions", frequencyCapPrefsCounter.currentImpressions);

            // The whole counter is replaced at once, using the same four field names that
            // getFrequencyCap reads.
            editor.putString(prefKey, jsonObject.toString());
            editor.apply();
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    public final void setZappingClickCount(int count) {
        SharedPreferences prefs2 = this.prefs;
        // When prefs is null the count is not saved.
        if (prefs2 != null) {
            SharedPreferences.Editor editor = prefs2.edit();
            editor.putInt(this.resources.getString(R.string.pref_key_other_zapping_click_count), count);
            editor.apply();
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        // T is inferred at call sites as an unchecked type, so the checked exception escapes as
        // is; the declared return value is never produced.
        throw (T) error;
    }

}
