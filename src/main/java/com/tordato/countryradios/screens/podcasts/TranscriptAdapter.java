/*
 * Shows transcript lines in a RecyclerView, with text filtering and one highlighted row. allItems
 * holds every line, visibleItems holds those kept by the filter, and selectedIndex points into
 * visibleItems, with -1 meaning no selection. filterItems rebuilds visibleItems and moves the
 * selected item to its new index, while setSelectedIndex moves the highlight and refreshes only
 * the rows involved. Each bound row gets a click listener built with code 4, this adapter and its
 * item.
 */
package com.tordato.countryradios.screens.podcasts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garlano.ituner.ad.natives.AdClickListener;
import com.tordato.radios.egypt.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

public final class TranscriptAdapter extends RecyclerView.Adapter {
    @NotNull
    private static final TranscriptAdapterCompanion Companion = new TranscriptAdapterCompanion();
    public final androidx.compose.ui.focus.t owner;
    /**
     * Typed as Object, but read as an Iterable of TranscriptItem; when the filter is empty, it
     * becomes visibleItems itself.
     */
    public Object allItems;
    public List visibleItems;
    /**
     * An index into visibleItems, not into allItems.
     */
    public int selectedIndex;
    public String filterText;

    public TranscriptAdapter(androidx.compose.ui.focus.t owner) {
        this.owner = owner;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.allItems = emptyList;
        this.visibleItems = emptyList;
        this.selectedIndex = -1;
        this.filterText = "";
    }

    public final void filterItems() {
        // The selected item is captured before visibleItems is replaced, because the old index
        // will point at a different line afterwards.
        int size = ((Collection) this.visibleItems).size();
        int selectedIndex = this.selectedIndex;
        TranscriptItem selectedItem;
        if (selectedIndex >= 0 && selectedIndex < size) {
            selectedItem = (TranscriptItem) this.visibleItems.get(selectedIndex);
        } else {
            selectedItem = null;
        }
        Object filtered;
        // An empty filter reuses allItems directly instead of copying it.
        if (this.filterText.length() == 0) {
            filtered = this.allItems;
        } else {
            ArrayList list = new ArrayList<>();
            for (Object element : (Iterable) this.allItems) {
                // An item is kept when kotlin.text.o.U returns true for its search text and
                // filterText.
                if (kotlin.text.o.U(((TranscriptItem) element).getSearchText(), this.filterText, false)) {
                    list.add(element);
                }
            }
            filtered = list;
        }
        // For example, if the selection was index 5 holding item X and X ends up at index 1 after
        // filtering, selectedIndex becomes 1. If X is filtered out, indexOf returns -1.
        this.visibleItems = (List) filtered;
        // Keep the previously selected item selected at its new position
        this.selectedIndex = selectedItem != null ? ((List) filtered).indexOf(selectedItem) : -1;
        // A full refresh is used because both the list contents and the highlighted position may
        // have changed.
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.visibleItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TranscriptViewHolder viewHolder = (TranscriptViewHolder) holder;
        TranscriptItem item = (TranscriptItem) this.visibleItems.get(position);
        viewHolder.timestampView.setText(item.getTimestamp());
        viewHolder.textView.setText(item.getText());
        boolean selected = position == this.selectedIndex;
        View itemView = viewHolder.itemView;
        // The selected row gets the translucent ARGB tint 0x66026ADA and every other row is reset
        // to 0, which is transparent, so a recycled view does not keep an old highlight.
        int color = selected ? 0x66026ADA : 0;
        itemView.setBackgroundColor(color);
        // A new listener is made on each bind so that it captures the item now shown at this
        // position.
        viewHolder.itemView.setOnClickListener(new AdClickListener(4, this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TranscriptViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.episode_detail_transcript_item, parent, false));
    }

    public final void setSelectedIndex(int index) {
        int previous = this.selectedIndex;
        // Returns early when the index is unchanged, so rows are not refreshed for nothing.
        if (index == previous) {
            return;
        }

        this.selectedIndex = index;
        // Each index is bounds-checked against visibleItems, so -1 or an index left stale by
        // filtering is never refreshed. For example, moving from 2 to 7 refreshes rows 2 and 7
        // only.
        if (previous >= 0 && previous < this.visibleItems.size()) {
            this.notifyItemChanged(previous);
        }

        if (index >= 0 && index < this.visibleItems.size()) {
            this.notifyItemChanged(index);
        }
    }
}
