/*
 * Binds a full-screen list layout under a RelativeLayout: a dynamic header, a back button, a
 * title, a progress bar, a RecyclerView and empty-state text. inflate builds the layout unattached
 * and checks seven child ids in a fixed order. It passes the six views it keeps to the
 * constructor, and the first null result aborts with a NullPointerException naming that id.
 * getRoot returns the stored RelativeLayout without any cast.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;
import com.tordato.radios.egypt.R;

public final class ListWithStationsCountBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MainActivityDynamicHeader dynamicHeader;
    public final ImageButton backButton;
    public final TextView listTitle;
    public final ProgressBar loadingProgress;
    public final RecyclerView itemsList;
    public final TextView emptyText;

    public ListWithStationsCountBinding(RelativeLayout relativeLayout, MainActivityDynamicHeader mainActivityDynamicHeader, ImageButton imageButton, TextView textView, ProgressBar progressBar, RecyclerView recyclerView, TextView textView2) {
        this.root = relativeLayout;
        this.dynamicHeader = mainActivityDynamicHeader;
        this.backButton = imageButton;
        this.listTitle = textView;
        this.loadingProgress = progressBar;
        this.itemsList = recyclerView;
        this.emptyText = textView2;
    }

    /**
     * The inflated root must be a RelativeLayout; otherwise the cast in the return throws
     * ClassCastException after every child check has already passed.
     */
    public static ListWithStationsCountBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the returned layout is not yet in the view tree and the caller
        // is responsible for adding it.
        View root = inflater.inflate(R.layout.cr_fragment_list_with_stations_count, parent, false);
        // i is updated before each check so that, when a check fails, the message names the id
        // just tried; for example, a null result for rv_items reports rv_items rather than an
        // earlier id.
        int i = R.id.dynamic_header;
        MainActivityDynamicHeader dynamicHeader = (MainActivityDynamicHeader) com.facebook.appevents.ml.i.l(R.id.dynamic_header, root);
        if (dynamicHeader != null) {
            i = R.id.ib_back;
            ImageButton back = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_back, root);
            if (back != null) {
                i = R.id.list_title;
                TextView listTitle = (TextView) com.facebook.appevents.ml.i.l(R.id.list_title, root);
                if (listTitle != null) {
                    i = R.id.ll_header_container;
                    // ll_header_container must exist, but its reference is discarded rather than
                    // stored.
                    if ((LinearLayout) com.facebook.appevents.ml.i.l(R.id.ll_header_container, root) != null) {
                        i = R.id.pb_loading;
                        ProgressBar loading = (ProgressBar) com.facebook.appevents.ml.i.l(R.id.pb_loading, root);
                        if (loading != null) {
                            i = R.id.rv_items;
                            RecyclerView recyclerView = (RecyclerView) com.facebook.appevents.ml.i.l(R.id.rv_items, root);
                            if (recyclerView != null) {
                                i = R.id.tv_empty;
                                TextView empty = (TextView) com.facebook.appevents.ml.i.l(R.id.tv_empty, root);
                                if (empty != null) {
                                    // The arguments follow the constructor order: header, back,
                                    // title, progress, list, empty text.
                                    return new ListWithStationsCountBinding((RelativeLayout) root, dynamicHeader, back, listTitle, loading, recyclerView, empty);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed check; the message combines the fixed prefix with the
        // resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
