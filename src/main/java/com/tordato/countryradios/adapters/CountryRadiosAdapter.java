package com.tordato.countryradios.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.ad.natives.AdvancedNativeAd;
import com.garlano.ituner.navigation.entities.FavoriteEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.Playable;
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;
import com.squareup.picasso.Picasso;
import com.tordato.radios.egypt.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Base of the other version's list adapters (stations, podcasts, home tabs, search, a podcast's
 * episodes); no source file holds it, so it is written from its subclasses and callers. It holds
 * the items in the order the subclass's getOrder() names, shows each as a list row or a grid cell
 * (an episode as an episode row), marks the one playing and hands a tapped item to its listener.
 */
public abstract class CountryRadiosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    static final int VIEW_TYPE_LIST = 0;
    static final int VIEW_TYPE_GRID = 1;
    static final int VIEW_TYPE_EPISODE = 2;
    static final int VIEW_TYPE_AD = 3;

    public interface OnItemClickedListener {
        void onItemClicked(NavigationEntityItem item);
    }

    public OnItemClickedListener mOnItemClickedListener;
    protected boolean mGridModeEnabled;
    protected final Context mContext;
    private final List<NavigationEntityItem> mItems = new ArrayList<>();
    private Playable mCurrentPlayable;
    private boolean mIsPlaying;

    /** spanCount is the caller's grid (0 where it gives none); the spans an item takes come from the resources. */
    public CountryRadiosAdapter(Context context, int spanCount) {
        mContext = context;
    }

    /** The sort code for AdapterComparator: 1 rank, 2 name, 3 added date; 0 keeps the given order. */
    protected abstract int getOrder();

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        mOnItemClickedListener = listener;
    }

    public void setGridModeEnabled(boolean enabled) {
        mGridModeEnabled = enabled;
    }

    public boolean isGridModeEnabled() {
        return mGridModeEnabled;
    }

    /** Appends the items, then puts the whole list in the adapter's order. */
    public void addItems(List<? extends NavigationEntityItem> items) {
        if (items != null) {
            mItems.addAll(items);
        }
        reorderItems();
    }

    public void reorderItems() {
        Comparator<Object> comparator = AdapterComparator.getSortComparator(mContext, getOrder(), true);
        if (comparator != null) {
            Collections.sort(mItems, comparator);
        }
        notifyDataSetChanged();
    }

    public NavigationEntityItem getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /** The grid's spans an item takes: a grid cell or a whole list row, as the resources give them. */
    public int getSpanSize(int position) {
        Resources resources = mContext.getResources();
        return getItemViewType(position) == VIEW_TYPE_GRID
                ? resources.getInteger(R.integer.v_best_span_item_grid)
                : resources.getInteger(R.integer.v_best_span_item_list);
    }

    /** Marks the row of the playable that plays now, or none when nothing plays. */
    public void updateSelected(boolean isPlaying, Playable playable) {
        mIsPlaying = isPlaying;
        mCurrentPlayable = playable;
        notifyDataSetChanged();
    }

    public void updateAllViews() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mItems.get(position) instanceof PodcastEpisode) {
            return VIEW_TYPE_EPISODE;
        }
        return mGridModeEnabled ? VIEW_TYPE_GRID : VIEW_TYPE_LIST;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_GRID:
                return new ListViewHolder(viewGroup, R.layout.v_best_grid_item);
            case VIEW_TYPE_EPISODE:
                return new ListViewHolder(viewGroup, R.layout.cr_podcast_episode);
            case VIEW_TYPE_AD:
                return new AdViewHolder(viewGroup);
            default:
                return new ListViewHolder(viewGroup, R.layout.v_best_list_item);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ListViewHolder) {
            ((ListViewHolder) holder).bind(mItems.get(position));
        }
    }

    private boolean isPlaying(NavigationEntityItem item) {
        if (!mIsPlaying || mCurrentPlayable == null) {
            return false;
        }
        Object shown = item instanceof FavoriteEntityItem ? ((FavoriteEntityItem) item).getItem() : item;
        return mCurrentPlayable.equals(shown);
    }

    /** A row or cell showing an item's title, subtitle and image, where its layout has them. */
    public class ListViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvTitle;
        final TextView mTvSubtitle;
        final ImageView mIvIcon;

        public ListViewHolder(ViewGroup parent, int layoutRes) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvSubtitle = itemView.findViewById(R.id.tv_subtitle);
            mIvIcon = itemView.findViewById(R.id.iv_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getBindingAdapterPosition();
                    if (mOnItemClickedListener != null && position != RecyclerView.NO_POSITION) {
                        mOnItemClickedListener.onItemClicked(mItems.get(position));
                    }
                }
            });
        }

        void bind(NavigationEntityItem item) {
            Context context = itemView.getContext();
            mTvTitle.setText(item.getTitle(context));
            if (mTvSubtitle != null) {
                mTvSubtitle.setText(item.getSubTitle(context));
            }
            if (mIvIcon != null) {
                Picasso picasso = Picasso.get();
                picasso.cancelRequest(mIvIcon);
                mIvIcon.setImageDrawable(null);
                String imageUrl = item.getImageURL(!mGridModeEnabled);
                if (imageUrl != null && !imageUrl.isEmpty()) {
                    picasso.load(imageUrl).into(mIvIcon);
                }
            }
            itemView.setSelected(isPlaying(item));
        }
    }

    /** A cell holding a native ad, which starts loading when the cell is made. */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.v_best_ad_item, parent, false));
            AdvancedNativeAd nativeAd = new AdvancedNativeAd(parent.getContext());
            ((ViewGroup) itemView).addView(nativeAd, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            nativeAd.startLoading(new NativeAdLoadedListener(CountryRadiosAdapter.this));
        }
    }
}
