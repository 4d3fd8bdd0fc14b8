/*
 * Binds one currency rate row, giving typed access to a flag image and four text views for the
 * currency name and the cb, buy and sell columns. inflate creates the tree from item_rates_view
 * and sends it through bind. bind verifies all five children in a fixed order before building the
 * instance. The fields are final, so an adapter can rebind values on the same instance but cannot
 * swap views.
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
 * Binding for item_rates_view, one currency rate row.
 */
public final class ItemRatesViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView cb;

  @NonNull
  public final TextView currencyName;

  @NonNull
  public final ImageView flags;

  @NonNull
  public final TextView sell;

  private ItemRatesViewBinding(@NonNull LinearLayout rootView, @NonNull TextView buy,
      @NonNull TextView cb, @NonNull TextView currencyName, @NonNull ImageView flags,
      @NonNull TextView sell) {
    this.rootView = rootView;
    this.buy = buy;
    this.cb = cb;
    this.currencyName = currencyName;
    this.flags = flags;
    this.sell = sell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRatesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. Adding to parent is a separate step taken
    // only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rates_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatesViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as buy, cb, currency_name, flags, sell. If cb and sell are both missing, the
      // search stops at cb and only cb is reported.
      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.cb;
      TextView cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.currency_name;
      TextView currencyName = ViewBindings.findChildViewById(rootView, id);
      if (currencyName == null) {
        break missingId;
      }

      id = R.id.flags;
      // The only ImageView among the five. A view with this ID of another type makes the inferred
      // cast throw ClassCastException.
      ImageView flags = ViewBindings.findChildViewById(rootView, id);
      if (flags == null) {
        break missingId;
      }

      id = R.id.sell;
      TextView sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      // The constructor argument order differs from the lookup order only in naming. Each view
      // goes to the field of the same name.
      return new ItemRatesViewBinding((LinearLayout) rootView, buy, cb, currencyName, flags, sell);
    }
    // Reached through break missingId, with id holding the ID that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
