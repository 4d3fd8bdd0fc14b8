/*
 * Binds the fragment_money_transfer layout: a nested app bar wrapped in its own AppBar2Binding,
 * plus two CardViews, all under a CoordinatorLayout root. The inflate methods create the hierarchy
 * and pass it to bind. bind checks each required child in turn and builds the object only when all
 * of them are found.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class FragmentMoneyTransferBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final CardView layoutReceiveMoney;

  @NonNull
  public final CardView transferList;

  private FragmentMoneyTransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull CardView layoutReceiveMoney,
      @NonNull CardView transferList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutReceiveMoney = layoutReceiveMoney;
    this.transferList = transferList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToParent is false in this call. A
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_money_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyTransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      // The app bar is fetched as a plain View and handed to AppBar2Binding.bind, which resolves
      // that view's own children. This runs before the card lookups, so anything that call throws
      // surfaces first.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.layout_receive_money;
      CardView layoutReceiveMoney = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiveMoney == null) {
        break missingId;
      }

      id = R.id.transfer_list;
      CardView transferList = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (transferList == null) {
        break missingId;
      }

      return new FragmentMoneyTransferBinding((CoordinatorLayout) rootView, binding_appBar,
          layoutReceiveMoney, transferList);
    }
    // The message names only the first missing id in lookup order, as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
