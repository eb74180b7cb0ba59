/*
 * Binds one of three inflated ad layouts to a shared set of view fields, so callers reach the same
 * slots whichever layout they hold. Each constructor records its form in layoutType and puts that
 * layout's widgets into the common fields. The fields are typed broadly because a slot holds a
 * different widget class in each form. getRoot reads layoutType to pick the root, and inflate
 * builds the FrameLayout form from ads_layout by id lookups.
 */
package com.garlano.coreprovider.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.garlano.coreprovider.ads.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AdsLayoutBinding implements ViewBinding {
    // Selects which of the three layouts this binding wraps.
    public final int layoutType;

    /**
     * FrameLayout in forms 0 and 1 and RelativeLayout in form 2; in form 1 getRoot returns
     * contentLayout instead.
     */
    public final ViewGroup rootLayout;

    public final View actionButton;

    /**
     * Button in form 0, LottieAnimationView in form 1, SwitchCompat in form 2.
     */
    public final View secondaryButton;

    public final LinearLayout contentLayout;

    public final View firstToggle;

    public final View secondToggle;

    /**
     * TextView in forms 0 and 1; in form 2 it is a ToggleButton, which still fits the TextView
     * type.
     */
    public final TextView titleText;

    public final TextView subtitleText;

    public final View thirdToggle;

    public final View fourthToggle;

    /**
     * TextView in form 0, ShapeableImageView in form 1, ToggleButton in form 2.
     */
    public final View iconView;

    @Override
    public final View getRoot() {
        switch (this.layoutType) {
            case 0: {
                return (FrameLayout)(ViewGroup)this.rootLayout;
            }
            case 1: {
                // Form 1 returns its LinearLayout as the root, not the FrameLayout stored in
                // rootLayout.
                return this.contentLayout;
            }
        }
        // Every layoutType other than 0 or 1 lands here, so a form whose rootLayout is not a
        // RelativeLayout would throw ClassCastException.
        return (RelativeLayout)(ViewGroup)this.rootLayout;
    }

    public AdsLayoutBinding(LinearLayout linearLayout, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, FrameLayout frameLayout, ImageButton imageButton, ImageButton imageButton2, ImageButton imageButton3, ImageButton imageButton4, ImageButton imageButton5, ShapeableImageView shapeableImageView, TextView textView, TextView textView2) {
        this.layoutType = 1;
        this.contentLayout = linearLayout;
        this.actionButton = lottieAnimationView;
        this.secondaryButton = lottieAnimationView2;
        this.rootLayout = frameLayout;
        this.firstToggle = imageButton;
        this.secondToggle = imageButton2;
        this.thirdToggle = imageButton3;
        this.fourthToggle = imageButton4;
        this.iconView = shapeableImageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    public AdsLayoutBinding(FrameLayout frameLayout, Button button, Button button2, LinearLayout linearLayout, ImageView imageView, ProgressBar progressBar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.layoutType = 0;
        this.rootLayout = frameLayout;
        this.actionButton = button;
        this.secondaryButton = button2;
        this.contentLayout = linearLayout;
        this.firstToggle = imageView;
        this.secondToggle = progressBar;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.thirdToggle = textView3;
        this.fourthToggle = textView4;
        this.iconView = textView5;
    }

    public AdsLayoutBinding(RelativeLayout relativeLayout, SwitchCompat switchCompat, Button button, ToggleButton toggleButton, ToggleButton toggleButton2, ToggleButton toggleButton3, ToggleButton toggleButton4, ToggleButton toggleButton5, ToggleButton toggleButton6, ToggleButton toggleButton7, LinearLayout linearLayout) {
        this.layoutType = 2;
        this.rootLayout = relativeLayout;
        this.secondaryButton = switchCompat;
        this.actionButton = button;
        this.firstToggle = toggleButton;
        this.secondToggle = toggleButton2;
        this.titleText = toggleButton3;
        this.subtitleText = toggleButton4;
        this.thirdToggle = toggleButton5;
        this.fourthToggle = toggleButton6;
        this.iconView = toggleButton7;
        this.contentLayout = linearLayout;
    }

    /**
     * Inflates the non-GDPR consent screen (ads_layout) into the FrameLayout form of this binding.
     */
    public static AdsLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout params are not generated against any container, and
        // the cast requires ads_layout's top view to be a FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.ads_layout, null, false);
        // The FrameLayout first argument selects the form-0 constructor. Each findViewById result
        // is inferred as that constructor's parameter type, so a widget of another class throws
        // ClassCastException. Nothing here checks the results, so an absent id leaves its field
        // null.
        return new AdsLayoutBinding(root, root.findViewById(R.id.action_button), root.findViewById(R.id.secondary_button),
                root.findViewById(R.id.content_layout), root.findViewById(R.id.first_toggle),
                root.findViewById(R.id.second_toggle), root.findViewById(R.id.title_text),
                root.findViewById(R.id.subtitle_text), root.findViewById(R.id.third_toggle),
                root.findViewById(R.id.fourth_toggle), root.findViewById(R.id.icon_view));
    }
}
