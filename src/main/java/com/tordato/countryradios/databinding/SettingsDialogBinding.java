/*
 * Covers two dialog layouts with one set of fields: kind 1 wraps a RelativeLayout, and kind 0
 * wraps the ScrollView of cr_fragment_buy_premium, which bind fills through checked lookups. Each
 * constructor assigns its widgets to the shared fields in its own order, so a field such as
 * firstView holds a Button in kind 1 and an ImageView in kind 0. The check-mark and price
 * accessors depend on the kind 0 layout, and getRoot casts the root by kind.
 */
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

import com.tordato.radios.egypt.R;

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
     * In kind 1, button4 to button6 land in firstView, secondView and thirdView, button7 in
     * firstText, and ll3 in fifthView; tv and tv2 fill secondText and thirdText.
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
        // Kind 0 casts to ScrollView and every other value to RelativeLayout; a mismatched root
        // throws ClassCastException.
        switch (this.rootKind) {
            case 0: {
                return (ScrollView) this.rootLayout;
            }
            default: {
                return (RelativeLayout) this.rootLayout;
            }
        }
    }


    public SettingsDialogBinding(ScrollView scrollView, Button button,
                                 ImageButton imageButton2, Button button2, Button button3,
                                 LinearLayout linearLayout, LinearLayout linearLayout2,
                                 ImageView imageView, ImageView imageView2, ProgressBar progressBar,
                                 TextView textView, TextView textView2, TextView textView3,
                                 TextView textView4, TextView textView5) {
        super();
        // Kind 0 puts ImageViews in firstView and secondView, which the check-mark accessors read,
        // and the ProgressBar in thirdView.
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

    /** The ScrollView kind's check marks and prices, as BuyPremiumDialogFragment reads them. */
    public ImageView getFirstCheckImage() {
        // Casts without checking the kind; on a kind 1 binding firstView holds a Button, so this
        // throws ClassCastException.
        return (ImageView) firstView;
    }

    public ImageView getSecondCheckImage() {
        // Same precondition as the first check image: only kind 0 stores an ImageView in
        // secondView.
        return (ImageView) secondView;
    }

    public TextView getFirstPriceText() {
        // Returns secondText without a kind check; under bind that is the tv_year_price view.
        return secondText;
    }

    public TextView getSecondPriceText() {
        // Likewise thirdText, which bind fills from tv_month_price.
        return thirdText;
    }

    /** Binds cr_fragment_buy_premium (the ScrollView kind); throws naming the first view it lacks. */
    public static SettingsDialogBinding bind(View rootView) {
        // Arguments are evaluated left to right, so the ScrollView cast runs first and the
        // fourteen lookups follow in argument order, from btn_buy to tv_month_label.
        return new SettingsDialogBinding((ScrollView) rootView, find(rootView, R.id.btn_buy),
                find(rootView, R.id.btn_close), find(rootView, R.id.btn_privacy), find(rootView, R.id.btn_terms),
                find(rootView, R.id.plan_year_container), find(rootView, R.id.plan_month_container),
                find(rootView, R.id.iv_year_check), find(rootView, R.id.iv_month_check), find(rootView, R.id.pb_loading),
                find(rootView, R.id.tv_year_price), find(rootView, R.id.tv_month_price), find(rootView, R.id.tv_title),
                find(rootView, R.id.tv_year_label), find(rootView, R.id.tv_month_label));
    }

    /**
     * T is inferred from the constructor parameter at each call site, and the cast to T is
     * unchecked inside this method; a view of the wrong type therefore fails with
     * ClassCastException at the caller, not with this message.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
