/*
 * Shows UserSelectedEntity items as cards for reordering. items holds them in display order and is
 * read by position during binding. The constructor starts items empty, loads one placeholder
 * drawable and reads the current location once; every row's subtitle is computed from that
 * location. Each row binds a title, a subtitle, a Picasso-loaded icon, a click listener and a
 * touch listener.
 */
package com.tordato.countryradios.screens.reorderfavorites;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.ad.natives.AdClickListener;
import com.garlano.ituner.usecases.location.LocationUseCase;
import com.garlano.mytuner.dataprovider.db.objects.MediaItem;
import com.garlano.mytuner.dataprovider.db.objects.UserLocation;
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity;
import com.tordato.countryradios.databinding.MainHeaderWithFavoritesBinding;
import com.tordato.radios.egypt.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class ReorderFavoritesAdapter extends RecyclerView.Adapter
{

	public final JobFactory listener;
	public final LocationUseCase locationUseCase;
	public final Drawable placeholder;
	/**
	 * Public and mutable. ReorderFavoritesClickListener reads it as the new order when the save
	 * button is clicked, so its order at that moment is the one passed on.
	 */
	public ArrayList items;
	/**
	 * Read once at construction. Rows bound later keep using this value unless the public field is
	 * reassigned.
	 */
	public UserLocation userSettings;

	public ReorderFavoritesAdapter(Context context, JobFactory listener)
	{
		this.listener = listener;
		this.locationUseCase = LocationUseCase.instance;
		this.placeholder = io.ktor.http.cio.i.l(context, R.drawable.mytuner_vec_placeholder_stations);
		this.items = new ArrayList<>();
		this.userSettings = LocationUseCase.getCurrentLocation();
	}

	@Override
	public int getItemCount()
	{
		return this.items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		ReorderFavoritesViewHolder viewHolder = (ReorderFavoritesViewHolder) holder;
		UserSelectedEntity item = (UserSelectedEntity) this.items.get(position);
		UserLocation userSettings = this.userSettings;
		MediaItem selectable = (MediaItem) item.getSelectable();
		MainHeaderWithFavoritesBinding binding = viewHolder.binding;
		((TextView) binding.searchBar).setText(selectable.getTitle());
		((TextView) binding.orderingBar).setText(selectable.getSubTitle(userSettings));
		Picasso picasso = Picasso.get();
		AppCompatImageView iconView = (ShapeableImageView) binding.favoritesButton;
		// A recycled holder may still have a load pending for its previous item. Cancelling it
		// first stops that older image from landing on this row after the placeholder is set.
		picasso.cancelRequest(iconView);
		Drawable placeholder = this.placeholder;
		iconView.setImageDrawable(placeholder);
		// An empty URL skips loading and leaves the placeholder shown. getImageURL must not return
		// null, because length() is called on its result.
		if (selectable.getImageURL().length() > 0)
		{
			picasso.load(selectable.getImageURL()).placeholder(placeholder).into(iconView);
		}
		// Both listeners are replaced on every bind. They capture this holder and, for the click,
		// this row's MediaItem.
		binding.settingsButton.setOnClickListener(new AdClickListener(5, viewHolder, selectable));
		((ImageView) binding.countryButton).setOnTouchListener(new com.amazon.aps.ads.activity.a(viewHolder, 2));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = com.bumptech.glide.d.p(parent).inflate(R.layout.cr_item_reorder_favorites, parent, false);
		// Tracks which child view is looked up, to report it if missing
		int missingId = R.id.delete;
		// Six children are checked in order: delete, drag_handle, icon, subtitle, title and
		// title_container. The first null stops the chain, and missingId names it in the
		// exception. title_container is only checked for presence and isn't passed to the binding.
		ImageButton deleteButton = (ImageButton) com.facebook.appevents.ml.i.l(R.id.delete, view);
		if (deleteButton != null)
		{
			missingId = R.id.drag_handle;
			ImageView dragHandle = (ImageView) com.facebook.appevents.ml.i.l(R.id.drag_handle, view);
			if (dragHandle != null)
			{
				missingId = R.id.icon;
				ShapeableImageView iconView = (ShapeableImageView) com.facebook.appevents.ml.i.l(R.id.icon, view);
				if (iconView != null)
				{
					missingId = R.id.subtitle;
					TextView subtitleView = (TextView) com.facebook.appevents.ml.i.l(R.id.subtitle, view);
					if (subtitleView != null)
					{
						missingId = R.id.title;
						TextView titleView = (TextView) com.facebook.appevents.ml.i.l(R.id.title, view);
						if (titleView != null)
						{
							missingId = R.id.title_container;
							if ((LinearLayout) com.facebook.appevents.ml.i.l(R.id.title_container, view) != null)
							{
								MainHeaderWithFavoritesBinding binding = new MainHeaderWithFavoritesBinding(
										(CardView) view, deleteButton, dragHandle, iconView, subtitleView, titleView, 0);
								return new ReorderFavoritesViewHolder(binding, this.listener);
							}
						}
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
