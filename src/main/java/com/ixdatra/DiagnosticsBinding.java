/*
 * Binds the diagnostics layout, whose root is a ScrollView wrapping one LinearLayout container.
 * inflate creates the tree and passes it to bind, which requires the container and throws if it is
 * absent.
 */
package com.ixdatra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdatra.core.R;

public final class DiagnosticsBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final ScrollView rootView;

  @NonNull public final LinearLayout container;

  private DiagnosticsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiagnosticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only, and attachment happens in the check
    // below. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ixdatra_activity_diagnostics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiagnosticsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // There is one required child, so the container's id is the only one the throw below can
    // report.
    missingId: {
      id = R.id.container;
      LinearLayout container = com.facebook.appevents.ml.i.l(id, rootView);
      if (container == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException, after the
      // container has been found.
      return new DiagnosticsBinding((ScrollView) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
