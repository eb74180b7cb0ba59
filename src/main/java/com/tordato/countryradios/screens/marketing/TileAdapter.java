/*
 * Supplies a RecyclerView with popup tiles from the items list, each shown as a thumbnail inside a
 * clickable constraint layout. onCreateViewHolder inflates the tile layout and wraps it in a
 * binding together with the shared click callback. onBindViewHolder then fills that holder for one
 * TileUi, attaching a click listener and loading the image with Picasso. The list is kept by
 * reference, not copied, so the count reflects whatever the list holds at each call.
 */
package com.tordato.countryradios.screens.marketing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.h2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.ad.natives.AdClickListener;
import com.tordato.countryradios.databinding.SearchBarBinding;
import com.tordato.radios.egypt.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import kotlin.text.o;

/**
 * List adapter for the popup's tile grid.
 */
public final class TileAdapter extends RecyclerView.Adapter {

    public final ArrayList items;
    public final h2 onItemClick;

    public TileAdapter(final ArrayList items, final h2 onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final TileViewHolder self = (TileViewHolder) holder;
        final TileUi tile = (TileUi) items.get(position);

        final SearchBarBinding binding = self.binding;

        // Forward clicks on the tile.
        ((ConstraintLayout) binding.rootLayout).setOnClickListener(new AdClickListener(3, self, tile));

        // Load the thumbnail, or show the default icon when there is no URL.
        final ShapeableImageView imageView = (ShapeableImageView) binding.searchButtonsWrapper;
        imageView.setContentDescription(tile.title);
        final Picasso picasso = Picasso.get();
        // Views are recycled, so any Picasso request still pending for this view from an earlier
        // position is cancelled first; otherwise an older image could arrive on the new tile.
        picasso.cancelRequest(imageView);
        final String url = tile.imageUrl;
        // When o.g0 returns true for the URL, the default icon is set directly and no Picasso
        // request is made.
        if (o.g0(url)) {
            imageView.setImageResource(R.drawable.old_icon_stations_white);
            return;
        }
        picasso.load(url)
                .placeholder(R.drawable.old_icon_stations_white)
                .error(R.drawable.old_icon_stations_white)
                .into(imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_marketing_popup_tile, parent, false);

        int id = R.id.tileImage;
        final ShapeableImageView imageView = (ShapeableImageView) com.facebook.appevents.ml.i.l(id, view);
        // A layout without the tileImage view fails at once with a NullPointerException that names
        // the resource.
        if (imageView == null) {
            id = R.id.tileImage;
            final String resName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        final SearchBarBinding binding = new SearchBarBinding(
                5,
                imageView,
                (ConstraintLayout) view
        );

        return new TileViewHolder(binding, this.onItemClick);
    }
}
