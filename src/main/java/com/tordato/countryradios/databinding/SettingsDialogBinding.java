package com.tordato.countryradios.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Serves a RelativeLayout-rooted layout (kind 1) and a ScrollView-rooted one (kind 0). Slots that
 * hold different widgets in the two layouts are typed as View.
 */
public final class SettingsDialogBinding implements ViewBinding {
    public final int rootKind;
    public final ViewGroup rootLayout;
    public final ImageButton closeButton;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final TextView firstText;
    public final View fourthView;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;
    public final View fifthView;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * button4 to button6 fill firstView to thirdView. button7 goes into firstText, which compiles
     * because Button extends TextView.
     */
    public SettingsDialogBinding(RelativeLayout relativeLayout,
                            ImageButton imageButton,
                            Button button,
                            Button button2,
                            Button button3,
                            Button button4,
                            Button button5,
                            Button button6,
                            Button button7,
                            FrameLayout fl,
                            LinearLayout ll,
                            LinearLayout ll2,
                            LinearLayout ll3,
                            TextView tv,
                            TextView tv2,
                            TextView tv3) {
        super();

        this.rootKind = 1;
        this.rootLayout = relativeLayout;
        this.closeButton = imageButton;
        this.firstButton = button;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.firstView = button4;
        this.secondView = button5;
        this.thirdView = button6;
        this.firstText = button7;
        this.fourthView = fl;
        this.firstContainer = ll;
        this.secondContainer = ll2;
        this.fifthView = ll3;
        this.secondText = tv;
        this.thirdText = tv2;
    }


    @Override
    public final View getRoot() {
        // Only 0 gives ScrollView. Every other value is cast to RelativeLayout.
        switch (this.rootKind) {
            case 0: {
                return (ScrollView) this.rootLayout;
            }
            default: {
                return (RelativeLayout) this.rootLayout;
            }
        }
    }


    /**
     * Under this kind firstView to thirdView hold two ImageViews and a ProgressBar, while
     * fourthView and fifthView hold TextViews. Casts on these fields must follow rootKind.
     */
    public SettingsDialogBinding(ScrollView scrollView, Button button,
                                 ImageButton imageButton2, Button button2, Button button3,
                                 LinearLayout linearLayout, LinearLayout linearLayout2,
                                 ImageView imageView, ImageView imageView2, ProgressBar progressBar,
                                 TextView textView, TextView textView2, TextView textView3,
                                 TextView textView4, TextView textView5) {
        super();
        this.rootKind = 0;
        this.rootLayout = scrollView;
        this.firstButton = button;
        this.closeButton = imageButton2;
        this.secondButton = button2;
        this.thirdButton = button3;
        this.firstContainer = linearLayout;
        this.secondContainer = linearLayout2;
        this.firstView = imageView;
        this.secondView = imageView2;
        this.thirdView = progressBar;
        this.secondText = textView;
        this.thirdText = textView2;
        this.firstText = textView3;
        this.fourthView = textView4;
        this.fifthView = textView5;
    }
}
