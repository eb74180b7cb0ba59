/*
 * Holds typed references to the alarm layout's root FrameLayout and its seven child views. They
 * are found by id once, in bind, and kept in final fields. The caller inflates the layout itself
 * and passes its root to bind.
 */
package com.garlano.itunerlib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garlano.itunerlib.R;

/**
 * View binding of the alarm screen (layout activity_alarm), written for AlarmActivity: the views
 * it fills and the three buttons it listens to.
 */
public final class AlarmDialogBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView actionImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final Button neutralButton;

    @NonNull
    public final Button negativeButton;

    /**
     * Private, so bind is the only way to build one.
     */
    private AlarmDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionImage,
            @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull Button positiveButton, @NonNull Button neutralButton, @NonNull Button negativeButton) {
        this.rootView = rootView;
        this.actionImage = actionImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.positiveButton = positiveButton;
        this.neutralButton = neutralButton;
        this.negativeButton = negativeButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same view that was passed to bind, so the caller can set it as the screen's
        // content.
        return rootView;
    }

    @NonNull
    public static AlarmDialogBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the root is not a FrameLayout. findViewById
        // searches the whole tree below the root, so a view may sit at any depth.
        return new AlarmDialogBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.action_image), rootView.findViewById(R.id.icon_image),
                rootView.findViewById(R.id.title_text), rootView.findViewById(R.id.subtitle_text),
                rootView.findViewById(R.id.positive_button), rootView.findViewById(R.id.neutral_button),
                rootView.findViewById(R.id.negative_button));
    }
}
