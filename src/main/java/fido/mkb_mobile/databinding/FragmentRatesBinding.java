/*
 * Binds the fragment_rates layout: a CoordinatorLayout root, a nested AppBar2Binding, a
 * RecyclerView and five TextViews. inflate builds the tree and passes it to bind. bind resolves
 * seven IDs in a fixed order, wraps the app bar in its own binding, and builds the object only
 * when every lookup succeeds.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class FragmentRatesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final TextView buy;

  @NonNull
  public final TextView cb;

  @NonNull
  public final TextView currencyName;

  @NonNull
  public final RecyclerView ratesList;

  @NonNull
  public final TextView sell;

  @NonNull
  public final TextView updateDate;

  /**
   * The constructor is private, so instances come only from bind and every argument has already
   * been found.
   */
  private FragmentRatesBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBar2Binding appBar,
      @NonNull TextView buy, @NonNull TextView cb, @NonNull TextView currencyName,
      @NonNull RecyclerView ratesList, @NonNull TextView sell, @NonNull TextView updateDate) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buy = buy;
    this.cb = cb;
    this.currencyName = currencyName;
    this.ratesList = ratesList;
    this.sell = sell;
    this.updateDate = updateDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, so bind receives the
    // right tree.
    View root = inflater.inflate(R.layout.fragment_rates, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatesBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this labeled block with id still set to that ID.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The found view is passed whole to AppBar2Binding.bind, so the appBar field holds a nested
      // binding rather than a raw view.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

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

      id = R.id.rates_list;
      RecyclerView ratesList = ViewBindings.findChildViewById(rootView, id);
      if (ratesList == null) {
        break missingId;
      }

      id = R.id.sell;
      TextView sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      id = R.id.update_date;
      TextView updateDate = ViewBindings.findChildViewById(rootView, id);
      if (updateDate == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a CoordinatorLayout; any other type fails here.
      return new FragmentRatesBinding((CoordinatorLayout) rootView, binding_appBar, buy, cb,
          currencyName, ratesList, sell, updateDate);
    }
    // Example: with app_bar, buy and cb present but currency_name absent, the checks stop there.
    // id is R.id.currency_name and the message ends with that resource name, and rates_list, sell
    // and update_date are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
