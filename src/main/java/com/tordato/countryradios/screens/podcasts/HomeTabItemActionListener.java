package com.tordato.countryradios.screens.podcasts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garlano.ituner.repositories.UserContentRepository;
import com.garlano.mytuner.dataprovider.db.objects.Identifiable;
import com.garlano.mytuner.dataprovider.db.objects.MediaItem;
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable;
import com.tordato.countryradios.screens.favoritesrecents.FavoritesFragment;
import com.tordato.countryradios.screens.favoritesrecents.RecentsFragment;
import com.tordato.countryradios.screens.favoritesrecents.RecommendedFragment;
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemAdapter$OnItemActionListener;
import com.tordato.countryradios.screens.main.MainViewModel;

/**
 * The home-tab adapter's item listener (HomeTabItemAdapter casts every listener to this class);
 * the class id names the screen in this$0: 0 podcasts (handled by the adapter), 1 favourites,
 * 2 recents, 3 recommended, 4 the home favourites. A tap plays the item through the main screen;
 * the star puts it into the favourites or takes it out.
 */
public final class HomeTabItemActionListener implements HomeTabItemAdapter$OnItemActionListener {
    public final int $r8$classId;
    public final Object this$0;

    public HomeTabItemActionListener(int classId, Object fragment) {
        this.$r8$classId = classId;
        this.this$0 = fragment;
    }

    public final void onItemClicked(UserSelectable item) {
        switch ($r8$classId) {
            case 1:
                ((FavoritesFragment) this$0).getMainViewModel().playMediaItem((MediaItem) item, "FAVORITES");
                break;
            case 2:
                ((RecentsFragment) this$0).getMainViewModel().playMediaItem((MediaItem) item, "RECENTS");
                break;
            case 3:
                ((RecommendedFragment) this$0).mainViewModel.getValue().postMessage((Identifiable) item, null);
                break;
            default:
                Fragment fragment = (Fragment) this$0;
                new ViewModelProvider(fragment.requireActivity()).get(MainViewModel.class).postMessage((Identifiable) item, null);
                break;
        }
    }

    public final void onFavoriteClicked(UserSelectable item) {
        new UserContentRepository().toggleFavorite(item);
        if ($r8$classId == 1) {
            ((FavoritesFragment) this$0).viewModel.getValue().reloadFavorites();
        }
    }
}
