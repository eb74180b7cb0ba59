package com.tordato.countryradios.screens.main;

import androidx.compose.runtime.k2;
import androidx.lifecycle.Observer;

import com.tordato.countryradios.parsers.model.PlayRadio;
import com.tordato.radios.egypt.R;

public final class FavoriteObserver implements Observer {

    public final MainActivity activity;
    public final PlayRadio config;

    public FavoriteObserver(MainActivity mainActivity, PlayRadio playRadio) {
        this.activity = mainActivity;
        this.config = playRadio;
    }

    @Override
    public final void onChanged(Object obj) {
        kotlin.l pair = (kotlin.l) obj;
        int stability = MainActivity.STABILITY;
        MainActivity mainActivity = this.activity;
        mainActivity.getViewModel().favoriteEvents.removeObserver(this);
        if (pair == null) {
            return;
        }
        RadioDeeplinkInfo radioDeeplinkInfo = (RadioDeeplinkInfo) pair.b;
        if (radioDeeplinkInfo == null) {
            return;
        }
        android.support.v4.media.session.MediaControllerCompat connection = mainActivity.getCastManager().getMediaController();
        if ((connection != null ? connection.getTransportControls() : null) != null) {
            MainActivity.onPlayerConnected(mainActivity);
        }
        PlayRadio playRadio = this.config;
        if (!playRadio.addFavorite || radioDeeplinkInfo.isFavorite) {
            return;
        }
        MainActivity.showFavoritePrompt(mainActivity, mainActivity.getString(R.string.TRANS_FAVORITE_ADD_PROMPT, radioDeeplinkInfo.title), new k2(14, mainActivity, radioDeeplinkInfo));
    }
}
