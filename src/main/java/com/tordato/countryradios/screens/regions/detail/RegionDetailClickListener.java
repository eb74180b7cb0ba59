/*
 * Click handler for the region detail screen whose effect depends on kind. Kind 0 calls navigateUp
 * on the object returned by b.i(fragment). Any other value calls navigate on that object with
 * action_to_searchFragment and null for both remaining arguments.
 */
package com.tordato.countryradios.screens.regions.detail;

import android.view.View;

import com.tordato.radios.egypt.R;

import kotlin.reflect.KProperty;

public final class RegionDetailClickListener implements View.OnClickListener {
  public final int kind;
  public final RegionDetailFragment fragment;

  public RegionDetailClickListener(RegionDetailFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    int kind = this.kind;
    RegionDetailFragment fragment = this.fragment;
    switch (kind) {
      case 0:
        {
          KProperty[] properties = RegionDetailFragment.delegatedProperties;
          androidx.media3.common.audio.b.i(fragment).navigateUp();
          return;
        }
      default:
        {
          KProperty[] properties = RegionDetailFragment.delegatedProperties;
          androidx.media3.common.audio.b.i(fragment).navigate(R.id.action_to_searchFragment, null, null);
          return;
        }
    }
  }
}
