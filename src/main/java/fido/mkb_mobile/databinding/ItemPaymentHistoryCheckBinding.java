/*
 * Binds one name and value line of a receipt so an adapter can fill its two text views without
 * searching the tree. inflate creates the tree from the item_payment_history_check layout and
 * passes it to bind. bind confirms that both text views exist, in a fixed order, before the
 * private constructor stores them. A missing view ends in an exception instead of a partly filled
 * binding.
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
 * Binding for item_payment_history_check, a name and value row of a receipt.
 */
public final class ItemPaymentHistoryCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  private ItemPaymentHistoryCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentHistoryCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentHistoryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller owns adding the returned root to a container. With
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_payment_history_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentHistoryCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // name is checked before value. If both are absent, the exception names only name.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root cast happens last, after both lookups. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemPaymentHistoryCheckBinding((LinearLayout) rootView, name, value);
    }
    // id holds whichever lookup broke out of the block. It is turned into its resource name, e.g.
    // package:id/value when only value is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
