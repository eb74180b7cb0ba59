/*
 * Binds a header with settings, country and favorites buttons, an ordering bar and a search bar,
 * in three shapes selected by variant. The six-argument constructor fixes variant 2 on a CardView,
 * while the seven-argument one takes the variant from its caller. inflate builds the header
 * layout, adds it to the given MainActivityDynamicHeader right away, and null-checks six child ids
 * in order. On success it wraps the search bar child in a SearchBarBinding and returns variant 1;
 * otherwise it throws, naming the first missing id.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordato.countryradios.base.customviews.ListingTypeView;
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;
import com.tordato.radios.egypt.R;

public final class MainHeaderWithFavoritesBinding implements ViewBinding {
    // Selects which layout this binding wraps; fixed by the constructor used.
    public final int variant;
    public final ViewGroup root;
    public final ImageButton settingsButton;
    public final View countryButton;
    public final View favoritesButton;
    /**
     * Typed View because one constructor stores a TextView here and inflate stores a
     * ListingTypeView.
     */
    public final View orderingBar;
    /**
     * Typed Object so it can hold either a TextView from the CardView constructor or the
     * SearchBarBinding built in inflate.
     */
    public final Object searchBar;

    @Override
    public final View getRoot() {
        // Variant 1 must have a RelativeLayout root; 0, 2 and any other value expect a CardView,
        // and a mismatch throws ClassCastException here.
        switch (this.variant) {
            case 0:
                return (CardView) this.root;
            case 1:
                return (RelativeLayout) this.root;
            default:
                return (CardView) this.root;
        }
    }

    /**
     * In this shape countryButton holds a Button, favoritesButton holds a RecyclerView, and
     * orderingBar and searchBar hold TextViews.
     */
    public MainHeaderWithFavoritesBinding(CardView cardView, Button button, ImageButton imageButton, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.variant = 2;
        this.root = cardView;
        this.countryButton = button;
        this.settingsButton = imageButton;
        this.favoritesButton = recyclerView;
        this.orderingBar = textView;
        this.searchBar = textView2;
    }

    /**
     * The caller chooses the variant, and it must match the runtime type of viewGroup as getRoot
     * expects.
     */
    public MainHeaderWithFavoritesBinding(ViewGroup viewGroup, ImageButton imageButton, ImageView imageView, ImageView imageView2, View view, Object obj, int i) {
        this.variant = i;
        this.root = viewGroup;
        this.settingsButton = imageButton;
        this.countryButton = imageView;
        this.favoritesButton = imageView2;
        this.orderingBar = view;
        this.searchBar = obj;
    }

    public static MainHeaderWithFavoritesBinding inflate(LayoutInflater inflater, MainActivityDynamicHeader parent) {
        View root = inflater.inflate(R.layout.cr_main_header_with_favorites, parent, false);
        // The root is attached to parent before any child check, so it stays attached even if a
        // later check throws.
        parent.addView(root);
        // i follows the id currently being checked so the exception can name the one whose result
        // was null.
        int i = R.id.btn_settings;
        ImageButton settings = (ImageButton) com.facebook.appevents.ml.i.l(R.id.btn_settings, root);
        if (settings != null) {
            i = R.id.ib_current_country;
            AppCompatImageButton currentCountry = (AppCompatImageButton) com.facebook.appevents.ml.i.l(R.id.ib_current_country, root);
            if (currentCountry != null) {
                i = R.id.ib_favorites;
                ImageButton favoritesButton = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_favorites, root);
                if (favoritesButton != null) {
                    i = R.id.list_actions_container;
                    // list_actions_container must exist, but it is not stored.
                    if (((LinearLayout) com.facebook.appevents.ml.i.l(R.id.list_actions_container, root)) != null) {
                        i = R.id.ordering_bar;
                        ListingTypeView orderingBar = (ListingTypeView) com.facebook.appevents.ml.i.l(R.id.ordering_bar, root);
                        if (orderingBar != null) {
                            i = R.id.search_bar;
                            View searchBar = com.facebook.appevents.ml.i.l(R.id.search_bar, root);
                            if (searchBar != null) {
                                // The search bar is kept as its own binding object rather than as
                                // a plain View, which is why searchBar is typed Object.
                                SearchBarBinding bind = SearchBarBinding.bind(searchBar);
                                // Variant 1 relies on the inflated root being a RelativeLayout,
                                // both for this cast and later in getRoot.
                                return new MainHeaderWithFavoritesBinding((RelativeLayout) root, settings, currentCountry, favoritesButton, orderingBar, bind, 1);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }
}
