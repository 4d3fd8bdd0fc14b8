/*
 * Gives typed access to four TextViews under a LinearLayout root: end date, name, textOstatok and
 * percentage amount. inflate always inflates unattached and then calls bind. bind checks
 * text_end_date, text_name, text_ostatok and text_percentage_amount in that order and hands the
 * found views to the private constructor, or throws naming the first id it missed.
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
 * Binding for item_my_deposit, a summary row of one deposit.
 */
public final class ItemMyDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textEndDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textOstatok;

  @NonNull
  public final TextView textPercentageAmount;

  private ItemMyDepositBinding(@NonNull LinearLayout rootView, @NonNull TextView textEndDate,
      @NonNull TextView textName, @NonNull TextView textOstatok,
      @NonNull TextView textPercentageAmount) {
    this.rootView = rootView;
    this.textEndDate = textEndDate;
    this.textName = textName;
    this.textOstatok = textOstatok;
    this.textPercentageAmount = textPercentageAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). With no parent, the root gets no layout params
    // from its XML attributes and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDepositBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so whenever control breaks out, id identifies the view
    // that was not found.
    missingId: {
      id = R.id.text_end_date;
      TextView textEndDate = ViewBindings.findChildViewById(rootView, id);
      if (textEndDate == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_ostatok;
      TextView textOstatok = ViewBindings.findChildViewById(rootView, id);
      if (textOstatok == null) {
        break missingId;
      }

      // Example: if only text_percentage_amount is missing, three lookups succeed and the fourth
      // returns null. The break skips construction, and the exception text names
      // text_percentage_amount.
      id = R.id.text_percentage_amount;
      TextView textPercentageAmount = ViewBindings.findChildViewById(rootView, id);
      if (textPercentageAmount == null) {
        break missingId;
      }

      return new ItemMyDepositBinding((LinearLayout) rootView, textEndDate, textName, textOstatok,
          textPercentageAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
