/*
 * Contract for a fragment to react when the host passes on a back press.
 */
package com.tordato.countryradios.fragments.common;

public interface FragmentBackClickListener {
    void onBackPressed();
}
