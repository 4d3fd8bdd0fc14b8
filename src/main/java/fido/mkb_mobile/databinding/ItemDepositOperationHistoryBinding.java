/*
 * Binds a LinearLayout row to five TextViews: currency, amount, balance, date and depsitOperName.
 * inflate always inflates without attaching, optionally adds the view to the parent, then calls
 * bind. bind looks up the ids in a fixed order and builds the instance only when all five are
 * present; otherwise it throws, naming the first absent id.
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
 * Binding for item_deposit_operation_history, one past operation of a deposit.
 */
public final class ItemDepositOperationHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView depositCurrency;

  @NonNull
  public final TextView depositOperAmount;

  @NonNull
  public final TextView depositOperBalance;

  @NonNull
  public final TextView depositOperDate;

  @NonNull
  public final TextView depsitOperName;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument.
   */
  private ItemDepositOperationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView depositCurrency, @NonNull TextView depositOperAmount,
      @NonNull TextView depositOperBalance, @NonNull TextView depositOperDate,
      @NonNull TextView depsitOperName) {
    this.rootView = rootView;
    this.depositCurrency = depositCurrency;
    this.depositOperAmount = depositOperAmount;
    this.depositOperBalance = depositOperBalance;
    this.depositOperDate = depositOperDate;
    this.depsitOperName = depsitOperName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositOperationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositOperationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_deposit_operation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositOperationHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error below. id is reassigned
    // before every lookup, so it names the view that was not found.
    missingId: {
      id = R.id.deposit_currency;
      TextView depositCurrency = ViewBindings.findChildViewById(rootView, id);
      if (depositCurrency == null) {
        break missingId;
      }

      id = R.id.deposit_oper_amount;
      TextView depositOperAmount = ViewBindings.findChildViewById(rootView, id);
      if (depositOperAmount == null) {
        break missingId;
      }

      // For example, if deposit_oper_balance is missing, the break leaves id at
      // R.id.deposit_oper_balance. The two views already found are dropped, the exception names
      // deposit_oper_balance, and later ids are never checked.
      id = R.id.deposit_oper_balance;
      TextView depositOperBalance = ViewBindings.findChildViewById(rootView, id);
      if (depositOperBalance == null) {
        break missingId;
      }

      id = R.id.deposit_oper_date;
      TextView depositOperDate = ViewBindings.findChildViewById(rootView, id);
      if (depositOperDate == null) {
        break missingId;
      }

      id = R.id.depsit_oper_name;
      TextView depsitOperName = ViewBindings.findChildViewById(rootView, id);
      if (depsitOperName == null) {
        break missingId;
      }

      return new ItemDepositOperationHistoryBinding((LinearLayout) rootView, depositCurrency,
          depositOperAmount, depositOperBalance, depositOperDate, depsitOperName);
    }
    // getResourceName returns the full package:type/entry form of the id, which is concatenated
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
