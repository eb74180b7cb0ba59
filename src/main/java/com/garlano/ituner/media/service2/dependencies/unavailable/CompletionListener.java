/*
 * A single MediaPlayer completion listener that dispatches on kind to one of four handlers. Kind 0
 * invokes the target as k2. Kind 1 passes target and player to En.a. Kind 2 passes them to
 * SystemMediaPlayer.e. Any other kind passes them to d.b.
 */
package com.garlano.ituner.media.service2.dependencies.unavailable;

import android.media.MediaPlayer;

import androidx.compose.runtime.k2;

import com.inmobi.media.En;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;
import com.vungle.ads.internal.ui.view.d;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * Fixed at construction; negative values and values above 2 all fall to the default branch.
     */
    public final int kind;
    /**
     * Cast in onCompletion to the type its kind expects, so a mismatched pair throws
     * ClassCastException only when playback completes.
     */
    public final Object target;

    public CompletionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        switch (this.kind) {
            case 0:
                ((k2) this.target).invoke();
                return;
            case 1:
                En.a((En) this.target, player);
                return;
            case 2:
                SystemMediaPlayer.e((SystemMediaPlayer) this.target, player);
                return;
            default:
                d.b((d) this.target, player);
                return;
        }
    }
}
