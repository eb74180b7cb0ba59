/*
 * Shows SearchResult entries as cards, each with a title and a station-count label. items and host
 * are public fields set from outside. getItemCount reads items directly, so items must be set
 * before the list is laid out. Rows are inflated from cr_regions_item, and each holder gets a weak
 * reference back to this adapter.
 */
package com.tordato.countryradios.screens.regions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.h0;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.repositories.model.SearchResult;
import com.tordato.countryradios.databinding.CardWithTwoTextsBinding;
import com.tordato.radios.egypt.R;
import com.facebook.appevents.ml.i;

import java.lang.ref.WeakReference;
import java.util.List;

public final class RegionsAdapter extends RecyclerView.Adapter {
  public List items;

  public h0 host;

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    RegionViewHolder viewHolder = (RegionViewHolder) holder;
    Object[] formatArgs = new Object[1];
    SearchResult item = (SearchResult) this.items.get(position);
    CardWithTwoTextsBinding binding = viewHolder.binding;
    // The result's title is written to subtitleText; titleText receives the formatted count label
    // below.
    binding.subtitleText.setText(item.title);
    TextView countView = binding.titleText;
    Context context = viewHolder.itemView.getContext();
    // The count is passed to the label as a string argument, so 12 stations becomes "12". A region's
    // result holds its station count in its second long (lastUpdated).
    formatArgs[0] = String.valueOf(item.lastUpdated);
    countView.setText(context.getString(R.string.TRANS_COUNT_LABEL_STATIONS, formatArgs));
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = com.bumptech.glide.d.p(parent).inflate(R.layout.cr_regions_item, parent, false);
    // Tracks which child view is looked up, to report it if missing
    int missingId = R.id.region_arrow_icon;
    // Three children are checked in turn. The first one that is null stops the chain, and
    // missingId then names it in the exception below. The arrow icon is only checked for presence
    // and isn't passed to the binding.
    if ((ImageView) i.l(R.id.region_arrow_icon, view) != null)
    {
      missingId = R.id.region_stations_count;
      TextView stationsCountView = (TextView) i.l(R.id.region_stations_count, view);
      if (stationsCountView != null)
      {
        missingId = R.id.region_title;
        TextView titleView = (TextView) i.l(R.id.region_title, view);
        if (titleView != null)
        {
          CardWithTwoTextsBinding binding =
              new CardWithTwoTextsBinding((CardView) view, stationsCountView, titleView, 1);
          return new RegionViewHolder(binding, new WeakReference<>(this));
        }
      }
    }
    // Reached only when a lookup returned null. For example, if region_title is absent, missingId
    // holds region_title and the message ends with that resource name.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
