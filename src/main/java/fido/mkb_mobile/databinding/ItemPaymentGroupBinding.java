/*
 * Holds the typed views of one item_payment_group row: the root layout, an icon and a name. Both
 * inflate overloads delegate to bind, so every instance has passed the same checks. bind walks the
 * required IDs in a fixed order and either returns a fully populated binding or throws on the
 * first one it cannot find. No field can be null after construction.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

/**
 * Binding for item_payment_group, a payment group row; father is the root itself.
 */
public final class ItemPaymentGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout father;

  @NonNull
  public final ImageView paymentGroupIcon;

  @NonNull
  public final TextView paymentGroupName;

  private ItemPaymentGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout father,
      @NonNull ImageView paymentGroupIcon, @NonNull TextView paymentGroupName) {
    this.rootView = rootView;
    this.father = father;
    this.paymentGroupIcon = paymentGroupIcon;
    this.paymentGroupName = paymentGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides whether the new root is added to parent. parent is still passed to
    // the inflater so the root's layout params match it.
    View root = inflater.inflate(R.layout.item_payment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast first, before the lookups, so a root of the wrong type fails with ClassCastException
      // even when both children exist.
      LinearLayout father = (LinearLayout) rootView;

      id = R.id.payment_group_icon;
      // findChildViewById takes its return type from this assignment. A view with this ID that is
      // not an ImageView therefore fails with ClassCastException, not with the missing-ID error.
      ImageView paymentGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroupIcon == null) {
        break missingId;
      }

      id = R.id.payment_group_name;
      TextView paymentGroupName = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroupName == null) {
        break missingId;
      }

      return new ItemPaymentGroupBinding((LinearLayout) rootView, father, paymentGroupIcon,
          paymentGroupName);
    }
    // If both children are missing, only payment_group_icon is reported, because the lookup stops
    // at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
