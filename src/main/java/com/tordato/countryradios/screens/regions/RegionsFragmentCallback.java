/*
 * No-argument callback whose effect depends on kind. Kind 0 clears the fragment's adapter field,
 * and any other value sets the fragment's isViewActive to false; it returns Unit in both cases.
 */
package com.tordato.countryradios.screens.regions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegionsFragmentCallback implements Function0 {
  public final int kind;
  public final RegionsListFragment fragment;

  public RegionsFragmentCallback(RegionsListFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public Object invoke() {
    switch (this.kind) {
      case 0:
        this.fragment.adapter = null;
        break;
      default:
        this.fragment.isViewActive = false;
        break;
    }
    return Unit.INSTANCE;
  }
}
