/*
 * Binds the views of the activity_not_gdpr_consent layout into typed public fields: the two
 * inflate overloads build the view tree and hand it to bind, which looks up each required child by
 * ID and fills the immutable holder through the private constructor. Lookups run in a fixed order,
 * and the first one that comes back null stops binding with an exception naming that ID, so a
 * returned binding always has every field set. The root must be a FrameLayout, since bind casts it
 * without checking.
 */
package com.garlano.coreprovider.ads.databinding;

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

import com.garlano.coreprovider.ads.R;
import com.tappx.a.f3;

public final class ActivityNotGdprConsentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnConsentNo;

    @NonNull
    public final Button btnConsentYes;

    @NonNull
    public final LinearLayout crConsentButtonsContainer;

    @NonNull
    public final LinearLayout crConsentLayout;

    @NonNull
    public final ProgressBar pbConsentLoading;

    @NonNull
    public final TextView tvMessageFirst;

    @NonNull
    public final TextView tvMessageLink;

    @NonNull
    public final TextView tvMessageSecond;

    @NonNull
    public final TextView tvMessageThird;

    @NonNull
    public final TextView tvTitle;

    private ActivityNotGdprConsentBinding(@NonNull FrameLayout rootView, @NonNull Button btnConsentNo,
            @NonNull Button btnConsentYes, @NonNull LinearLayout crConsentButtonsContainer,
            @NonNull LinearLayout crConsentLayout, @NonNull ProgressBar pbConsentLoading,
            @NonNull TextView tvMessageFirst, @NonNull TextView tvMessageLink, @NonNull TextView tvMessageSecond,
            @NonNull TextView tvMessageThird, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnConsentNo = btnConsentNo;
        this.btnConsentYes = btnConsentYes;
        this.crConsentButtonsContainer = crConsentButtonsContainer;
        this.crConsentLayout = crConsentLayout;
        this.pbConsentLoading = pbConsentLoading;
        this.tvMessageFirst = tvMessageFirst;
        this.tvMessageLink = tvMessageLink;
        this.tvMessageSecond = tvMessageSecond;
        this.tvMessageThird = tvMessageThird;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull

    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull

    public static ActivityNotGdprConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull

    public static ActivityNotGdprConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable  ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so inflate returns the inflated root rather than the
        // parent; the parent is still passed so the root's layout params are resolved against it,
        // and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_not_gdpr_consent, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull

    public static ActivityNotGdprConsentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each null lookup breaks out of this labelled block to the exception below; the return at
        // its end is reached only when all ten views were found.
        missingId: {
            id = R.id.btn_consent_no;
            Button btnConsentNo = f3.findChildViewById(id, rootView);
            if (btnConsentNo == null) {
                break missingId;
            }

            id = R.id.btn_consent_yes;
            Button btnConsentYes = f3.findChildViewById(id, rootView);
            if (btnConsentYes == null) {
                break missingId;
            }

            id = R.id.cr_consent_buttons_container;
            LinearLayout crConsentButtonsContainer = f3.findChildViewById(id, rootView);
            if (crConsentButtonsContainer == null) {
                break missingId;
            }

            id = R.id.cr_consent_layout;
            LinearLayout crConsentLayout = f3.findChildViewById(id, rootView);
            if (crConsentLayout == null) {
                break missingId;
            }

            id = R.id.pb_consent_loading;
            ProgressBar pbConsentLoading = f3.findChildViewById(id, rootView);
            if (pbConsentLoading == null) {
                break missingId;
            }

            id = R.id.tv_message_first;
            TextView tvMessageFirst = f3.findChildViewById(id, rootView);
            if (tvMessageFirst == null) {
                break missingId;
            }

            id = R.id.tv_message_link;
            TextView tvMessageLink = f3.findChildViewById(id, rootView);
            if (tvMessageLink == null) {
                break missingId;
            }

            id = R.id.tv_message_second;
            TextView tvMessageSecond = f3.findChildViewById(id, rootView);
            if (tvMessageSecond == null) {
                break missingId;
            }

            id = R.id.tv_message_third;
            TextView tvMessageThird = f3.findChildViewById(id, rootView);
            if (tvMessageThird == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = f3.findChildViewById(id, rootView);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // FrameLayout.
            return new ActivityNotGdprConsentBinding((FrameLayout) rootView, btnConsentNo, btnConsentYes,
                    crConsentButtonsContainer, crConsentLayout, pbConsentLoading, tvMessageFirst, tvMessageLink,
                    tvMessageSecond, tvMessageThird, tvTitle);
        }
        // For example, if the tv_title lookup returns null, id still equals R.id.tv_title and the
        // message carries its full resource name; getResourceName throws
        // Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
