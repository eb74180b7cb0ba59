/*
 * Builds the main screen header by inflating one of three layouts, chosen from remote config while
 * the view is constructed, and exposes the search bar binding plus the favourites, settings and
 * country buttons and the listing-type switch. In the layout without favourites, btnFavorites
 * stays null, and the gold variant differs from the normal one only in the favourites icon.
 * bindDynamicHeader then attaches click listeners to these views and shows or hides the listing
 * switch. Callers must handle the nullable btnFavorites, since it depends on which layout was
 * chosen.
 */
package com.tordato.countryradios.base.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageButton
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.databinding.MainHeaderWithFavoritesBinding
import com.tordato.countryradios.databinding.SearchBarBinding
import com.tordato.radios.egypt.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class MainActivityDynamicHeader @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

    val binding: SearchBarBinding
    val btnFavorites: ImageButton?
    val listingType: ListingTypeView
    val countryButton: ImageButton
    /**
     * Recomputed on every read, but init reads it only once, so a later config change does not
     * rebuild the header. In the layout editor, or when isAiNewsUxEnabled returns false, the
     * result is WithoutFavorites.
     */
    private val headerVersion: FavoritesMode
        get() = if (!isInEditMode && com.tordato.countryradios.remoteconfig.RemoteConfigManager.isAiNewsUxEnabled()) {
            val value = FirebaseRemoteConfig.getInstance().getValue("SHOW_AI_NEWS_BUTTON_HIGHLIGHTS")
            val source = value.source
            // Only values coming from defaults or the backend are read
            val shouldGoldFavorites = if (source != FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT && source != FirebaseRemoteConfig.VALUE_SOURCE_REMOTE) {
                false
            } else try {
                value.asBoolean()
            } catch (e: Throwable) { false }
            if (shouldGoldFavorites) FavoritesMode.WithFavoritesGold else FavoritesMode.WithFavoritesNormal
        } else {
            FavoritesMode.WithoutFavorites
        }
    /**
     * Always null, whatever layout is used.
     */
    val appIcon: ImageView?
        get() = null
    val btnSettings: ImageButton

    /**
     * Each branch must assign binding, btnFavorites, listingType, countryButton and btnSettings,
     * because they are vals without initializers. A new FavoritesMode case therefore needs its own
     * branch that sets all five.
     */
    init {
        val inflater = LayoutInflater.from(context)
        val includeRoot: Any
        when (headerVersion) {
            FavoritesMode.WithoutFavorites -> {
                // Inflated with attachToRoot false so the root can be cast and then added by hand
                // on the next lines.
                val view = inflater.inflate(
                    R.layout.cr_main_header_without_favorites,
                    this,
                    false
                )
                includeRoot = view as RelativeLayout
                addView(includeRoot as View?)
                // Each lookup fails fast with the missing view's resource name. The
                // list_actions_container lookup below only checks that the view exists and keeps
                // no reference to it.
                val btnSettings: ImageButton = includeRoot.findViewById(R.id.btn_settings)
                    ?: throw NullPointerException("Missing required view with ID: " + (includeRoot.getResources().getResourceName(R.id.btn_settings)))
                val countryButton: AppCompatImageButton = includeRoot.findViewById(R.id.ib_current_country)
                    ?: throw NullPointerException("Missing required view with ID: " + (includeRoot.getResources().getResourceName(R.id.ib_current_country)))
                includeRoot.findViewById<LinearLayout?>(R.id.list_actions_container)
                    ?: throw NullPointerException("Missing required view with ID: " + (includeRoot.getResources().getResourceName(R.id.list_actions_container)))
                val listingType: ListingTypeView = includeRoot.findViewById(R.id.ordering_bar)
                    ?: throw NullPointerException("Missing required view with ID: " + (includeRoot.getResources().getResourceName(R.id.ordering_bar)))
                val searchBar: View = includeRoot.findViewById(R.id.search_bar)
                    ?: throw NullPointerException("Missing required view with ID: " + (includeRoot.getResources().getResourceName(R.id.search_bar)))
                this.binding = SearchBarBinding.bind(searchBar)
                this.btnFavorites = null
                this.listingType = listingType
                this.countryButton = countryButton
                this.btnSettings = btnSettings
            }
            FavoritesMode.WithFavoritesNormal -> {
                // Both favourites branches inflate the same binding into this header, so they
                // share the favourites, ordering, country and settings views.
                val view1 = MainHeaderWithFavoritesBinding.inflate(inflater, this)
                includeRoot = view1.searchBar
                binding = includeRoot as SearchBarBinding
                this.btnFavorites = view1.favoritesButton as ImageButton
                this.listingType = view1.orderingBar as ListingTypeView
                this.countryButton = view1.countryButton as AppCompatImageButton
                this.btnSettings = view1.settingsButton
            }
            FavoritesMode.WithFavoritesGold -> {
                val view2 = MainHeaderWithFavoritesBinding.inflate(inflater, this)
                includeRoot = view2.searchBar
                binding = includeRoot as SearchBarBinding
                // Same layout as the normal mode; only the favourites drawable is replaced after
                // inflation.
                this.btnFavorites = (view2.favoritesButton as ImageButton).apply {
                    setImageResource(R.drawable.icon_favorites_toolbar_gold)
                }
                this.listingType = view2.orderingBar as ListingTypeView
                this.countryButton = view2.countryButton as AppCompatImageButton
                this.btnSettings = view2.settingsButton
            }
        }
    }

    /**
     * The listener is set on the whole header, not on the search bar view. It is set only when
     * binding.rootLayout is non-null; otherwise l is ignored.
     */
    fun setOnSearchClickListener(l: OnClickListener?) {
        if (binding.rootLayout != null) {
            setOnClickListener(l)
        }
    }
}

