/*
 * Binds the partner item layout, a LinearLayout with extras and id TextViews. inflate builds the
 * tree and passes it to bind, which finds both children or throws naming the first one missing.
 */
package com.ixdatra;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdatra.core.R;

public final class ItemPartnerBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView extrasText;

  @NonNull public final TextView idText;

  private ItemPartnerBinding(@NonNull LinearLayout rootView, @NonNull TextView extrasText,
      @NonNull TextView idText) {
    this.rootView = rootView;
    this.extrasText = extrasText;
    this.idText = idText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the root, and attachment happens below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.ixdatra_item_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPartnerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Extras is checked before id, so when both are missing only textExtras is reported. When only
    // textId is missing, id holds R.id.textId at the break.
    missingId: {
      id = R.id.textExtras;
      TextView extrasText = com.facebook.appevents.ml.i.l(id, rootView);
      if (extrasText == null) {
        break missingId;
      }

      id = R.id.textId;
      TextView idText = com.facebook.appevents.ml.i.l(id, rootView);
      if (idText == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed, and a non-LinearLayout root throws
      // ClassCastException.
      return new ItemPartnerBinding((LinearLayout) rootView, extrasText, idText);
    }
    // The numeric id is converted to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
