/*
 * Provides a header control with two image buttons that switch between grid and list listing. The
 * init block inflates the layout into this frame, fails fast if either button is missing, and
 * builds the binding. It then shows the default state silently and attaches both click listeners.
 * setListType shows exactly one of the two buttons and, only when asked, tells the registered
 * ListingTypeCallback. setGridSelected is the silent entry point.
 */
package com.tordato.countryradios.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import com.garlano.coreprovider.ads.databinding.WidgetLayoutBinding
import com.tordato.radios.egypt.R

class ListingTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {
    
    private val binding: WidgetLayoutBinding
    /**
     * Changes only through setListType, so it always matches which button is visible.
     */
    var isListType = false
        private set
    private var listTypeListener: ListingTypeCallback? = null
    fun setListType(listType: Boolean, notify: Boolean) {
        isListType = listType
        // INVISIBLE rather than GONE keeps the hidden button's space, so the visible one stays in
        // place when they swap.
        if (isListType) {
            (binding.secondView as ImageButton).visibility = VISIBLE
            (binding.firstView as ImageButton).visibility = INVISIBLE
        } else {
            (binding.secondView as ImageButton).visibility = INVISIBLE
            (binding.firstView as ImageButton).visibility = VISIBLE
        }
        // Callers pass false from init and setGridSelected, so restoring a state in code never
        // reaches the listener; only a true notify does.
        if (notify) {
            listTypeListener?.onToggled(isListType)
        }
    }

    /**
     * Both buttons are disabled together with the frame, so neither can toggle while the view is
     * disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        (binding.secondView as ImageButton).isEnabled = enabled
        (binding.firstView as ImageButton).isEnabled = enabled
        super.setEnabled(enabled)
    }

    /**
     * Shows the grid button's state (or the list's) without telling the listener; the switch is
     * not animated.
     */
    fun setGridSelected(gridSelected: Boolean, animate: Boolean) {
        setListType(!gridSelected, false)
    }

    fun setOnListTypeSelected(listener: ListingTypeCallback?) {
        listTypeListener = listener
    }

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.cr_include_list_format, this)
        // Each lookup throws with the missing view's resource name, so a layout without the button
        // fails at construction instead of later.
        val firstView: ImageButton = findViewById(R.id.ib_listing_type_grid)
            ?: throw NullPointerException("Missing required view with ID: " + (getResources().getResourceName(R.id.ib_listing_type_grid)))
        val secondView: ImageButton = findViewById(R.id.ib_listing_type_list)
            ?: throw NullPointerException("Missing required view with ID: " + (getResources().getResourceName(R.id.ib_listing_type_list)))
        binding = WidgetLayoutBinding(this, firstView, secondView, 1)
        // isListType is still false here, so the grid button starts visible and the list button
        // invisible; no listener exists yet to notify.
        setListType(isListType, false)
        secondView.setOnClickListener(ListingTypeClickListener(this, 0))
        firstView.setOnClickListener(ListingTypeClickListener(this, 1))
    }
    companion object {
        const val LIST_TYPE_GRID = 0
        
    }
}
