/*
 * Creates one of six view models, chosen by classId, and gives each one the same h0 owner. Ids 0
 * to 4 map to LocalsViewModel, RegionsViewModel, RegionDetailViewModel,
 * WorldPlayablesByCountryViewModel and WorldPlayablesByGenreViewModel. Any other id yields
 * FilterListViewModel.
 */
package com.tordato.countryradios.screens.locals;

import androidx.appcompat.app.h0;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.p1;

import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.tordato.countryradios.screens.regions.RegionsViewModel;
import com.tordato.countryradios.screens.regions.detail.RegionDetailViewModel;
import com.tordato.countryradios.screens.world.bycountry.WorldPlayablesByCountryViewModel;
import com.tordato.countryradios.screens.world.bygenre.WorldPlayablesByGenreViewModel;
import com.tordato.countryradios.screens.world.filterlist.FilterListViewModel;

public final class LocalsViewModelFactory implements p1 {
    public final int classId;
    public final h0 owner;

    public LocalsViewModelFactory(h0 h0Var, UserContentUseCase userContentUseCase, int i) {
        this.classId = i;
        this.owner = h0Var;
    }

    // classId selects which view model gets created
    @Override
    public final ViewModel c(Class cls) {
        // The Class argument is never consulted, so the caller must pair each id with the class it
        // requests.
        switch (this.classId) {
            case 0:
                return new LocalsViewModel(this.owner);
            case 1:
                return new RegionsViewModel(this.owner);
            case 2:
                return new RegionDetailViewModel(this.owner);
            case 3:
                return new WorldPlayablesByCountryViewModel(this.owner);
            case 4:
                return new WorldPlayablesByGenreViewModel(this.owner);
            default:
                // Reached for 5 and any other value outside 0 to 4, for example -1.
                return new FilterListViewModel(this.owner);
        }
    }

    /**
     * Sets the same two fields as the three-argument constructor.
     */
    public LocalsViewModelFactory(h0 h0Var, int i) {
        this.classId = i;
        this.owner = h0Var;
    }
}