/**
 * Wires a screen's header: the favourites and settings buttons open their screens, a tap on the
 * search bar asks the main screen to open the search, and the grid/list switch shows, set from the
 * stored choice, only on the screens that list stations or podcasts ([showListingType]).
 */
fun bindDynamicHeader(
    header: MainActivityDynamicHeader,
    application: android.app.Application,
    showListingType: Boolean,
    navController: androidx.navigation.NavController,
    gamesApi: com.garlano.gamesapi.GamesApiHolder,
    analytics: com.garlano.ituner.managers.analytics.AnalyticsDispatcher,
    mainViewModel: com.tordato.countryradios.screens.main.MainViewModel
) {
    // Does nothing in WithoutFavorites, where btnFavorites is null. The two buttons share one
    // listener type, and only the last argument differs: 0 for favourites, 1 for settings.
    header.btnFavorites?.setOnClickListener(
        com.tordato.countryradios.base.customviews.commontoolbars.ToolbarClickListener(gamesApi, analytics, navController, 0)
    )
    header.btnSettings.setOnClickListener(
        com.tordato.countryradios.base.customviews.commontoolbars.ToolbarClickListener(gamesApi, analytics, navController, 1)
    )
    header.setOnSearchClickListener {
        // Posted to the main looper, so the event is set on the main thread after the current
        // click handling returns.
        android.os.Handler(android.os.Looper.getMainLooper()).post { mainViewModel.snackbarEventsSource.setValue(com.tordato.countryradios.screens.main.OpenSearch) }
    }
    // GONE removes the switch from layout entirely. Its listener and selection are wired only when
    // it is shown.
    header.listingType.visibility = if (showListingType) View.VISIBLE else View.GONE
    if (showListingType) {
        val listingTypeHelper = com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper(0, application, analytics)
        header.listingType.setOnListTypeSelected(
            com.tordato.countryradios.base.customviews.commontoolbars.ListingTypeToggleListener(listingTypeHelper, 1)
        )
        // The initial grid or list state comes from the pref_key_best_list_is_grid key, with true
        // passed as the fallback argument.
        header.listingType.setGridSelected(_COROUTINE.a.m(application, R.string.pref_key_best_list_is_grid, true), false)
    }
}
