// Stand-in for the minified name androidx.mediarouter.app.c: a group of click listeners that
// capture one value (a fragment or view holder), which R8 merged into one class; the callers build
// it with that value and the number of the listener (selector). The listeners' bodies were not in
// the source: each is written here with the file that creates it.
package androidx.mediarouter.app;

import android.view.View;

public final class c implements View.OnClickListener {
    public final Object b;
    public final int a;

    public c(Object captured, int selector) {
        this.b = captured;
        this.a = selector;
    }

    @Override
    public void onClick(View view) {
        switch (a) {
            case 7: {
                // CountItemViewHolder: a country or genre of the world's lists opens
                // its radios in the world filter list (argCountryId or argGenreId, as the filter list
                // reads them); the adapter's callback holds the list's fragment.
                com.tordato.countryradios.screens.common.adapters.simple.CountItemViewHolder holder = (com.tordato.countryradios.screens.common.adapters.simple.CountItemViewHolder) b;
                com.tordato.countryradios.screens.common.adapters.simple.StationCountAdapter adapter = (com.tordato.countryradios.screens.common.adapters.simple.StationCountAdapter) holder.adapterRef.get();
                int position = holder.getBindingAdapterPosition();
                if (adapter == null || position == -1) return;
                com.tordato.countryradios.screens.common.adapters.simple.SimpleItemWithCount item = (com.tordato.countryradios.screens.common.adapters.simple.SimpleItemWithCount) adapter.items.get(position);
                androidx.fragment.app.Fragment list = (androidx.fragment.app.Fragment) adapter.mediaService.target;
                boolean byGenre = list instanceof com.tordato.countryradios.screens.world.bygenre.WorldPlayablesByGenreFragment;
                android.os.Bundle args = new android.os.Bundle();
                args.putLong(byGenre ? "argGenreId" : "argCountryId", item.getId());
                androidx.navigation.fragment.NavHostFragment.findNavController(list).navigate(byGenre
                        ? com.tordato.radios.egypt.R.id.action_worldPlayablesByGenreFragment_to_worldPlayablesFilterListFragment
                        : com.tordato.radios.egypt.R.id.action_worldPlayablesByCountryFragment_to_worldPlayablesFilterListFragment, args);
                return;
            }
            case 13: {
                // RegionViewHolder: a region of the locals' list opens its stations
                // (the region's id and name as the region detail's arguments).
                com.tordato.countryradios.screens.regions.RegionViewHolder holder = (com.tordato.countryradios.screens.regions.RegionViewHolder) b;
                com.tordato.countryradios.screens.regions.RegionsAdapter adapter = (com.tordato.countryradios.screens.regions.RegionsAdapter) holder.adapterRef.get();
                int position = holder.getBindingAdapterPosition();
                if (adapter == null || position == -1) return;
                com.garlano.ituner.repositories.model.SearchResult region = (com.garlano.ituner.repositories.model.SearchResult) adapter.items.get(position);
                android.os.Bundle args = new android.os.Bundle();
                args.putLong("argRegionId", region.radioId);
                args.putString("argRegionName", region.title);
                androidx.navigation.fragment.NavHostFragment.findNavController((androidx.fragment.app.Fragment) adapter.host.a_3)
                        .navigate(com.tordato.radios.egypt.R.id.action_tab_locals_regions_to_regionDetailFragment, args);
                return;
            }
            case 14: {
                // SearchResultsFragment: "show more" under a kind of results opens all
                // the results of that kind (the full list's contentType: 1 stations, 2 podcasts).
                androidx.fragment.app.Fragment results = (androidx.fragment.app.Fragment) b;
                android.os.Bundle args = new android.os.Bundle();
                args.putInt("contentType", results.requireArguments().getInt("ARG_CONTENT_TYPE", -1));
                androidx.navigation.fragment.NavHostFragment.findNavController(results)
                        .navigate(com.tordato.radios.egypt.R.id.action_to_searchResultsFullFragment, args);
                return;
            }
            case 16:
                // WorldPlayablesByCountryFragment: the button beside the list's title
                // goes back to the world tab.
                androidx.navigation.fragment.NavHostFragment.findNavController((androidx.fragment.app.Fragment) b).navigateUp();
                return;
            default:
                throw new UnsupportedOperationException("androidx.mediarouter.app.c: listener " + a + " is not written yet");
        }
    }
}
