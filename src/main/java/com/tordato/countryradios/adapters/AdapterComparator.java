/*
 * Builds a Comparator<Object> for list sorting from an order code. Code 1 compares
 * NavigationEntityItem ranks, code 2 compares NavigationEntityItem titles without regard to case,
 * and code 3 compares FavoriteEntityItem timestamps or PodcastEpisode rankings. A pair whose types
 * don't fit the chosen case compares as 0, so such items keep their relative order under a stable
 * sort. Any other order code yields null.
 */
package com.tordato.countryradios.adapters;

import android.content.Context;

import com.garlano.ituner.navigation.entities.FavoriteEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.NavigationEntityItem;
import com.garlano.mytuner.dataprovider.db.objects.PodcastEpisode;

import java.util.Comparator;

public final class AdapterComparator {

    private static final int SORT_BY_RANK = 1;
    private static final int SORT_BY_NAME = 2;
    private static final int SORT_BY_ADDED_DATE = 3;

    /**
     * context is read only by the name comparator, to resolve titles. isOrderAsc flips the sign of
     * the name and added-date results.
     */
    public static Comparator<Object> getSortComparator(final Context context, int order, final boolean isOrderAsc) {
        switch (order) {
            case SORT_BY_RANK:
                return new Comparator<Object>() {
                    @Override
                    public int compare(Object object1, Object object2) {
                        if (object1 instanceof NavigationEntityItem && object2 instanceof NavigationEntityItem) {
                            NavigationEntityItem item1 = (NavigationEntityItem) object1;
                            NavigationEntityItem item2 = (NavigationEntityItem) object2;
                            // Ranks are subtracted directly: ranks 3 and 5 give -2, so the rank-3
                            // item comes first. isOrderAsc is not read in this case.
                            return (int) (item1.getRank() - item2.getRank());
                        }
                        return 0;
                    }
                };
            case SORT_BY_NAME:
                return new Comparator<Object>() {
                    @Override
                    public int compare(Object object1, Object object2) {
                        if (object1 instanceof NavigationEntityItem && object2 instanceof NavigationEntityItem) {
                            NavigationEntityItem item1 = (NavigationEntityItem) object1;
                            NavigationEntityItem item2 = (NavigationEntityItem) object2;
                            // Both titles are lowercased before compareTo, so 'abc' and 'ABC' tie.
                            // With isOrderAsc false the result is negated and the list runs from Z
                            // to A.
                            return (isOrderAsc? 1 : -1) * item1.getTitle(context).toString().toLowerCase().compareTo(item2.getTitle(context).toString().toLowerCase());
                        }
                        return 0;
                    }
                };
            case SORT_BY_ADDED_DATE:
                return new Comparator<Object>() {
                    @Override
                    public int compare(Object object1, Object object2) {
                        if (object1 instanceof FavoriteEntityItem && object2 instanceof FavoriteEntityItem) {
                            FavoriteEntityItem item1 = (FavoriteEntityItem) object1;
                            FavoriteEntityItem item2 = (FavoriteEntityItem) object2;
                            // Subtracting item1 from item2 puts the later timestamp first when
                            // isOrderAsc is true. Timestamps 100 and 200 give 100, so the 200 item
                            // sorts ahead; false reverses this.
                            return (int) ((isOrderAsc ? 1 : -1) * (item2.getTimestamp() - item1.getTimestamp()));
                        } else if (object1 instanceof PodcastEpisode && object2 instanceof PodcastEpisode) {
                            PodcastEpisode item1 = (PodcastEpisode) object1;
                            PodcastEpisode item2 = (PodcastEpisode) object2;
                            // Same pattern on mRanking: with isOrderAsc true the episode with the
                            // higher ranking sorts first.
                            return (int) ((isOrderAsc ? 1 : -1) * (item2.mRanking - item1.mRanking));
                        }
                        return 0;
                    }
                };
            default:
                // Callers must handle null for any code other than 1, 2 and 3.
                return null;
        }
    }

}
