/*
 * Shows the user's favorites in a vertical list with an item touch helper attached, and has cancel
 * and save buttons. onCreate starts with an empty items list and asks the view model to fetch
 * favorites. onCreateView inflates the layout and builds the binding only when every required
 * child view is present. onViewCreated then wires the buttons, the list and the touch helper, and
 * observes the view model. ReorderFavoritesObserver and ReorderFavoritesClickListener get this
 * fragment plus a kind number that picks their behaviour: 0 for the items stream and the cancel
 * button, 1 for the command stream and the save button.
 */
package com.tordato.countryradios.screens.reorderfavorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordato.countryradios.databinding.BestListItemBinding
import com.tordato.countryradios.fragments.LiveDataFunctionObserver
import com.tordato.countryradios.screens.common.adapters.MarginItemDecoration
import com.tordato.countryradios.screens.home.HomeCleanupAction
import com.tordato.radios.egypt.R

class ReorderFavoritesFragment : Fragment() {

    private lateinit var binding: BestListItemBinding
    private var layoutManager: LinearLayoutManager? = null
    @JvmField
    var adapter: ReorderFavoritesAdapter? = null
    /**
     * Set in onCreate; reading it before then, including through itemTouchHelper, throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var items: ArrayList<Any>
    /**
     * Built lazily on first use in onViewCreated, so the callback receives the list that onCreate
     * created.
     */
    private val itemTouchHelper: ItemTouchHelper by lazy { ItemTouchHelper(NDSTouchHelperCallback(items)) }
    @JvmField
    val viewModelDelegate = viewModels<ReorderFavoritesViewModel>()
    private val viewModel: ReorderFavoritesViewModel by viewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        items = ArrayList()
        viewModel.fetchFavorites()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cr_fragment_reorder_favorites, container, false)
        // Every required child view is looked up in turn; the first missing one is reported.
        var missingId = R.id.cancel
        // A null result stops the chain and leaves missingId naming the view that was not found.
        val cancel = com.facebook.appevents.ml.i.l(R.id.cancel, view) as ImageButton?
        if (cancel != null) {
            missingId = R.id.fake_toolbar
            val fakeToolbar = com.facebook.appevents.ml.i.l(R.id.fake_toolbar, view) as RelativeLayout?
            if (fakeToolbar != null) {
                missingId = R.id.rv_list
                val rvList = com.facebook.appevents.ml.i.l(R.id.rv_list, view) as RecyclerView?
                if (rvList != null) {
                    missingId = R.id.save
                    val save = com.facebook.appevents.ml.i.l(R.id.save, view) as Button?
                    if (save != null) {
                        missingId = R.id.title
                        // The title is only checked, not kept: the binding receives the root,
                        // cancel, toolbar, list and save views.
                        if (com.facebook.appevents.ml.i.l(R.id.title, view) as TextView? != null) {
                            val root = view as RelativeLayout
                            binding = BestListItemBinding(root, cancel, fakeToolbar, rvList, save, 0)
                            return root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        // The shared binding keeps cancel, the list and save under its own field names.
        val cancel = favoriteButton; val rvList = subtitleView; val save = titleView
        (cancel as ImageButton).setOnClickListener(ReorderFavoritesClickListener(this@ReorderFavoritesFragment, 0))
        (save as Button).setOnClickListener(ReorderFavoritesClickListener(this@ReorderFavoritesFragment, 1))

        // Vertical and not reversed, so position 0 is at the top.
        layoutManager = LinearLayoutManager(this@ReorderFavoritesFragment.context, LinearLayoutManager.VERTICAL, false)
        adapter = ReorderFavoritesAdapter(requireContext(), JobFactory(this@ReorderFavoritesFragment))
        com.bumptech.glide.c.t(this@ReorderFavoritesFragment, HomeCleanupAction(this@ReorderFavoritesFragment, 2))
        (rvList as RecyclerView).adapter = adapter
        (rvList as RecyclerView).layoutManager = layoutManager
        (rvList as RecyclerView).addItemDecoration(MarginItemDecoration((rvList as RecyclerView).context))
        itemTouchHelper.attachToRecyclerView(rvList as RecyclerView)

        // Both observers use viewLifecycleOwner, so they stop when the view is destroyed and are
        // registered again if the view is recreated.
        viewModel.items.observe(viewLifecycleOwner, LiveDataFunctionObserver(6, ReorderFavoritesObserver(this@ReorderFavoritesFragment, 0)))
        viewModel.command.observe(viewLifecycleOwner, LiveDataFunctionObserver(6, ReorderFavoritesObserver(this@ReorderFavoritesFragment, 1)))
    }
}
