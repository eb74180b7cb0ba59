/*
 * Holds the views of one list-mode row and turns taps on the row, taps on its favorite button and
 * long presses into calls on the owning HomeTabItemAdapter. The adapter is held only through a
 * weak reference, so every handler first checks that it is still reachable and that the holder
 * still has a binding position. A favorite tap goes to the adapter's onItemActionListener, or else
 * to its itemClickListener. The row is then rebound with a payload, so only its favorite icon and
 * selection are refreshed. Row taps and long presses go through the adapter's static _access
 * methods.
 */
package com.tordato.countryradios.screens.home.tabitem;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.repositories.PodcastsRepository;
import com.garlano.ituner.repositories.UserContentRepository;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlano.fullstory.FSWrapper;
import com.garlano.ituner.usecases.usercontent.RecentFavoritesUseCase;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.Radio;
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable;
import com.tordato.countryradios.screens.podcasts.PodcastsFragment;
import com.tordato.countryradios.screens.podcasts.HomeTabItemActionListener;
import com.tordato.radios.egypt.R;

import java.lang.ref.WeakReference;

public final class HomeTabItemAdapter$ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Weak, so get() can return null once the adapter is gone; both click paths and the long-press
     * path check for that before doing anything.
     */
    public final WeakReference adapter;
    public final ImageView ivIcon;
    public final ImageButton ibFav;
    public final TextView tvTitle;
    public final TextView tvSubtitle;

    public HomeTabItemAdapter$ListViewHolder(View view, WeakReference weakReference) {
        super(view);
        this.adapter = weakReference;
        this.ibFav = (ImageButton) view.findViewById(R.id.ib_icon_fav);
        this.ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        this.tvTitle = (TextView) view.findViewById(R.id.tv_title);
        this.tvSubtitle = (TextView) view.findViewById(R.id.tv_subtitle);
        // findViewById can return null when the layout has no such button, so the listener is only
        // attached if the button exists. The same listener serves the button and the row, and
        // onClick tells them apart by view id.
        ImageButton imageButton = this.ibFav;
        if (imageButton != null) {
            imageButton.setOnClickListener(this);
        }
        view.setOnClickListener(this);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View v) {
                HomeTabItemAdapter$ListViewHolder holder = HomeTabItemAdapter$ListViewHolder.this;
                // -1 is RecyclerView's NO_POSITION, seen when the holder was removed or is not yet
                // bound; such presses are dropped.
                if (holder.getBindingAdapterPosition() != -1) {
                    HomeTabItemAdapter it = (HomeTabItemAdapter) holder.adapter.get();
                    if (it != null) {
                        HomeTabItemAdapter._access$onViewHolderItemLongClicked(it);
                    }
                }
                // The long press is reported as consumed even when nothing was dispatched, so no
                // ordinary click follows it.
                return true;
            }
        });
        FSWrapper.INSTANCE.unmask(view);
    }

    public final void onClick(View view) {
        HomeTabItemAdapter adapter = (HomeTabItemAdapter) this.adapter.get();
        if (adapter == null) {
            return;
        }
        int position = getBindingAdapterPosition();
        // A tap on a holder without a binding position, for example one being removed, is ignored.
        if (position == -1) {
            return;
        }
        ImageButton imageButton = this.ibFav;
        // When ibFav is null, only the row-tap branch below can match.
        if (imageButton != null && view.getId() == imageButton.getId()) {
            UserSelectable userSelectable = (UserSelectable) adapter.getContentItem(position);
            // getContentItem gives null at ad positions; no listener is called and no rebind is
            // requested.
            if (userSelectable == null) {
                return;
            }
            HomeTabItemAdapter$OnItemActionListener listener = adapter.onItemActionListener;
            if (listener instanceof com.tordato.countryradios.base.adapters.ItemActionListener) {
                ((com.tordato.countryradios.base.adapters.ItemActionListener) listener).onItemAction(new com.tordato.countryradios.base.adapters.ItemActionArgs(com.tordato.countryradios.base.adapters.ListAction.FAVORITE_ACTION, userSelectable, null));
            } else if (listener != null) {
                HomeTabItemActionListener callback = (HomeTabItemActionListener) listener;
                // all listener implementations share one class; the id selects the implementation
                switch (callback.$r8$classId) {
                    case 0: {
                        Podcast podcast = (Podcast) userSelectable;
                        // For id 0 the favorite is toggled right here, synchronously, through a
                        // new RecentFavoritesUseCase; the item is taken to be a Podcast.
                        new RecentFavoritesUseCase(new UserContentRepository(), PodcastsRepository.INSTANCE, ObfuscatedApplicationBase.getInstance().getAnalyticsManager2()).toggleFavoriteSync(podcast);
                        break;
                    }
                    case 1:
                        callback.onFavoriteClicked(userSelectable);
                        break;
                    case 2:
                        callback.onFavoriteClicked(userSelectable);
                        break;
                    case 3:
                        callback.onFavoriteClicked(userSelectable);
                        break;
                    case 4:
                        callback.onFavoriteClicked(userSelectable);
                        break;
                    case 5:
                        // Ids 5, 8 and any id not listed pass the item on as a Radio; the other
                        // ids pass it as it is.
                        callback.onFavoriteClicked((Radio) userSelectable);
                        break;
                    case 6:
                        callback.onFavoriteClicked(userSelectable);
                        break;
                    case 7:
                        callback.onFavoriteClicked(userSelectable);
                        break;
                    case 8:
                        callback.onFavoriteClicked((Radio) userSelectable);
                        break;
                    default:
                        callback.onFavoriteClicked((Radio) userSelectable);
                        break;
                }
            } else if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemButtonClick((com.garlano.mytuner.dataprovider.db.objects.MediaItem) userSelectable);
            }
            // The payload Boolean.TRUE lets the three-argument onBindContentViewHolder refresh
            // just the heart icon and selection. This runs whichever listener branch was taken,
            // even when none was set.
            adapter.notifyItemChanged(position, Boolean.TRUE);
        } else if (view.getId() == this.itemView.getId()) {
            // A tap anywhere on the row except the favorite button arrives with the row's own id
            // and is dispatched by position.
            HomeTabItemAdapter._access$onViewHolderItemClicked(adapter, position);
        }
    }
}
