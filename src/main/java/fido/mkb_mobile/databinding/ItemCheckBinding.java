/*
 * Wraps item_check, a row holding a label text and a value text. The inflate methods create the
 * row and hand it to bind. bind requires both texts, returning a binding on success or throwing
 * with the name of the first one missing.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

/**
 * Binding for item_check, a label and value row of a payment check.
 */
public final class ItemCheckBinding implements ViewBinding {
  /**
   * Top LinearLayout of the row, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Label and value are separate TextView children. Both must exist for bind to succeed.
   */
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  private ItemCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is created without a parent, so attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the row's own top view is returned. A non-null parent is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_label is checked before tv_value. If both are missing, only tv_label is reported.
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout.
      return new ItemCheckBinding((LinearLayout) rootView, tvLabel, tvValue);
    }
    // Produces package:id/tv_label or package:id/tv_value for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
