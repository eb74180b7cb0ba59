package com.tordato.countryradios.screens.favoritesrecents

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.tordato.countryradios.screens.main.MainViewModel
import com.tordato.radios.egypt.R

/** The favourites tab: a tap plays the item, the edit button (FavoritesFragmentObserver shows it when there are favourites) opens the reorder screen. */
class FavoritesFragment : FavoritesRecentsListFragment(1) {
    val mainViewModel: MainViewModel by activityViewModels()
    lateinit var editButton: View

    override fun items(viewModel: FavoritesRecentsViewModel) = viewModel.favorites

    override fun load(viewModel: FavoritesRecentsViewModel) = viewModel.reloadFavorites()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        editButton = Button(requireContext()).apply {
            setText(R.string.TRANS_EDIT)
            visibility = View.GONE
            setOnClickListener { findNavController().navigate(R.id.action_global_to_reorder_favorites, Bundle()) }
        }
        binding.rootLayout.addView(editButton, RelativeLayout.LayoutParams(-2, -2).apply {
            addRule(RelativeLayout.ALIGN_PARENT_END)
        })
        (emptyMessageView as? android.widget.TextView)?.setText(R.string.TRANS_HOME_EMPTY_FAVORITES)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun observer(kind: Int): (Any?) -> Any? = { FavoritesFragmentObserver(this, kind).invoke(it) }
}
