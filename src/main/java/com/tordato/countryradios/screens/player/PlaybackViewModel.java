/*
 * Holds one observable value, exposed through two fields, and lastPosition, which starts at -1.
 */
package com.tordato.countryradios.screens.player;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.m0;

public final class PlaybackViewModel extends ViewModel {
    public final m0 liveData = new m0();
    public final m0 liveDataView = liveData;
    public long lastPosition = -1;
}
