/*
 * Wraps the choose_card_layout layout, which has no child views with ids, so the binding holds
 * only its ConstraintLayout root. inflate builds the tree, may add it to a parent, and returns the
 * result of bind.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import fido.mkb_mobile.R;

public final class ChooseCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ChooseCardLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCardLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null check bind performs; a null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ChooseCardLayoutBinding((ConstraintLayout) rootView);
  }
}
