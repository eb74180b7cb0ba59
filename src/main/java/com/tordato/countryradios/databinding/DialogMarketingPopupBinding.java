/*
 * Binds the marketing popup dialog: a title, a subtitle, a grid list and two buttons, under a
 * LinearLayout root. bind looks up the five children in a loop over an id array and stops with
 * NullPointerException at the first one that is missing. The constructor then casts each array
 * slot into its field by fixed index. That shared index order is the contract between the two
 * methods.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout dialog_marketing_popup, written for MarketingPopupDialogFragment: the views
 * it reads.
 */
public final class DialogMarketingPopupBinding implements ViewBinding {

    /**
     * The private root, returned by getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final RecyclerView rvGrid;

    @NonNull
    public final Button btnAction;

    @NonNull
    public final Button btnClose;

    /**
     * The indices follow the order of ids in bind: 0 is tv_title and 4 is btn_close. A view of the
     * wrong type at any index throws ClassCastException here.
     */
    private DialogMarketingPopupBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.tvTitle = (TextView) views[0];
        this.tvSubtitle = (TextView) views[1];
        this.rvGrid = (RecyclerView) views[2];
        this.btnAction = (Button) views[3];
        this.btnClose = (Button) views[4];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMarketingPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_ attributes have no container and are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarketingPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params. Attaching by hand needs attachToParent true and a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_marketing_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogMarketingPopupBinding bind(@NonNull View rootView) {
        // The entry order must match the constructor's indices. Inserting an id here without
        // shifting those indices would put views in the wrong fields.
        int[] ids = {
                R.id.tv_title,
                R.id.tv_subtitle,
                R.id.rv_grid,
                R.id.btn_action,
                R.id.btn_close,
        };
        // Sized from ids, so the array always has one slot per id looked up.
        View[] views = new View[ids.length];
        for (int index = 0; index < ids.length; index++) {
            views[index] = rootView.findViewById(ids[index]);
            if (views[index] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[index]));
            }
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new DialogMarketingPopupBinding((LinearLayout) rootView, views);
    }
}
