/*
 * Turns an integer connection state into the shared AutoConnectionState.isConnected flag, then
 * tells every analytics listener of each registered application holder that the connection
 * changed.
 */
package com.garlano.ituner.media.service2.auto;

import androidx.lifecycle.Observer;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.managers.analytics.AnalyticsListener;
import com.tordato.countryradios.ApplicationCompanion;
import com.tordato.countryradios.ApplicationHolder;
import com.tordato.countryradios.CountryRadiosApplication;

import java.util.Iterator;
import java.util.List;

import timber.log.e;

public final class ConnectionStateObserver implements Observer<Object> {
    @Override
    public final void onChanged(Object obj) {
        // A null or non-Integer value throws here, before the flag or any listener is touched.
        int state = (Integer) obj;
        switch (state) {
            case 0:
                e.a.getClass();
                AutoConnectionState.isConnected = false;
                break;
            case 1:
                e.a.getClass();
                AutoConnectionState.isConnected = true;
                break;
            case 2:
                e.a.getClass();
                AutoConnectionState.isConnected = true;
                break;
        }
        Iterator it = AutoConnectionState.listeners.iterator();
        while (it.hasNext()) {
            ApplicationHolder holder = (ApplicationHolder) it.next();
            boolean connected = AutoConnectionState.isConnected;
            ObfuscatedApplicationBase application = holder.application;
            CountryRadiosApplication.Companion companion = CountryRadiosApplication.Companion;
            AnalyticsDispatcher analytics = application.analyticsManager;
            List analyticsListeners = analytics.listeners;
            String.valueOf(connected);
            for (AnalyticsListener listener : (List<AnalyticsListener>) analyticsListeners) {
                // Listeners receive no argument; the flag is already updated when each one is
                // called.
                listener.onAutoConnectionChanged();
            }
        }
    }
}
