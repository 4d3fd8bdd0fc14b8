/*
 * Binds the bottom_sheet_saved_cheque_operations layout, a LinearLayout holding an edit row and a
 * remove row, to two public fields. Callers get an instance only through inflate or bind. inflate
 * inflates the layout and delegates to bind, which resolves both rows by id before calling the
 * private constructor. Holders of an instance can therefore use the fields without null checks.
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

public final class BottomSheetSavedChequeOperationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEdit;

  @NonNull
  public final LinearLayout layoutRemove;

  private BottomSheetSavedChequeOperationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEdit, @NonNull LinearLayout layoutRemove) {
    this.rootView = rootView;
    this.layoutEdit = layoutEdit;
    this.layoutRemove = layoutRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSavedChequeOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSavedChequeOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_saved_cheque_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id checks, so a tree inflated here goes through the same validation as a tree
    // passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static BottomSheetSavedChequeOperationsBinding bind(@NonNull View rootView) {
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

      return new BottomSheetSavedChequeOperationsBinding((LinearLayout) rootView, layoutEdit,
          layoutRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing row shows up as a NullPointerException carrying the resource name, and nothing is
    // returned. For example, a layout without layout_remove yields a message ending in that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
