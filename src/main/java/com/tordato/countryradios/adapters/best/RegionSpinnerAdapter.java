/*
 * Spinner adapter over RadioList items that inflates the given layout for both the closed spinner
 * and its dropdown rows, showing each list's name. The closed view shows the indicator icon and
 * drops its start padding, while dropdown rows hide the indicator. Item ids come from the
 * RadioList itself.
 */
package com.tordato.countryradios.adapters.best;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garlano.mytuner.dataprovider.db.objects.RadioList;
import com.tordato.radios.egypt.R;

public class RegionSpinnerAdapter extends ArrayAdapter<RadioList> {

    private final int mLayoutResource;

    public RegionSpinnerAdapter(Context context, int resource) {
        super(context, resource);
        mLayoutResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // A new view is inflated on every call, and convertView is not reused.
        View view = inflater.inflate(mLayoutResource, parent, false);
        view.findViewById(R.id.iv_indicator).setVisibility(View.VISIBLE);

        RadioList radioList = getItem(position);

        TextView tv = view.findViewById(R.id.tv_text);
        tv.setText(radioList.getName());
        // Only the start padding is set to 0; top, end and bottom keep the layout's values.
        view.setPaddingRelative(0, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(mLayoutResource, parent, false);
        view.findViewById(R.id.iv_indicator).setVisibility(View.GONE);

        RadioList radioList = getItem(position);

        TextView tv = view.findViewById(R.id.tv_text);
        tv.setText(radioList.getName());
        return view;
    }

    @Override
    public long getItemId(int position) {
        // For a position in range, the id is the RadioList's own id. Past the end, for example
        // position 0 on an empty adapter, it logs a message and returns -1.
        if (position < getCount()) {
            RadioList v = getItem(position);
            return v.getId();
        }
        Log.d(RegionSpinnerAdapter.class.toString(), "calling getItemId" + "() with an empty adapter");
        return -1;
    }
}
