package com.tordato.countryradios.screens.player;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * lastPosition starts at -1. liveDataView exposes the same MutableLiveData instance as liveData.
 */
public final class PlaybackViewModel extends ViewModel {
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
    public final MutableLiveData<Object> liveDataView = liveData;
    public long lastPosition = -1;
}
