package com.tordato.countryradios.screens.regions;

import com.garlano.ituner.repositories.model.RegionData;

/**
 * Who the other version's regions list (RegionsListAdapter.itemClickListener) tells about a tapped
 * region. Written from that field and its row's click (kind 13 of
 * com.inmobi.media.c7$$ExternalSyntheticLambda0): the region of the row.
 */
public interface RegionsListAdapter$ItemClickedListener {
    void onItemClicked(RegionData region);
}
