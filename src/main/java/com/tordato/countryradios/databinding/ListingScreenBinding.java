/*
 * Holds the views of a listing screen under a ConstraintLayout root: back and action buttons, a
 * listing-type selector, a title, a progress bar, a RecyclerView and empty-state text. Instances
 * are built only through the constructor, from views the caller has already resolved, and getRoot
 * returns the stored root.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordato.countryradios.base.customviews.ListingTypeView;

public final class ListingScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final ListingTypeView listingTypeView;
    public final ImageButton actionButton;
    public final TextView titleText;
    public final ProgressBar loadingProgress;
    public final RecyclerView itemsList;
    public final TextView emptyText;

    /**
     * The first ImageButton becomes backButton and the second becomes actionButton; because both
     * share a type, swapped arguments would still compile.
     */
    public ListingScreenBinding(ConstraintLayout constraintLayout, ImageButton imageButton, ListingTypeView listingTypeView, ImageButton imageButton2, TextView textView, ProgressBar progressBar, RecyclerView recyclerView, TextView textView2) {
        this.root = constraintLayout;
        this.backButton = imageButton;
        this.listingTypeView = listingTypeView;
        this.actionButton = imageButton2;
        this.titleText = textView;
        this.loadingProgress = progressBar;
        this.itemsList = recyclerView;
        this.emptyText = textView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
