/*
 * Builds the search screen's header, whose style getter always returns AlternativeWithoutIcon, so
 * init always inflates the search layout without a logo. Init adds that layout to this view and
 * fails fast if any required view is missing. It then builds a HomeTabItemBinding from the search
 * bar's root, text field, back button and buttons wrapper. backButton and editText cast binding
 * fields on each read. appIcon and countryButton always return null, even though the layout must
 * contain a country button.
 */
package com.tordato.countryradios.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.tordato.countryradios.databinding.HomeTabItemBinding
import com.tordato.radios.egypt.R

class SearchDynamicHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : RelativeLayout(context, attrs, 0, 0) {

    val binding: HomeTabItemBinding
    val listingType: ListingTypeView

    /**
     * The getter is constant, so the when in init has a single branch and always runs it.
     */
    private val headerVersion: IconStyle
        get() = IconStyle.AlternativeWithoutIcon
    val appIcon: ImageView?
        get() = null
    /**
     * Always null here; the country button found in init is only checked, never kept.
     */
    val countryButton: ImageButton?
        get() = null
    val backButton: ImageButton
        get() = binding.listView as ImageButton

    val editText: EditText
        get() = binding.loadingIndicator as EditText
    val btnSettings: ImageButton

    init {
        val inflater = LayoutInflater.from(context)
        val includeRoot: Any
        when (this.headerVersion) {
            IconStyle.AlternativeWithoutIcon -> {
                // Inflated without attaching so it can be cast to RelativeLayout first, then added
                // by hand on the next lines.
                val view1 = inflater.inflate(
                    R.layout.cr_search_header_without_logo,
                    this,
                    false
                )
                includeRoot = view1 as RelativeLayout
                this.addView(includeRoot as View?)
                val btnSettings: ImageButton = includeRoot.findViewById(R.id.btn_settings)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            includeRoot.getResources().getResourceName(R.id.btn_settings)
                        )
                    )
                // This lookup and the next are discarded; they only make construction fail when
                // the country button or the actions container is missing.
                includeRoot.findViewById<AppCompatImageButton?>(R.id.ib_current_country) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        includeRoot.getResources().getResourceName(R.id.ib_current_country)
                    )
                )
                includeRoot.findViewById<FrameLayout?>(R.id.list_actions_container) ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        includeRoot.getResources().getResourceName(R.id.list_actions_container)
                    )
                )
                val listingType: ListingTypeView = includeRoot.findViewById(R.id.ordering_bar)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            includeRoot.getResources().getResourceName(R.id.ordering_bar)
                        )
                    )
                val homePageSearch: View = includeRoot.findViewById(R.id.search_bar)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            includeRoot.getResources().getResourceName(R.id.search_bar)
                        )
                    )
                // The text field, back button and wrapper are looked up inside the search bar
                // subtree, not the whole header, so they must be its descendants.
                val etSearch: EditText = homePageSearch.findViewById(R.id.etSearch)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            homePageSearch.getResources().getResourceName(R.id.etSearch)
                        )
                    )
                val ibBack: ImageButton = homePageSearch.findViewById(R.id.ibBack)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            homePageSearch.getResources().getResourceName(R.id.ibBack)
                        )
                    )
                val searchButtonsWrapper: FrameLayout = homePageSearch.findViewById(R.id.search_buttons_wrapper)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            homePageSearch.getResources().getResourceName(R.id.search_buttons_wrapper)
                        )
                    )
                // The search bar's root is cast to RelativeLayout, so a search layout with another
                // root type fails here at construction.
                this.binding = HomeTabItemBinding(
                    homePageSearch as RelativeLayout,
                    etSearch,
                    ibBack,
                    searchButtonsWrapper,
                    1
                )
                // listingType and btnSettings are assigned only in this branch, which is the only
                // branch the when can take.
                this.listingType = listingType
                this.btnSettings = btnSettings
            }
        }
    }
}
