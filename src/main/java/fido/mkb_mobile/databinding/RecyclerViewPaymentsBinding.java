/*
 * Wraps the recycler_view_payments layout, whose root is itself the RecyclerView. inflate builds
 * it and bind wraps it without any child lookup, so getRoot and paymentList return the same
 * object.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import fido.mkb_mobile.R;

public final class RecyclerViewPaymentsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView paymentList;

  private RecyclerViewPaymentsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView paymentList) {
    this.rootView = rootView;
    this.paymentList = paymentList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewPaymentsBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a null root would give a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a RecyclerView, else ClassCastException.
    RecyclerView paymentList = (RecyclerView) rootView;

    return new RecyclerViewPaymentsBinding((RecyclerView) rootView, paymentList);
  }
}
