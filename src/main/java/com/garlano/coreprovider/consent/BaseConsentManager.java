/*
 * Tracks whether ad consent has been requested and settled, and relays the outcome to flag
 * listeners whether they register before or after. Subclasses supply the consent source through
 * canShowAds, requiresConsent and showForm. Depending on status, registerListener queues a
 * listener or hands it tasks at once. notifyStatusChanged gives every queued listener the final
 * flags and empties the queue, and both steps run under lock. saveConsent persists the choice in
 * ConsentPreferences, and getStoredConsent reads it back.
 */
package com.garlano.coreprovider.consent;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.i2;
import androidx.media3.exoplayer.v1;
import androidx.media3.exoplayer.w1;

import com.garlano.coreprovider.consent.listeners.ConsentFlagsListener;
import com.garlano.coreprovider.consent.listeners.ConsentListener;
import com.garlano.coreprovider.preferences.ConsentPreferences;
import com.garlano.ituner.ObfuscatedApplicationBase;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.s;

import org.jetbrains.annotations.NotNull;

public abstract class BaseConsentManager {
    /**
     * Overwritten by each construction with the newest manager.
     */
    public static GoogleConsentManager instance;
    @NotNull
    public static final ConsentCompanion Companion = new ConsentCompanion();
    public final ObfuscatedApplicationBase context;
    public final s preferences$delegate;
    /**
     * Listeners waiting for a final status: added by registerListener, reset by requestConsentInfo
     * and emptied by notifyStatusChanged, always under lock.
     */
    public final ArrayList<ConsentFlagsListener> pendingListeners;
    public final Object lock = new Object();
    public final List<ConsentListener> listeners = coil.intercept.a.j();
    // 1 = not requested, 2 = requesting, 3 = allowed, 4 = not allowed
    public volatile int status = 1;

    public BaseConsentManager(ObfuscatedApplicationBase obfuscatedApplicationBase) {
        this.context = obfuscatedApplicationBase;
        Companion.getClass();
        // Casts this to GoogleConsentManager, so constructing any other subclass throws
        // ClassCastException.
        GoogleConsentManager manager = instance = (GoogleConsentManager) this;
        this.pendingListeners = new ArrayList<>();
        this.preferences$delegate = new s(new i2(manager, 16));
    }

    public final void addListener(ConsentListener consentListener) {
        this.listeners.add(consentListener);
    }

    public abstract boolean canShowAds();

    /**
     * Sets status to 3 or 4 and gives each queued listener isAllowed, requiresConsent and
     * requestAsap, then clears the queue so no listener hears twice; listeners run on the caller's
     * thread with the lock held.
     */
    public final void notifyStatusChanged(boolean isAllowed, boolean requestAsap) {
        boolean requiresConsent = requiresConsent();
        synchronized (this.lock) {
            this.status = isAllowed ? 3 : 4;
            for (ConsentFlagsListener consentFlagsListener : this.pendingListeners) {
                consentFlagsListener.onConsentFlagsChanged(isAllowed, requiresConsent, requestAsap);
            }
            this.pendingListeners.clear();
        }
    }

    public abstract boolean requiresConsent();

    public final void registerListener(ConsentFlagsListener consentFlagsListener) {
        androidx.navigation.b dispatchFunction = new androidx.navigation.b(18);
        synchronized (this.lock) {
            // Status picks the path: the first case only queues; the second also hands a mode-0
            // ConsentTask to dispatchFunction; the third hands over a mode-1 task plus the current
            // requiresConsent and canShowAds; the fourth hands over a mode-2 task plus
            // requiresConsent.
            switch (androidx.compose.animation.core.f.f(this.status)) {
                case 0:
                    this.pendingListeners.add(consentFlagsListener);
                    break;
                case 1:
                    // The listener stays queued, so notifyStatusChanged still reaches it after the
                    // reset.
                    this.pendingListeners.add(consentFlagsListener);
                    dispatchFunction.invoke(new ConsentTask(this, consentFlagsListener, 0));
                    break;
                case 2:
                    dispatchFunction.invoke(new ConsentTask(this, consentFlagsListener, 1));
                    boolean requiresConsent = requiresConsent();
                    boolean canShowAds = canShowAds();
                    dispatchFunction.invoke(new w1(consentFlagsListener, requiresConsent, canShowAds, 2));
                    break;
                case 3:
                    dispatchFunction.invoke(new ConsentTask(consentFlagsListener));
                    boolean requiresConsent2 = requiresConsent();
                    dispatchFunction.invoke(new v1(4, consentFlagsListener, requiresConsent2));
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    public final void saveConsent(boolean allowed) {
        ConsentPreferences preferences = (ConsentPreferences) this.preferences$delegate.getValue();
        SharedPreferences sharedPreferences = preferences.prefs;
        // Without SharedPreferences nothing is saved, but the main-thread task is still posted.
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(preferences.personalizedAdsKey, allowed);
            editor.apply();
        }
        new Handler(Looper.getMainLooper()).post(new v1(3, this, allowed));
    }

    public abstract void showForm(Activity activity, boolean shouldAlwaysPrompt);

    public final Boolean getStoredConsent() {
        int consentStatus = ((GoogleConsentManager) this).getConsentInfo().getConsentStatus();
        // Only NOT_REQUIRED (1) passes, since GoogleConsentManager.requiresConsent is false for no
        // other status; the result is the inverse of the stored flag, which defaults to true, so a
        // missing entry gives false and a stored false gives true.
        if (consentStatus != 0 && (consentStatus == 1 || consentStatus == 2 || consentStatus == 3) && !requiresConsent()) {
            ConsentPreferences preferences = (ConsentPreferences) this.preferences$delegate.getValue();
            SharedPreferences sharedPreferences = preferences.prefs;
            return !(sharedPreferences != null ? sharedPreferences.getBoolean(preferences.personalizedAdsKey, true) : true);
        }
        return null;
    }
}
