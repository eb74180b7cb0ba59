/*
 * Binds a section layout made of a title TextView and a containerRows LinearLayout, both under a
 * LinearLayout root. inflate builds the tree and passes it to bind, which finds both children or
 * throws naming the first one missing.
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

public final class ItemSectionBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout containerRows;

  @NonNull public final TextView titleText;

  private ItemSectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerRows, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.containerRows = containerRows;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only, and attaching happens in the check below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.ixdatra_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // containerRows is checked before textTitle, so if both are missing the message names
    // containerRows. If only the title is missing, id holds R.id.textTitle.
    missingId: {
      id = R.id.containerRows;
      LinearLayout containerRows = com.facebook.appevents.ml.i.l(id, rootView);
      if (containerRows == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView titleText = com.facebook.appevents.ml.i.l(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // Children are resolved first, and a root that is not a LinearLayout then throws
      // ClassCastException at this cast.
      return new ItemSectionBinding((LinearLayout) rootView, containerRows, titleText);
    }
    // The failing id is turned into a resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
