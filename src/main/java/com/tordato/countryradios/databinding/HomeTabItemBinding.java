/*
 * Binds the views of a home tab item. inflate builds the RelativeLayout kind from
 * cr_fragment_home_tab_item, and a second constructor wraps a ConstraintLayout kind whose fields
 * hold different widgets. rootKind records which constructor filled the fields, and getRoot casts
 * the root to match. Callers must read the generic View fields knowing the kind, since the same
 * field holds a RecyclerView in one kind and an ImageButton in the other.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;

public final class HomeTabItemBinding implements ViewBinding {
    public final int rootKind;
    public final ViewGroup rootLayout;
    public final View loadingIndicator;
    public final View listView;
    public final View emptyText;

    public HomeTabItemBinding(RelativeLayout relativeLayout,
                           View progressBar,
                           View listView,
                             View textView,
                            int kind) {
        super();
        this.rootKind = kind;
        this.rootLayout = relativeLayout;
        this.loadingIndicator = progressBar;
        this.listView = listView;
        this.emptyText = textView;
    }



    public static HomeTabItemBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent) {
        // The view is inflated without being attached; parent only supplies layout parameters, and
        // the caller adds the returned root itself.
        View itemView = inflater.inflate(R.layout.cr_fragment_home_tab_item, parent, false);
        // missingId is advanced before each lookup, so the exception names the first required view
        // that is absent. For example, with pb_loading found and rv_list absent, the message names
        // rv_list.
        int missingId = R.id.pb_loading;
        ProgressBar progressBar = (ProgressBar) com.facebook.appevents.ml.i.l(R.id.pb_loading, itemView);
        if (progressBar != null) {
            missingId = R.id.rv_list;
            RecyclerView recyclerView = (RecyclerView) com.facebook.appevents.ml.i.l(R.id.rv_list, itemView);
            if (recyclerView != null) {
                missingId = R.id.tv_empty;
                TextView textView = (TextView) com.facebook.appevents.ml.i.l(R.id.tv_empty, itemView);
                if (textView != null) {
                    return new HomeTabItemBinding((RelativeLayout) itemView, progressBar,
                            recyclerView, textView
                    , 0);
                }
            }
        }

        String message = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }


    @Override
    public final View getRoot() {
        // Kinds 0 and 1 cast to RelativeLayout and any other kind to ConstraintLayout; a root of a
        // different type throws ClassCastException here.
        switch (this.rootKind) {
            case 0:
                return (RelativeLayout) this.rootLayout;
            case 1:
                return (RelativeLayout) this.rootLayout;
            default:
                return (ConstraintLayout) this.rootLayout;
        }
    }

    public HomeTabItemBinding(ConstraintLayout constraintLayout, ImageButton imageButton,
                              ProgressBar progressBar, WebView webView) {
        super();
        // Kind 2 stores the ImageButton in listView, the ProgressBar in loadingIndicator and the
        // WebView in emptyText.
        rootKind = 2;
        this.rootLayout = constraintLayout;
        this.listView = imageButton;
        this.loadingIndicator = progressBar;
        this.emptyText = webView;
    }
}
