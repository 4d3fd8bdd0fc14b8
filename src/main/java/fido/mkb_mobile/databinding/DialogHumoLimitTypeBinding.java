/*
 * Holds typed references to an inflated dialog_humo_limit_type tree: its LinearLayout root and the
 * RecyclerView of limit types. inflate builds the tree and calls bind. bind looks up the list and
 * throws a NullPointerException naming rec_limit if it is missing.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

/**
 * Binding for dialog_humo_limit_type: the list of HUMO limit types.
 */
public final class DialogHumoLimitTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recLimit;

  private DialogHumoLimitTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recLimit) {
    this.rootView = rootView;
    this.recLimit = recLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHumoLimitTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHumoLimitTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only for attachToParent true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_humo_limit_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHumoLimitTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rec_limit;
      RecyclerView recLimit = ViewBindings.findChildViewById(rootView, id);
      if (recLimit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new DialogHumoLimitTypeBinding((LinearLayout) rootView, recLimit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
