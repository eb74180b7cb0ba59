/*
 * Binds the adapter item layout, a LinearLayout holding name, status and version TextViews.
 * inflate builds the tree and passes it to bind, which resolves all three children or throws
 * naming the first one missing.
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

public final class ItemAdapterBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView nameText;

  @NonNull public final TextView statusText;

  @NonNull public final TextView versionText;

  private ItemAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText,
      @NonNull TextView statusText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.statusText = statusText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists, so callers must always state the parent and whether to
   * attach.
   */
  @NonNull
  public static ItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attachment is deferred to the check below.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.ixdatra_item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Checks run name, then status, then version. If status and version are both missing, only
    // status's id is reported, because break leaves the block at the first null.
    missingId: {
      id = R.id.textName;
      TextView nameText = com.facebook.appevents.ml.i.l(id, rootView);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView statusText = com.facebook.appevents.ml.i.l(id, rootView);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView versionText = com.facebook.appevents.ml.i.l(id, rootView);
      if (versionText == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a missing child is reported before a wrong root type,
      // which throws ClassCastException.
      return new ItemAdapterBinding((LinearLayout) rootView, nameText, statusText, versionText);
    }
    // The id left over from the failed step is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
