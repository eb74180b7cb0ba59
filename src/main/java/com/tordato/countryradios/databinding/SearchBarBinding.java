/*
 * Serves several layouts through one class. rootKind decides which cast getRoot applies to
 * rootLayout, and kind 4 returns searchButtonsWrapper instead. bind checks the search bar views
 * and always produces kind 1, while the constructors accept any kind without checks.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;

public final class SearchBarBinding implements ViewBinding {

    public final int rootKind;
    public final View rootLayout;
    public final View searchButtonsWrapper;

    public static SearchBarBinding bind(View itemView) {
        // et_search and ib_search are only checked for presence and are not kept. The exception
        // names the first of the three IDs that is absent, e.g. search_buttons_wrapper when the
        // first two exist.
        int missingId = R.id.et_search;
        if ((TextView) com.facebook.appevents.ml.i.l(R.id.et_search, itemView) != null) {
            missingId = R.id.ib_search;
            if ((ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_search, itemView) != null) {
                missingId = R.id.search_buttons_wrapper;
                FrameLayout wrapper = (FrameLayout) com.facebook.appevents.ml.i.l(R.id.search_buttons_wrapper, itemView);
                if (wrapper != null) {
                    // Argument order is kind, wrapper, root: the FrameLayout goes to
                    // searchButtonsWrapper, and itemView, cast to RelativeLayout, becomes
                    // rootLayout; a root of another type throws ClassCastException.
                    return new SearchBarBinding(1,
                            wrapper,
                            (RelativeLayout) itemView);
                }
            }
        }

        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final View getRoot() {
        // The kind must match the stored root's type, or the cast throws ClassCastException; any
        // kind outside 0 to 4 is treated like 3.
        switch (this.rootKind) {
            case 0: {
                return (LinearLayout) this.rootLayout;
            }
            case 1: {
                View rel = this.rootLayout;

                return (RelativeLayout) rel;
            }
            case 2: {
                return (CardView) this.rootLayout;
            }
            case 3: {
                return (ConstraintLayout) this.rootLayout;
            }
            case 4: {
                return (FrameLayout) this.searchButtonsWrapper;
            }
            default: {
                return (ConstraintLayout) this.rootLayout;
            }
        }
    }


    public SearchBarBinding(int kind,
                            View frameLayout,
                            ViewGroup relativeLayout) {
        super();
        this.rootKind = kind;
        this.rootLayout = relativeLayout;
        this.searchButtonsWrapper = frameLayout;
    }


    /**
     * In kind 4 the ImageView is kept in rootLayout, but getRoot returns the FrameLayout.
     */
    public SearchBarBinding(FrameLayout frameLayout, ImageView imageView) {
        super();
        rootKind = 4;
        this.searchButtonsWrapper = frameLayout;
        this.rootLayout = imageView;
    }
}
