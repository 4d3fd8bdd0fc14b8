/*
 * Binds the back_button layout, whose root LinearLayout is the only view exposed. Both rootView
 * and back end up holding that same root object, so no child lookup and no missing-id error can
 * occur.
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

public final class BackButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  private BackButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back) {
    this.rootView = rootView;
    this.back = back;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.back_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackButtonBinding bind(@NonNull View rootView) {
    // Checks for null explicitly because there is no id lookup here that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // back is not searched for by id. It is the root itself cast to LinearLayout, so a root of any
    // other type throws ClassCastException.
    LinearLayout back = (LinearLayout) rootView;

    return new BackButtonBinding((LinearLayout) rootView, back);
  }
}
