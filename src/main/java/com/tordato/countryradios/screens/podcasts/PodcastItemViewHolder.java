/*
 * Binds an episode row and handles taps on it. A tap finds the adapter through a weak reference
 * and the row's current adapter position, then uses the PodcastDetailFragment held in the
 * adapter's animationCache. An episode whose explicit flag is set opens the episode detail
 * destination with its episode and podcast ids. Any other episode's media id is handed to the
 * fragment's controller together with a bundle tagged PODCAST_DETAIL.
 */
package com.tordato.countryradios.screens.podcasts;

import android.os.Bundle;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.media.player.cast.CastManager;
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;
import com.tordato.countryradios.databinding.BestListItemBinding;
import com.tordato.radios.egypt.R;

import java.lang.ref.WeakReference;

import kotlin.Pair;

public final class PodcastItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final BestListItemBinding binding;
    /**
     * Must hold the PodcastEpisodesAdapter, since onClick casts it to that type; once it is
     * cleared, taps are ignored.
     */
    public final WeakReference fragmentRef;

    public PodcastItemViewHolder(BestListItemBinding binding, WeakReference fragmentRef) {
        super((CardView) binding.getRoot());
        this.binding = binding;
        this.fragmentRef = fragmentRef;
        // Registering the listener here means each holder is wired once rather than on every bind.
        this.itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        PodcastEpisode item;
        PodcastEpisodesAdapter adapter = (PodcastEpisodesAdapter) this.fragmentRef.get();
        if (adapter == null) {
            return;
        }
        int bindingAdapterPosition = getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, which a row has for example while it is being removed,
        // so there is no item to act on.
        if (bindingAdapterPosition == -1) {
            return;
        }
        // Only clicks on the row's own view go on, and a null item at that position ends the
        // click.
        if (view.getId() != this.itemView.getId() || (item = (PodcastEpisode) adapter.getItem(bindingAdapterPosition)) == null) {
            return;
        }
        com.airbnb.lottie.network.b animationCache = adapter.animationCache;
        if (animationCache != null) {
            // b_3 must hold the PodcastDetailFragment. When animationCache is null, the click is
            // dropped.
            PodcastDetailFragment fragment = (PodcastDetailFragment) animationCache.b_3;
            boolean explicit = item.getExplicit();
            if (explicit) {
                // Episodes with a detail page open it instead of starting playback
                Bundle bundle = new Bundle();
                bundle.putLong("argEpisodeId", item.getId());
                bundle.putLong("argPodcastId", item.getPodcastId());
                androidx.media3.common.audio.b.i(fragment).navigate(R.id.action_podcastDetail_to_episodeDetail, bundle, null);
                return;
            }
            CastManager castManager = fragment.castPlayer;
            android.support.v4.media.i controller = (android.support.v4.media.i) castManager.streamUrl;
            // When castPlayer.streamUrl holds no controller, tapping an episode without the
            // explicit flag does nothing.
            if (controller != null) {
                Bundle bundle = com.facebook.appevents.codeless.k.l(new Pair("tordato.STATISTICS", "PODCAST_DETAIL"));
                controller.p().a(bundle, item.getMediaID());
                kotlin.jvm.a.s(true, true, false);
            }
        }
    }
}
