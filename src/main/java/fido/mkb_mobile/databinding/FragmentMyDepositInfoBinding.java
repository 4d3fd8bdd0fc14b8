/*
 * Wraps the deposit-details layout in a holder whose fields point straight at its widgets, so
 * callers can fill them without searching the tree again. Both inflate overloads lead into bind.
 * bind looks up every required child by id, turns the app bar child into a nested binding, and
 * builds the holder only when all sixteen children are found; otherwise it throws with the name of
 * the first id it could not find. The holder keeps no other state, and its fields never change
 * after construction.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class FragmentMyDepositInfoBinding implements ViewBinding {
  /**
   * Private and typed as the layout's top container; it is the very view handed to bind, and
   * getRoot is its only outlet.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the app bar child rather than a raw view, so the app bar's inner widgets
   * are reached through this field.
   */
  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final MaterialButton buttonOperations;

  @NonNull
  public final LinearLayout linearAccount;

  @NonNull
  public final LinearLayout linearPercentageAccount;

  @NonNull
  public final MKBTextViewMedium textClosedDate;

  @NonNull
  public final MKBTextViewMedium textClosedDay;

  @NonNull
  public final MKBTextViewMedium textCreatedDate;

  @NonNull
  public final MKBTextViewMedium textCurrencyAmount;

  @NonNull
  public final MKBTextViewMedium textEndDate;

  @NonNull
  public final MKBTextViewMedium textMainAccount;

  @NonNull
  public final MKBTextViewMedium textName;

  @NonNull
  public final MKBTextViewMedium textPercentAccount;

  @NonNull
  public final MKBTextViewMedium textPercentAmount;

  @NonNull
  public final MKBTextViewMedium textPercentage;

  @NonNull
  public final MKBTextViewMedium textStartSum;

  @NonNull
  public final MKBTextViewMedium textStateName;

  /**
   * Private, so bind is the only way to get an instance, and by then every argument has already
   * passed its null check.
   */
  private FragmentMyDepositInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull MaterialButton buttonOperations,
      @NonNull LinearLayout linearAccount, @NonNull LinearLayout linearPercentageAccount,
      @NonNull MKBTextViewMedium textClosedDate, @NonNull MKBTextViewMedium textClosedDay,
      @NonNull MKBTextViewMedium textCreatedDate, @NonNull MKBTextViewMedium textCurrencyAmount,
      @NonNull MKBTextViewMedium textEndDate, @NonNull MKBTextViewMedium textMainAccount,
      @NonNull MKBTextViewMedium textName, @NonNull MKBTextViewMedium textPercentAccount,
      @NonNull MKBTextViewMedium textPercentAmount, @NonNull MKBTextViewMedium textPercentage,
      @NonNull MKBTextViewMedium textStartSum, @NonNull MKBTextViewMedium textStateName) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonOperations = buttonOperations;
    this.linearAccount = linearAccount;
    this.linearPercentageAccount = linearPercentageAccount;
    this.textClosedDate = textClosedDate;
    this.textClosedDay = textClosedDay;
    this.textCreatedDate = textCreatedDate;
    this.textCurrencyAmount = textCurrencyAmount;
    this.textEndDate = textEndDate;
    this.textMainAccount = textMainAccount;
    this.textName = textName;
    this.textPercentAccount = textPercentAccount;
    this.textPercentAmount = textPercentAmount;
    this.textPercentage = textPercentage;
    this.textStartSum = textStartSum;
    this.textStateName = textStateName;
  }

  /**
   * Declares the narrowed ConstraintLayout return type, so callers needing constraint-specific
   * calls don't have to cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached hierarchy; placing getRoot() into a container is left to the caller.
   */
  @NonNull
  public static FragmentMyDepositInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDepositInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater only borrows parent for layout parameters and
    // returns the layout's own root. Attaching is done by hand below, which means bind receives
    // the same root whichever way attachToParent is set. With true, inflater.inflate would return
    // parent itself, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_my_deposit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects an already inflated view whose descendants carry every id below; lookups run in this
   * fixed order and stop at the first one absent.
   */
  @NonNull
  public static FragmentMyDepositInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labeled block gives a single failure exit: any break skips the return at its end and
    // lands on the throw below, so one error path serves all sixteen lookups.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is first found as a plain View and only then wrapped, so a missing app bar is
      // reported by this method with its own id.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.button_operations;
      MaterialButton buttonOperations = ViewBindings.findChildViewById(rootView, id);
      if (buttonOperations == null) {
        break missingId;
      }

      id = R.id.linearAccount;
      LinearLayout linearAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearAccount == null) {
        break missingId;
      }

      id = R.id.linearPercentageAccount;
      LinearLayout linearPercentageAccount = ViewBindings.findChildViewById(rootView, id);
      if (linearPercentageAccount == null) {
        break missingId;
      }

      id = R.id.text_closed_date;
      MKBTextViewMedium textClosedDate = ViewBindings.findChildViewById(rootView, id);
      if (textClosedDate == null) {
        break missingId;
      }

      id = R.id.text_closed_day;
      MKBTextViewMedium textClosedDay = ViewBindings.findChildViewById(rootView, id);
      if (textClosedDay == null) {
        break missingId;
      }

      id = R.id.text_created_date;
      MKBTextViewMedium textCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (textCreatedDate == null) {
        break missingId;
      }

      id = R.id.text_currency_amount;
      MKBTextViewMedium textCurrencyAmount = ViewBindings.findChildViewById(rootView, id);
      if (textCurrencyAmount == null) {
        break missingId;
      }

      id = R.id.text_end_date;
      MKBTextViewMedium textEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.text_main_account;
      MKBTextViewMedium textMainAccount = ViewBindings.findChildViewById(rootView, id);
      if (textMainAccount == null) {
        break missingId;
      }

      id = R.id.text_name;
      MKBTextViewMedium textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_percent_account;
      MKBTextViewMedium textPercentAccount = ViewBindings.findChildViewById(rootView, id);
      if (textPercentAccount == null) {
        break missingId;
      }

      id = R.id.text_percent_amount;
      MKBTextViewMedium textPercentAmount = ViewBindings.findChildViewById(rootView, id);
      if (textPercentAmount == null) {
        break missingId;
      }

      id = R.id.text_percentage;
      MKBTextViewMedium textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      id = R.id.text_start_sum;
      MKBTextViewMedium textStartSum = ViewBindings.findChildViewById(rootView, id);
      if (textStartSum == null) {
        break missingId;
      }

      id = R.id.text_state_name;
      MKBTextViewMedium textStateName = ViewBindings.findChildViewById(rootView, id);
      if (textStateName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root element is a
      // ConstraintLayout and raises ClassCastException otherwise.
      return new FragmentMyDepositInfoBinding((ConstraintLayout) rootView, binding_appBar,
          buttonOperations, linearAccount, linearPercentageAccount, textClosedDate, textClosedDay,
          textCreatedDate, textCurrencyAmount, textEndDate, textMainAccount, textName,
          textPercentAccount, textPercentAmount, textPercentage, textStartSum, textStateName);
    }
    // getResourceName turns the last attempted id into its full "package:type/entry" name; for
    // example, if text_name is absent the message ends in ":id/text_name" instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
