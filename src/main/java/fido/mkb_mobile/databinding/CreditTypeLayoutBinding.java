/*
 * Holds typed references to an inflated credit_type_layout tree: the root and the RecyclerView
 * listing the credit types. inflate builds the tree and passes it to bind, which looks up the list
 * and throws a NullPointerException naming the id if the list is missing.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

/**
 * Binding for credit_type_layout: the list of credit group types.
 */
public final class CreditTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView creditTypeList;

  private CreditTypeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView creditTypeList) {
    this.rootView = rootView;
    this.creditTypeList = creditTypeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so the parent only supplies layout parameters; it is added
    // by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.credit_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the list is absent, the break leaves this id in place, so the error message ends with
      // the list's resource name.
      id = R.id.credit_type_list;
      RecyclerView creditTypeList = ViewBindings.findChildViewById(rootView, id);
      if (creditTypeList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new CreditTypeLayoutBinding((ConstraintLayout) rootView, creditTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
