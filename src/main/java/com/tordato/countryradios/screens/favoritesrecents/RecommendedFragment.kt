package com.tordato.countryradios.screens.favoritesrecents

import androidx.fragment.app.activityViewModels
import com.tordato.countryradios.screens.main.MainViewModel

/** The recommended tab: stations like the ones played before, else the country's top stations. */
class RecommendedFragment : FavoritesRecentsListFragment(3) {
    @JvmField val mainViewModel: Lazy<MainViewModel> = activityViewModels()

    override fun items(viewModel: FavoritesRecentsViewModel) = viewModel.recommended

    override fun load(viewModel: FavoritesRecentsViewModel) = viewModel.loadRecommended()

    override fun observer(kind: Int): (Any?) -> Any? = { RecommendedFragmentObserver(this, kind).invoke(it) }
}
