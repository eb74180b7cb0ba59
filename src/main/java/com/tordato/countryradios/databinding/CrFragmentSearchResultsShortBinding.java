/*
 * Binds the short search results layout: a title, a message text, a results list, a button and the
 * FrameLayout that holds the list. bind finds five views by id and then hands them to the
 * constructor. The constructor exposes the button and the message text a second time under other
 * field names. Those extra fields are the same objects, so any state set through one name is seen
 * through the other.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_fragment_search_results_short, written for SearchResultFragment and
 * SearchResultsFragment: the views they read. playAllButton and emptyResultsIndicatorTextView are
 * the names SearchStateObserver gives showMoreResults and tvRequestMessage.
 */
public final class CrFragmentSearchResultsShortBinding implements ViewBinding {

    /**
     * Unlike the other fields' roots, this one is public, so callers can reach it either directly
     * or through getRoot.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView listTitle;

    @NonNull
    public final TextView tvRequestMessage;

    @NonNull
    public final RecyclerView resultsShortList;

    @NonNull
    public final Button showMoreResults;

    /**
     * Holds the same Button instance as showMoreResults. A listener or visibility change set
     * through either field affects the single view on screen.
     */
    @NonNull
    public final Button playAllButton;

    /**
     * Holds the same TextView as tvRequestMessage. For example, setting text through this field
     * and then reading tvRequestMessage returns that same text.
     */
    @NonNull
    public final TextView emptyResultsIndicatorTextView;

    @NonNull
    public final FrameLayout listContainerLayout;

    /**
     * Accepts six views. The constructor fills the two alias fields from its own parameters rather
     * than from separate lookups.
     */
    private CrFragmentSearchResultsShortBinding(@NonNull LinearLayout rootView, @NonNull TextView listTitle, @NonNull TextView tvRequestMessage, @NonNull RecyclerView resultsShortList, @NonNull Button showMoreResults, @NonNull FrameLayout listContainerLayout) {
        this.rootView = rootView;
        this.listTitle = listTitle;
        this.tvRequestMessage = tvRequestMessage;
        this.resultsShortList = resultsShortList;
        this.showMoreResults = showMoreResults;
        this.playAllButton = showMoreResults;
        this.emptyResultsIndicatorTextView = tvRequestMessage;
        this.listContainerLayout = listContainerLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrFragmentSearchResultsShortBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater drops the layout_ attributes on the root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrFragmentSearchResultsShortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only. Attaching needs attachToParent true and a
        // non-null parent.
        View root = inflater.inflate(R.layout.cr_fragment_search_results_short, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrFragmentSearchResultsShortBinding bind(@NonNull View rootView) {
        // Lookups run in the order of the constructor's parameters. The first id not found under
        // rootView is the one named in the exception.
        TextView listTitle = rootView.findViewById(R.id.list_title);
        if (listTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list_title));
        }
        TextView tvRequestMessage = rootView.findViewById(R.id.tv_request_message);
        if (tvRequestMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_request_message));
        }
        RecyclerView resultsShortList = rootView.findViewById(R.id.results_short_list);
        if (resultsShortList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.results_short_list));
        }
        Button showMoreResults = rootView.findViewById(R.id.show_more_results);
        if (showMoreResults == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.show_more_results));
        }
        FrameLayout listContainerLayout = rootView.findViewById(R.id.list_container_layout);
        if (listContainerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list_container_layout));
        }
        // The root must be a LinearLayout for this cast to succeed.
        return new CrFragmentSearchResultsShortBinding((LinearLayout) rootView, listTitle, tvRequestMessage, resultsShortList, showMoreResults, listContainerLayout);
    }
}
