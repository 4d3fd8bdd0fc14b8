/*
 * Wraps dialog_popup_message and keeps only its root LinearLayout, so bind does no child lookups
 * and cannot fail on a missing ID.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fido.mkb_mobile.R;

/**
 * Binding for dialog_popup_message, whose only view is its root LinearLayout.
 */
public final class DialogPopupMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogPopupMessageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_popup_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupMessageBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path. A null root is the only input this method
    // rejects itself; a root that is not a LinearLayout fails at the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogPopupMessageBinding((LinearLayout) rootView);
  }
}
