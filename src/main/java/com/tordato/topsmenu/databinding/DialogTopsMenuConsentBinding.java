/*
 * Gives typed access to the views of dialog_tops_menu_consent. inflate inflates the layout and
 * hands the root to bind, which looks up the title, message and continue button by id and throws
 * if one is missing. The private constructor then casts the found views in that order.
 */
package com.tordato.topsmenu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout dialog_tops_menu_consent, written for TopsMenuConsentDialog: the views it
 * reads.
 */
public final class DialogTopsMenuConsentBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button btnContinue;

    /**
     * The views array is in bind's id order: index 0 is title, 1 is message, 2 is btn_continue.
     */
    private DialogTopsMenuConsentBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.title = (TextView) views[0];
        this.message = (TextView) views[1];
        this.btnContinue = (Button) views[2];
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root gets no layout params from a container and is not attached.
     */
    @NonNull
    public static DialogTopsMenuConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTopsMenuConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that parent only supplies layout params; the root
        // is added by hand below, and a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.dialog_tops_menu_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogTopsMenuConsentBinding bind(@NonNull View rootView) {
        int[] ids = {
                R.id.title,
                R.id.message,
                R.id.btn_continue,
        };
        View[] views = new View[ids.length];
        for (int index = 0; index < ids.length; index++) {
            views[index] = rootView.findViewById(ids[index]);
            if (views[index] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[index]));
            }
        }
        // A layout root that is not a LinearLayout fails here with ClassCastException.
        return new DialogTopsMenuConsentBinding((LinearLayout) rootView, views);
    }
}
