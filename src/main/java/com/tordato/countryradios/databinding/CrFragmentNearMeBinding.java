/*
 * Holds typed references to the views of the near-me layout, built either by inflating that layout
 * or by binding a tree that is already inflated. Both inflate overloads funnel into bind, which
 * looks up each required child under the given root in a fixed order. It throws at the first one
 * that is absent, so a returned binding has every field non-null. The constructor is private, so
 * bind is the only way an instance is created.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_fragment_near_me, written for NearMeFragment: the views it reads.
 * groupErrorMessage holds the message and the button, so hiding it hides both.
 */
public final class CrFragmentNearMeBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which returns it as a LinearLayout rather than a
     * plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnFirstTime;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final CoordinatorLayout snackbarRoot;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final LinearLayout groupErrorMessage;

    @NonNull
    public final TextView tvMessage;

    /**
     * Stores bind's results positionally; bind must pass them in this order.
     */
    private CrFragmentNearMeBinding(@NonNull LinearLayout rootView, @NonNull Button btnFirstTime, @NonNull RecyclerView rvList, @NonNull CoordinatorLayout snackbarRoot,
            @NonNull ProgressBar pbLoading, @NonNull LinearLayout groupErrorMessage, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.btnFirstTime = btnFirstTime;
        this.rvList = rvList;
        this.snackbarRoot = snackbarRoot;
        this.pbLoading = pbLoading;
        this.groupErrorMessage = groupErrorMessage;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrFragmentNearMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is left unattached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrFragmentNearMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view. When attachToParent is true
        // the view is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.cr_fragment_near_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrFragmentNearMeBinding bind(@NonNull View rootView) {
        // Checks run in the constructor's argument order. If btn_first_time is present but rv_list
        // is absent, the exception names rv_list and the later views are never looked up. A view
        // of the wrong class under an id throws ClassCastException at its assignment instead.
        Button btnFirstTime = rootView.findViewById(R.id.btn_first_time);
        if (btnFirstTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_first_time));
        }
        RecyclerView rvList = rootView.findViewById(R.id.rv_list);
        if (rvList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_list));
        }
        CoordinatorLayout snackbarRoot = rootView.findViewById(R.id.snackbar_root);
        if (snackbarRoot == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.snackbar_root));
        }
        ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_loading));
        }
        LinearLayout groupErrorMessage = rootView.findViewById(R.id.group_error_message);
        if (groupErrorMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.group_error_message));
        }
        TextView tvMessage = rootView.findViewById(R.id.tv_message);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_message));
        }
        return new CrFragmentNearMeBinding((LinearLayout) rootView, btnFirstTime, rvList, snackbarRoot, pbLoading, groupErrorMessage, tvMessage);
    }
}
