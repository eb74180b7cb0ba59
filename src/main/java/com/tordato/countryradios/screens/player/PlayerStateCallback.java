/*
 * Reacts to values pushed to the player screen: kind 0 receives the transcript segment list and
 * any other kind receives the selected radio. An empty or null transcript clears the stored
 * segments and hides the banner and its dividers; a non-empty one is stored, logged once, and
 * shown. A radio change refreshes the metadata, favorite, artwork and playback views from the
 * activity's own state. Each call returns Unit.
 */
package com.tordato.countryradios.screens.player;

import android.view.View;

import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.managers.analytics.events.ViewedTranscriptPreview;
import com.garlano.mytuner.dataprovider.db.objects.Radio;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer callbacks of the player screen (transcript segments and selected radio).
 */
public final class PlayerStateCallback implements Function1 {

    /**
     * 0 handles transcript segments; every other value handles the selected radio.
     */
    public final int kind;
    public final SlidingPlayerActivity activity;

    public PlayerStateCallback(final SlidingPlayerActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                final List transcriptSegments = (List) o;
                SlidingPlayerActivity.Companion.getClass();
                // If the transcript is empty, we don't want to show it.
                if (transcriptSegments == null || transcriptSegments.isEmpty()) {
                    activity.transcriptSegments = null;
                    // -1 marks that no transcript segment is current.
                    activity.transcriptPosition = -1;

                    activity.binding.bannerContainer.setVisibility(View.GONE);
                    final View dividerTop = activity.binding.dividerTop;
                    // Both dividers are null-checked because the binding may lack them, while the
                    // banner container is always used directly.
                    if (dividerTop != null) {
                        dividerTop.setVisibility(View.GONE);
                    }
                    final View dividerBottom = activity.binding.dividerBottom;
                    if (dividerBottom != null) {
                        dividerBottom.setVisibility(View.GONE);
                    }
                } else {
                    activity.transcriptSegments = transcriptSegments;
                    // The flag lives on the activity, so the preview view is logged at most once
                    // per activity, however many non-empty lists arrive.
                    if (!activity.transcriptPreviewLogged) {
                        activity.transcriptPreviewLogged = true;
                        ((AnalyticsDispatcher) activity.analytics.getValue()).dispatchEvent(ViewedTranscriptPreview.INSTANCE);
                    }
                    activity.showTranscript();
                }
                return unit;
            default:
                // The emitted radio itself is not read; the views are refreshed from activity
                // state in the order metadata, favorite state, artwork, playback.
                final Radio radio = (Radio) o;
                SlidingPlayerActivity.Companion.getClass();
                activity.updateMetadataViews();
                activity.updateFavoriteState();
                SlidingPlayerActivity.updateArtwork(activity);
                activity.updatePlaybackViews();
                return unit;
        }
    }
}
