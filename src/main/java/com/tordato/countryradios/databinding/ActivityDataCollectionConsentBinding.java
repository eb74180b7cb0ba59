/*
 * Turns a layout into a holder of typed views. inflate builds the tree without attaching it, adds
 * the root to the parent when asked, then calls bind. bind looks up every id in turn, fails on the
 * first absent one, and hands the found views to the private constructor as one array. getRoot
 * gives back the top FrameLayout.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout activity_data_collection_consent, written for DataCollectionConsentActivity:
 * the views it reads.
 */
public final class ActivityDataCollectionConsentBinding implements ViewBinding {

    /**
     * Kept private; callers reach it only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout crConsentLayout;

    @NonNull
    public final ImageView ivAppIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvMessageFirst;

    @NonNull
    public final TextView tvMessageSecond;

    @NonNull
    public final TextView tvMessageThird;

    @NonNull
    public final TextView tvMessageLink;

    @NonNull
    public final LinearLayout crConsentButtonsContainerGlobal;

    @NonNull
    public final Button btnConsentNo;

    @NonNull
    public final Button btnConsentYes;

    @NonNull
    public final LinearLayout crConsentButtonsContainerCalifornia;

    @NonNull
    public final Button btnConsentCaliforniaYes;

    @NonNull
    public final Button btnConsentCaliforniaNo;

    @NonNull
    public final Button btnConsentCaliforniaDoNotSellViewRights;

    @NonNull
    public final Button btnConsentCaliforniaNoticeAtCollection;

    @NonNull
    public final ProgressBar pbConsentLoading;

    /**
     * The array's order is the order of the ids array in bind: index 8 is btn_consent_no and 9 is
     * btn_consent_yes. Moving an id there without moving its index here gives a field the wrong
     * view or throws ClassCastException.
     */
    private ActivityDataCollectionConsentBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.crConsentLayout = (LinearLayout) views[0];
        this.ivAppIcon = (ImageView) views[1];
        this.tvTitle = (TextView) views[2];
        this.tvMessageFirst = (TextView) views[3];
        this.tvMessageSecond = (TextView) views[4];
        this.tvMessageThird = (TextView) views[5];
        this.tvMessageLink = (TextView) views[6];
        this.crConsentButtonsContainerGlobal = (LinearLayout) views[7];
        this.btnConsentNo = (Button) views[8];
        this.btnConsentYes = (Button) views[9];
        this.crConsentButtonsContainerCalifornia = (LinearLayout) views[10];
        this.btnConsentCaliforniaYes = (Button) views[11];
        this.btnConsentCaliforniaNo = (Button) views[12];
        this.btnConsentCaliforniaDoNotSellViewRights = (Button) views[13];
        this.btnConsentCaliforniaNoticeAtCollection = (Button) views[14];
        // Index 15, the last of the sixteen ids, is the progress bar.
        this.pbConsentLoading = (ProgressBar) views[15];
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDataCollectionConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDataCollectionConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false still lets the inflater build the root's layout params
        // from it. Adding the root by hand below attaches it only when asked.
        View root = inflater.inflate(R.layout.activity_data_collection_consent, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static ActivityDataCollectionConsentBinding bind(@NonNull View rootView) {
        int[] ids = {
                R.id.cr_consent_layout,
                R.id.iv_app_icon,
                R.id.tv_title,
                R.id.tv_message_first,
                R.id.tv_message_second,
                R.id.tv_message_third,
                R.id.tv_message_link,
                R.id.cr_consent_buttons_container_global,
                R.id.btn_consent_no,
                R.id.btn_consent_yes,
                R.id.cr_consent_buttons_container_california,
                R.id.btn_consent_california_yes,
                R.id.btn_consent_california_no,
                R.id.btn_consent_california_do_not_sell_view_rights,
                R.id.btn_consent_california_notice_at_collection,
                R.id.pb_consent_loading,
        };
        // One slot per id, filled in the order of ids.
        View[] views = new View[ids.length];
        for (int index = 0; index < ids.length; index++) {
            views[index] = rootView.findViewById(ids[index]);
            if (views[index] == null) {
                // getResourceName gives the id in package:type/entry form, so the message names
                // the exact absent view. The loop stops here, so of two absent views only the
                // earlier one in ids is reported.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[index]));
            }
        }
        // The cast requires the layout's root to be a FrameLayout; any other root throws
        // ClassCastException.
        return new ActivityDataCollectionConsentBinding((FrameLayout) rootView, views);
    }
}
