/*
 * Holds the root LinearLayout of the consent dialog layout and its three TextViews. inflate builds
 * the view tree and hands it to bind, which resolves each child by id and throws on the first one
 * that is absent. Callers then read the public fields.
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

public final class ConsentDialogBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView allowButton;

  @NonNull public final TextView denyButton;

  @NonNull public final TextView messageText;

  private ConsentDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView allowButton,
      @NonNull TextView denyButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.denyButton = denyButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching the root,
    // because attachment is done by the check below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.ixdatra_dialog_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A null result breaks out of this labeled block with id still holding the failed lookup. The
    // checks run allowButton, then denyButton, then messageText, so if denyButton and messageText
    // are both missing, only denyButton's id is reported.
    missingId: {
      id = R.id.buttonAllow;
      TextView allowButton = com.facebook.appevents.ml.i.l(id, rootView);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.buttonDeny;
      TextView denyButton = com.facebook.appevents.ml.i.l(id, rootView);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView messageText = com.facebook.appevents.ml.i.l(id, rootView);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // LinearLayout throws ClassCastException here.
      return new ConsentDialogBinding((LinearLayout) rootView, allowButton, denyButton,
          messageText);
    }
    // The numeric id is turned into its resource name so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
