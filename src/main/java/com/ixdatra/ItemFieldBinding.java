/*
 * Binds a label/value row layout made of a LinearLayout with two TextViews. inflate builds the row
 * and passes it to bind, which finds both children or throws naming the missing one.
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

public final class ItemFieldBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView labelText;

  @NonNull public final TextView valueText;

  private ItemFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the check below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.ixdatra_item_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFieldBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // For example, if textLabel exists but textValue does not, the break fires with id set to
    // R.id.textValue, and the message names that view.
    missingId: {
      id = R.id.textLabel;
      TextView labelText = com.facebook.appevents.ml.i.l(id, rootView);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView valueText = com.facebook.appevents.ml.i.l(id, rootView);
      if (valueText == null) {
        break missingId;
      }

      // Both children are resolved before the cast, and a root that is not a LinearLayout then
      // throws ClassCastException.
      return new ItemFieldBinding((LinearLayout) rootView, labelText, valueText);
    }
    // The name comes from the root's resources, so the id must belong to them or the lookup itself
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
