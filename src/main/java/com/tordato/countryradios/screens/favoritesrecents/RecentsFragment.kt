package com.tordato.countryradios.screens.favoritesrecents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.radios.egypt.R

/** The recents tab: the items last played, newest first; a tap plays the item again. */
class RecentsFragment : FavoritesRecentsListFragment(2) {
    val mainViewModel: MainViewModel by activityViewModels()

    override fun items(viewModel: FavoritesRecentsViewModel) = viewModel.recents

    override fun load(viewModel: FavoritesRecentsViewModel) = viewModel.reloadRecents()

    override fun observer(kind: Int): (Any?) -> Any? = { RecentsFragmentObserver(this, kind).invoke(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (emptyMessageView as? android.widget.TextView)?.setText(R.string.TRANS_HOME_EMPTY_RECENTS)
        super.onViewCreated(view, savedInstanceState)
    }
}
