package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_fragment_stations, written for the other version's StationsFragment:
 * the views it reads.
 */
public final class CrFragmentStationsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MainActivityDynamicHeader dynamicHeader;

    @NonNull
    public final Spinner regionSpinner;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final RecyclerView rvRadiosList;

    private CrFragmentStationsBinding(@NonNull LinearLayout rootView, @NonNull MainActivityDynamicHeader dynamicHeader, @NonNull Spinner regionSpinner, @NonNull ProgressBar pbLoading, @NonNull TextView tvEmpty, @NonNull RecyclerView rvRadiosList) {
        this.rootView = rootView;
        this.dynamicHeader = dynamicHeader;
        this.regionSpinner = regionSpinner;
        this.pbLoading = pbLoading;
        this.tvEmpty = tvEmpty;
        this.rvRadiosList = rvRadiosList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrFragmentStationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cr_fragment_stations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrFragmentStationsBinding bind(@NonNull View rootView) {
        int id = R.id.dynamic_header;
        MainActivityDynamicHeader dynamicHeader = rootView.findViewById(id);
        if (dynamicHeader != null) {
            id = R.id.region_spinner;
            Spinner regionSpinner = rootView.findViewById(id);
            if (regionSpinner != null) {
                id = R.id.pb_loading;
                ProgressBar pbLoading = rootView.findViewById(id);
                if (pbLoading != null) {
                    id = R.id.tv_empty;
                    TextView tvEmpty = rootView.findViewById(id);
                    if (tvEmpty != null) {
                        id = R.id.rv_radios_list;
                        RecyclerView rvRadiosList = rootView.findViewById(id);
                        if (rvRadiosList != null) {
                            return new CrFragmentStationsBinding((LinearLayout) rootView, dynamicHeader, regionSpinner, pbLoading, tvEmpty, rvRadiosList);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
