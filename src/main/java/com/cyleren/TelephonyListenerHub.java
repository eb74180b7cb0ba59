/*
 * Fans out telephony callbacks to registered parties. Display info, channel-list, cell location
 * and service state events go to listener objects, while signal strength and physical channel
 * configuration are written straight into CacheManager targets along with a timestamp. Every list
 * is guarded by synchronizing on that list itself, both when registering and when dispatching. The
 * add methods ignore an object that is already present, and clearAll calls the subclass's onReset
 * before emptying every list.
 */
package com.cyleren;

import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyDisplayInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public abstract class TelephonyListenerHub {
    public final ArrayList cellLocationListeners;
    public final ArrayList channelConfigListeners;
    public final ArrayList channelConfigTargets;
    public final ArrayList displayInfoListeners;
    /**
     * host is used only in onServiceStateChanged, where a null host throws before any listener is
     * reached.
     */
    public final com.google.android.exoplayer2.util.v host;
    public final ArrayList serviceStateListeners;
    public final ArrayList signalStrengthTargets;

    public TelephonyListenerHub(com.google.android.exoplayer2.util.v nda) {
        this.host = nda;
        this.serviceStateListeners = new ArrayList();
        this.signalStrengthTargets = new ArrayList();
        this.displayInfoListeners = new ArrayList();
        this.channelConfigTargets = new ArrayList();
        this.channelConfigListeners = new ArrayList();
        this.cellLocationListeners = new ArrayList();
    }

    public final void onDisplayInfoChanged(@NotNull TelephonyDisplayInfo telephonyDisplayInfo) {
        synchronized (this.displayInfoListeners) {
            // Listeners run while the lock is held, so a listener that adds to this same list from
            // inside the callback makes the iterator throw ConcurrentModificationException.
            Iterator it = this.displayInfoListeners.iterator();
            while (it.hasNext()) {
                ((DisplayInfoListener) it.next()).onDisplayInfoChanged(telephonyDisplayInfo);
            }
        }
    }

    public final void onPhysicalChannelConfigurationChanged(@NotNull List<? extends Object> list) {
        Objects.toString(list);
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            arrayList.add(String.valueOf(obj));
        }
        // Each element goes through String.valueOf, and the list's toString joins them, e.g.
        // elements a and b become "[a, b]"; this work happens outside the lock.
        String arrayList2 = arrayList.toString();
        synchronized (this.channelConfigTargets) {
            Iterator it = this.channelConfigTargets.iterator();
            while (it.hasNext()) {
                CacheManager cacheManager = (CacheManager) it.next();
                // Every target receives the same string, each with its own timestamp taken when
                // that target is updated.
                cacheManager.physicalChannelConfig = arrayList2;
                cacheManager.clock.getClass();
                // clock is only checked for null; the timestamp comes from
                // System.currentTimeMillis.
                cacheManager.physicalChannelConfigTime = System.currentTimeMillis();
            }
        }
    }

    public final void updateSignalStrength(SignalStrength signalStrength) {
        synchronized (this.signalStrengthTargets) {
            Iterator it = this.signalStrengthTargets.iterator();
            while (it.hasNext()) {
                CacheManager cacheManager = (CacheManager) it.next();
                cacheManager.getClass();
                // The toString call makes a null signalStrength throw, but only when at least one
                // target is registered.
                signalStrength.toString();
                cacheManager.signalStrength = signalStrength;
                cacheManager.clock.getClass();
                cacheManager.signalStrengthTime = System.currentTimeMillis();
            }
        }
    }

    public final void clearAll() {
        // onReset runs first, while all registrations are still present.
        onReset();
        // Each list is cleared under its own lock, one after another, so the clearing is not
        // atomic across lists.
        synchronized (this.signalStrengthTargets) {
            this.signalStrengthTargets.clear();
        }
        synchronized (this.serviceStateListeners) {
            this.serviceStateListeners.clear();
        }
        synchronized (this.displayInfoListeners) {
            this.displayInfoListeners.clear();
        }
        synchronized (this.channelConfigTargets) {
            this.channelConfigTargets.clear();
        }
        synchronized (this.channelConfigListeners) {
            this.channelConfigListeners.clear();
        }
        synchronized (this.cellLocationListeners) {
            this.cellLocationListeners.clear();
        }
    }

    public final void addChannelConfigTarget(CacheManager cacheManager) {
        synchronized (this.channelConfigTargets) {
            // contains uses equals, so a CacheManager equal to one already registered is not added
            // twice.
            if (!this.channelConfigTargets.contains(cacheManager)) {
                this.channelConfigTargets.add(cacheManager);
            }
        }
    }

    public final void addSignalStrengthTarget(CacheManager cacheManager) {
        synchronized (this.signalStrengthTargets) {
            if (!this.signalStrengthTargets.contains(cacheManager)) {
                this.signalStrengthTargets.add(cacheManager);
            }
        }
    }

    public final void addDisplayInfoListener(DisplayInfoListener displayInfoListener) {
        synchronized (this.displayInfoListeners) {
            if (!this.displayInfoListeners.contains(displayInfoListener)) {
                this.displayInfoListeners.add(displayInfoListener);
            }
        }
    }

    /**
     * Passes the list on unchanged, unlike onPhysicalChannelConfigurationChanged, which stores its
     * string form in CacheManager targets.
     */
    public final void notifyPhysicalChannelConfig(List list) {
        synchronized (this.channelConfigListeners) {
            Iterator it = this.channelConfigListeners.iterator();
            while (it.hasNext()) {
                ((ChannelListListener) it.next()).onChannelList(list);
            }
        }
    }

    public final void notifyCellLocationChanged(CellLocation cellLocation) {
        Objects.toString(cellLocation);
        synchronized (this.cellLocationListeners) {
            Iterator it = this.cellLocationListeners.iterator();
            while (it.hasNext()) {
                ((CellLocationListener) it.next()).onCellLocationChanged(cellLocation);
            }
        }
    }

    public final void onServiceStateChanged(ServiceState serviceState) {
        com.google.android.exoplayer2.util.v host = this.host;
        // The returned state is not used; the call makes a null serviceState throw before any
        // listener is reached.
        serviceState.getState();
        host.getClass();
        synchronized (this.serviceStateListeners) {
            Iterator it = this.serviceStateListeners.iterator();
            while (it.hasNext()) {
                ((ServiceStateListener) it.next()).onServiceStateChanged(serviceState);
            }
        }
    }

    public abstract void onReset();

    /**
     * onStart is not called within this class; clearAll is the only caller of onReset here.
     */
    public abstract void onStart();
}
