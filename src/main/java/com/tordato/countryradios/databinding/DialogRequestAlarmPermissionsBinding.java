/*
 * Wraps the dialog layout's root and its alarm_cta button so callers reach both without repeated
 * lookups. Both inflate overloads inflate the layout and pass its root to bind, which finds the
 * button once and stores both references in this immutable holder.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout dialog_request_alarm_permissions, written for AlarmPermissionsDialogFragment: the views it reads.
 */
public final class DialogRequestAlarmPermissionsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button alarmCta;

    /**
     * Private so every instance comes through bind, which has already checked that the button
     * exists.
     */
    private DialogRequestAlarmPermissionsBinding(@NonNull LinearLayout rootView, @NonNull Button alarmCta) {
        this.rootView = rootView;
        this.alarmCta = alarmCta;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRequestAlarmPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRequestAlarmPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root afterwards, so bind always receives the
        // layout's own root; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.dialog_request_alarm_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static DialogRequestAlarmPermissionsBinding bind(@NonNull View rootView) {
        Button alarmCta = rootView.findViewById(R.id.alarm_cta);
        if (alarmCta == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.alarm_cta));
        }
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new DialogRequestAlarmPermissionsBinding((LinearLayout) rootView, alarmCta);
    }
}
