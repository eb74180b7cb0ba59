/*
 * Wraps four small layouts in one binding made of a root plus two child views, with layoutType
 * recording which class getRoot casts the root to. Each static factory looks up its required ids
 * one by one and keeps the current id in a local. When a lookup returns null, the thrown
 * NullPointerException names that id. Only when every id is found does the factory build the
 * binding with its fixed type code.
 */
package com.garlano.coreprovider.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordato.countryradios.base.customviews.ListingTypeView;
import com.tordato.radios.egypt.R;
import com.facebook.appevents.ml.i;
import com.google.android.material.imageview.ShapeableImageView;

public final class WidgetLayoutBinding implements ViewBinding {
    // Selects which layout this binding wraps.
    public final int layoutType;

    /**
     * Its class must match layoutType: RelativeLayout for 0, LinearLayout for 2, ConstraintLayout
     * for 3, CardView for 4.
     */
    public final ViewGroup rootView;

    public final View firstView;

    public final View secondView;

    @Override
    public final View getRoot() {
        // No factory here passes 1, and any value above 3 falls to the CardView cast; a root of
        // another class throws ClassCastException.
        switch (this.layoutType) {
            case 0:
                return (RelativeLayout) this.rootView;
            case 1:
                return (ListingTypeView) this.rootView;
            case 2:
                return (LinearLayout) this.rootView;
            case 3:
                return (ConstraintLayout) this.rootView;
            default:
                return (CardView) this.rootView;
        }
    }

    /**
     * Nothing checks that rootView's class fits layoutType, so a mismatch only shows later in
     * getRoot.
     */
    public WidgetLayoutBinding(ViewGroup rootView, View firstView, View secondView, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    public static WidgetLayoutBinding bindTextAndTimestamp(View view) {
        int id = R.id.tv_text;
        TextView textView = (TextView) i.l(id, view);
        if (textView != null) {
            id = R.id.tv_timestamp;
            TextView textView2 = (TextView) i.l(id, view);
            if (textView2 != null) {
                // The view itself must be a LinearLayout; that cast runs only after both ids are
                // found.
                return new WidgetLayoutBinding((LinearLayout) view, textView, textView2, 2);
            }
        }
        // getResourceName yields the full package:type/entry name. For example, with tv_text
        // present but tv_timestamp absent, the message reports tv_timestamp.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static WidgetLayoutBinding bindMinutesPicker(View view) {
        int id = R.id.minutes_label;
        TextView textView = (TextView) i.l(id, view);
        if (textView != null) {
            id = R.id.number;
            NumberPicker numberPicker = (NumberPicker) i.l(id, view);
            if (numberPicker != null) {
                return new WidgetLayoutBinding((ConstraintLayout) view, textView, numberPicker, 3);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static WidgetLayoutBinding inflateWebView(LayoutInflater inflater) {
        // Inflated with no parent; the ProgressBar becomes firstView and the WebView secondView.
        View inflate = inflater.inflate(R.layout.webview_consent_layout, (ViewGroup) null, false);
        int id = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) i.l(id, inflate);
        if (progressBar != null) {
            id = R.id.webview;
            WebView webView = (WebView) i.l(id, inflate);
            if (webView != null) {
                return new WidgetLayoutBinding((RelativeLayout) inflate, progressBar, webView, 0);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public static WidgetLayoutBinding inflateBestGridItem(LayoutInflater inflater, ViewGroup viewGroup) {
        // The parent supplies layout params, while attachToRoot false leaves adding the view to
        // the caller.
        View inflate = inflater.inflate(R.layout.v_best_grid_item, viewGroup, false);
        int id = R.id.cl_container;
        // cl_container must exist but is not kept in the binding.
        if (((ConstraintLayout) i.l(id, inflate)) != null) {
            id = R.id.iv_icon;
            ShapeableImageView shapeableImageView = (ShapeableImageView) i.l(id, inflate);
            if (shapeableImageView != null) {
                id = R.id.tv_title;
                TextView textView = (TextView) i.l(id, inflate);
                if (textView != null) {
                    return new WidgetLayoutBinding((CardView) inflate, shapeableImageView, textView, 4);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
