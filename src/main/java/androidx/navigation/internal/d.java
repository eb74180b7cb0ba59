/*
 * A ViewModel whose constructor accepts a saved-state argument but keeps nothing from it.
 */
package androidx.navigation.internal;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.y0;

import org.jetbrains.annotations.NotNull;

public final class d extends ViewModel {

  public d(@NotNull y0 savedState) {
  }
}
