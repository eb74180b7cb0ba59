/*
 * Wraps a local ExoPlayerAdapter and a CastManager behind one facade that forwards position,
 * duration and playing queries to whichever of them is active. setPlayerType picks the active
 * player from an integer type, and switchTo resets the outgoing player and replays the remembered
 * source on the new one. prepare records that source in pendingSource, which stop clears again.
 * One callback adapter listens to both players, and the constructor launches a coroutine in this
 * object's own scope.
 */
package com.garlano.ituner.media.player;

import androidx.compose.animation.core.f;
import androidx.compose.foundation.w;
import androidx.webkit.internal.k;

import com.garlano.android.fragment.CallbackAdapter;
import com.garlano.ituner.media.player.cast.CastManager;
import com.garlano.ituner.media.service2.MediaService2;
import com.garlano.ituner.media.service2.dependencies.metadata.MetadataChannelHolder;
import com.garlano.ituner.media.service2.dependencies.streams.StreamSelected;
import com.garlano.mytunercustomplayer.PlayerControl;
import com.garlano.mytunercustomplayer.exoplayer.ExoPlayerAdapter;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ironsource.adqualitysdk.sdk.resolver.ob;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.e0;
import kotlinx.coroutines.internal.n;
import kotlinx.coroutines.p0;

import org.jetbrains.annotations.NotNull;

public final class LocalRemotePlayer {

    @NotNull
    public static final PlayerUtils Companion = new PlayerUtils();
    /**
     * Holds the stream address in its first field and null in the other three; switchTo passes all
     * four back to setSource, so the source survives a change of player.
     */
    public ob pendingSource;
    public boolean looping;
    /**
     * Start position passed to startFrom; -1 is the value set at construction and restored by
     * stop.
     */
    public long resumePosition;
    public final ExoPlayerAdapter exoPlayer;
    public final CastManager castPlayer;
    public PlayerControl activePlayer;
    public int playerType;
    public final io.ktor.http.cio.a scope;
    public MetadataChannelHolder metadataChannel;
    public com.airbnb.lottie.network.b playerListener;
    public k routeCallback;

    public LocalRemotePlayer(@NotNull MediaService2 mediaService, @NotNull ExoPlayerAdapter exo, @NotNull CastManager cast) {
        this.exoPlayer = exo;
        this.castPlayer = cast;
        // The same adapter is registered on both players below, so their events reach one object
        // whichever player is active.
        CallbackAdapter callbackAdapter = new CallbackAdapter(this, 23);
        this.resumePosition = -1L;
        io.ktor.http.cio.a childScope = e0.b(e0.e());
        this.scope = childScope;
        setPlayerType(1);
        this.exoPlayer.primaryListener = callbackAdapter;
        this.exoPlayer.secondaryListener = callbackAdapter;
        this.castPlayer.listeners = callbackAdapter;
        kotlinx.coroutines.scheduling.e dispatcher = p0.a;
        w collector = new w(this, null, 8);
        // Runs the collector in this object's scope, so it lives as long as that scope does.
        e0.D(scope, n.a, null, collector, 2);
    }

    public final long getPosition() {
        return (activePlayer != null ? activePlayer : null).getCurrentPosition();
    }

    public final long getDuration2() {
        return (activePlayer != null ? activePlayer : null).getDuration();
    }

    public final boolean isPlaying2() {
        return (activePlayer != null ? activePlayer : null).isPlaying();
    }

    public final boolean isCastPlayer() {
        int current = playerType;
        // True only when the cast player is the active one.
        return current != 0 && activePlayer == castPlayer;
    }

    /** Whether a source was handed to the player and not stopped since (it is preparing or playing it). */
    public final boolean wasPreparing() {
        return pendingSource != null;
    }

    /**
     * Stops: the active player is reset and the pending source dropped. Returns whether a source
     * was set, so the caller knows a play was under way.
     */
    public final boolean stop() {
        boolean wasPreparing = pendingSource != null;
        (activePlayer != null ? activePlayer : null).reset();
        // Clearing the source here means a later switchTo resets the players but starts nothing on
        // the new one.
        pendingSource = null;
        resumePosition = -1L;
        return wasPreparing;
    }

    /**
     * Hands the chosen stream's address to the active player and starts it from its default
     * position. Returns the address.
     */
    public final String prepare(StreamSelected selected) {
        String url = selected.getSelectedStream();
        // Kept so that switchTo can hand the same address to the other player.
        this.pendingSource = new ob(url, null, null, null);
        PlayerControl player = activePlayer != null ? activePlayer : null;
        player.setSource(url, null, null, null);
        player.startFrom(this.resumePosition, true);
        return url;
    }

    public final void switchTo(int playerType) {
        FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
        int current = this.playerType;
        instance.log("Changing LocalRemotePlayer  from=" + coil.intercept.a.t(current != 0 ? current : 0) + "  to="
                + coil.intercept.a.t(playerType));
        (activePlayer != null ? activePlayer : null).reset();
        setPlayerType(playerType);
        ob pendingSource = this.pendingSource;
        // Only while a source is pending, meaning prepare was called and stop was not called
        // since, does the new player load that source at resumePosition with the looping flag;
        // otherwise the switch leaves it idle.
        if (pendingSource != null) {
            PlayerControl playerControl = activePlayer;
            if (playerControl == null) {
                playerControl = null;
            }
            playerControl.setSource((String) pendingSource.a_3, (String) pendingSource.b_3, (String) pendingSource.c_3, (String) pendingSource.d);
            playerControl.startFrom(this.resumePosition, this.looping);
        }
    }

    public final void setPlayerType(int value) {
        this.playerType = value;
        // The value is looked up in the mapping table: entry 1 selects exoPlayer, 2 selects
        // castPlayer, and any other entry throws NoWhenBranchMatchedException, with playerType
        // already updated.
        this.activePlayer = (switch (LocalRemotePlayerMappings.$EnumSwitchMapping$0[f.f(value != 0 ? value : 0)]) {
            case 1 -> this.exoPlayer;
            case 2 -> this.castPlayer;
            default -> throw new NoWhenBranchMatchedException();
        });
    }

}
