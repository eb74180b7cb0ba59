package com.tordato.countryradios.screens.home.tabitem

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordato.countryradios.screens.common.adapters.SpanSizeMode
import com.tordato.radios.egypt.R

/**
 * Puts a home-tab item adapter on the list: a grid of v_best_span_total columns in which ads and
 * items take the spans their SpanSizeMode gives.
 */
fun bindHomeTabItemAdapter(context: Context, recyclerView: RecyclerView): HomeTabItemAdapter {
    val spanCount = context.resources.getInteger(R.integer.v_best_span_total)
    val adapter = HomeTabItemAdapter(
        LayoutInflater.from(context),
        ContextCompat.getDrawable(context, R.drawable.mytuner_vec_placeholder_stations),
        spanCount,
        SpanSizeMode.AD,
        SpanSizeMode.ITEM,
        SpanSizeMode.ITEM
    )
    recyclerView.layoutManager = GridLayoutManager(context, spanCount).apply {
        val lookup = com.tordato.countryradios.screens.common.adapters.SpanSizeLookup(adapter, context, 0)
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = lookup.D(position)
        }
    }
    recyclerView.adapter = adapter
    return adapter
}
