/*
 * Holds the root of the bottom_sheet_saved_payment_operations layout and its edit and remove rows
 * as fields. Control flows as in the other bottom-sheet bindings. inflate creates the view tree
 * from the layout, adds it to the parent when asked, and passes it to bind. bind looks up
 * layout_edit and then layout_remove, and throws on the first one that is absent.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

/**
 * All fields are final and are set once by the private constructor, so a binding always refers to
 * the same views.
 */
public final class BottomSheetSavedPaymentOperationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutRemove;

  private BottomSheetSavedPaymentOperationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutRemove) {
    this.rootView = rootView;
    this.layoutEdit = layoutEdit;
    this.layoutRemove = layoutRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which is the inflated layout's root
    // and not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static BottomSheetSavedPaymentOperationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSavedPaymentOperationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_saved_payment_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before bind runs, so the parent keeps the view even if bind
    // then throws.
    return bind(root);
  }

  @NonNull
  public static BottomSheetSavedPaymentOperationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_edit;
      LinearLayout layoutEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdit == null) {
        break missingId;
      }

      id = R.id.layout_remove;
      LinearLayout layoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemove == null) {
        break missingId;
      }

      return new BottomSheetSavedPaymentOperationsBinding((LinearLayout) rootView, layoutEdit,
          layoutRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
