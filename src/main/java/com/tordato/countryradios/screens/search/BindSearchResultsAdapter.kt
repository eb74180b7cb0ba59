package com.tordato.countryradios.screens.search

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordato.countryradios.screens.common.adapters.SpanSizeMode
import com.tordato.radios.egypt.R

/**
 * Puts a search results adapter on the list: a grid of v_best_span_total columns in which ads and
 * results take the spans their SpanSizeMode gives for the adapter's mode (grid or list).
 */
fun bindSearchResultsAdapter(context: Context, recyclerView: RecyclerView): SearchResultsAdapter {
    val spanCount = context.resources.getInteger(R.integer.v_best_span_total)
    val adapter = SearchResultsAdapter(
        ContextCompat.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations)!!,
        spanCount,
        SpanSizeMode.AD,
        SpanSizeMode.ITEM,
        SpanSizeMode.ITEM
    )
    recyclerView.layoutManager = GridLayoutManager(context, spanCount).apply {
        val lookup = com.tordato.countryradios.screens.common.adapters.SpanSizeLookup(adapter, context, 1)
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = lookup.D(position)
        }
    }
    recyclerView.adapter = adapter
    return adapter
}

/**
 * Puts the other version's search adapter on the list (SearchResultFragment):
 * the same grid of v_best_span_total columns, each ad or result taking the span the adapter gives.
 */
fun RecyclerView.bindSearchAdapter(context: Context): SearchAdapter {
    val spanCount = context.resources.getInteger(R.integer.v_best_span_total)
    val adapter = SearchAdapter(
        android.view.LayoutInflater.from(context),
        ContextCompat.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations)!!,
        spanCount,
        SpanSizeMode.AD,
        SpanSizeMode.ITEM,
        SpanSizeMode.ITEM
    )
    layoutManager = GridLayoutManager(context, spanCount).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = adapter.getSpanSize(context.resources, position)
        }
    }
    this.adapter = adapter
    return adapter
}
