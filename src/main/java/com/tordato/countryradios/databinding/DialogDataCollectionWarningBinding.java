package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout dialog_data_collection_warning, written for DataCollectionWarningDialog
 * and foundation.a kind 29: the views they read.
 */
public final class DialogDataCollectionWarningBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final View loadingLayout;

    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button btnClose;

    @NonNull
    public final Button btnContinueGlobal;

    @NonNull
    public final Button btnConsentUsaYes;

    @NonNull
    public final Button btnConsentUsaNo;

    @NonNull
    public final Button btnConsentCaliforniaYes;

    @NonNull
    public final Button btnConsentCaliforniaNo;

    @NonNull
    public final Button btnConsentCaliforniaDoNotSellViewRights;

    @NonNull
    public final Button btnConsentCaliforniaNoticeAtCollection;

    private DialogDataCollectionWarningBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.contentView = (LinearLayout) views[0];
        this.loadingLayout = views[1];
        this.progressView = (ProgressBar) views[2];
        this.subtitle = (TextView) views[3];
        this.message = (TextView) views[4];
        this.btnClose = (Button) views[5];
        this.btnContinueGlobal = (Button) views[6];
        this.btnConsentUsaYes = (Button) views[7];
        this.btnConsentUsaNo = (Button) views[8];
        this.btnConsentCaliforniaYes = (Button) views[9];
        this.btnConsentCaliforniaNo = (Button) views[10];
        this.btnConsentCaliforniaDoNotSellViewRights = (Button) views[11];
        this.btnConsentCaliforniaNoticeAtCollection = (Button) views[12];
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDataCollectionWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDataCollectionWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_data_collection_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogDataCollectionWarningBinding bind(@NonNull View rootView) {
        int[] ids = {
                R.id.content_view,
                R.id.loading_layout,
                R.id.progress_view,
                R.id.subtitle,
                R.id.message,
                R.id.btn_close,
                R.id.btn_continue_global,
                R.id.btn_consent_usa_yes,
                R.id.btn_consent_usa_no,
                R.id.btn_consent_california_yes,
                R.id.btn_consent_california_no,
                R.id.btn_consent_california_do_not_sell_view_rights,
                R.id.btn_consent_california_notice_at_collection,
        };
        View[] views = new View[ids.length];
        for (int index = 0; index < ids.length; index++) {
            views[index] = rootView.findViewById(ids[index]);
            if (views[index] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[index]));
            }
        }
        return new DialogDataCollectionWarningBinding((FrameLayout) rootView, views);
    }
}
