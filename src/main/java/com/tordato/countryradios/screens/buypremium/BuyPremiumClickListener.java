/*
 * Serves four click actions from one listener, chosen by actionType at construction. Values 0 and
 * 1 store plan 1 or 2 in fragment.selectedPlan and refresh the plan views, 2 hands the fragment's
 * activity to x.C, and any other value opens an alert dialog whose WebView loads a terms page with
 * JavaScript on.
 */
package com.tordato.countryradios.screens.buypremium;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.garlano.coreprovider.ads.databinding.WidgetLayoutBinding;
import com.garlano.coreprovider.ads.notgdpr.NotGdprDialogListener;
import com.garlano.coreprovider.ads.notgdpr.NotGdprWebViewClient;
import com.tordato.countryradios.databinding.SettingsDialogBinding;
import com.tordato.radios.egypt.R;
import com.facebook.appevents.x;

public final class BuyPremiumClickListener implements View.OnClickListener {
    public final int actionType;
    public final BuyPremiumDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                final BuyPremiumDialogFragment fragment = this.fragment;
                fragment.selectedPlan = 1;
                SettingsDialogBinding binding = fragment.binding;
                // If binding is null, the selected plan is still stored; only updatePlanViews is
                // skipped.
                if (binding != null) {
                    fragment.updatePlanViews(binding);
                }

                return;
            }
            case 1: {
                final BuyPremiumDialogFragment fragment = this.fragment;
                fragment.selectedPlan = 2;
                SettingsDialogBinding binding = fragment.binding;
                if (binding != null) {
                    fragment.updatePlanViews(binding);
                }

                return;
            }
            case 2:
                x.C(fragment.requireActivity());
                return;
            // Reached for any actionType other than 0, 1 or 2, for example 3.
            default: {
                Activity activity = fragment.requireActivity();

                try {
                    WidgetLayoutBinding binding = WidgetLayoutBinding.inflateWebView(activity.getLayoutInflater());
                    WebView webView = (WebView) binding.secondView;
                    webView.setWebViewClient(new NotGdprWebViewClient(binding, 2));
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadUrl("https://www.radio-app.example/mobile/terms/");
                    // The dialog shows the inflated root layout and a single negative OK button
                    // handled by NotGdprDialogListener(0).
                    AlertDialog dialog = (new AlertDialog.Builder(activity)).setView(((RelativeLayout) binding.rootView)).setNegativeButton(android.R.string.ok, new NotGdprDialogListener(0)).show();
                    // -2 is DialogInterface.BUTTON_NEGATIVE, the OK button set above. It is
                    // fetched after show() because an AlertDialog's buttons exist only once it is
                    // shown.
                    Button button = dialog.getButton(-2);
                    button.setBackgroundResource(R.drawable.legacy_ripple_consent_close);
                    button.setTextColor(ContextCompat.getColor(dialog.getContext(), R.color.legacy_consent_cta_text));
                } catch (Exception e) {
                    timber.log.e.a.getClass();
                }

                return;
            }
        }
    }

    /**
     * Arguments come fragment first, then actionType, the reverse of the field order.
     */
    public BuyPremiumClickListener(final BuyPremiumDialogFragment fragment, final int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }
}
