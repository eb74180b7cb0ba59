package com.tordato.countryradios.screens.reorderfavorites

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity
import java.util.Collections

/**
 * Moves a dragged row of the reorder list to where it is dropped. A swiped row leaves the list
 * and its id joins removedIds, as with the row's delete button; the save then deletes it.
 */
class NDSTouchHelperCallback(private val removedIds: MutableList<Any>) :
    ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.START or ItemTouchHelper.END) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val adapter = recyclerView.adapter as ReorderFavoritesAdapter
        val from = viewHolder.bindingAdapterPosition
        val to = target.bindingAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) return false
        Collections.swap(adapter.items, from, to)
        adapter.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val adapter = viewHolder.bindingAdapter as? ReorderFavoritesAdapter ?: return
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        removedIds.add((adapter.items[position] as UserSelectedEntity).selectable.objectId)
        adapter.items.removeAt(position)
        adapter.notifyItemRemoved(position)
    }
}
