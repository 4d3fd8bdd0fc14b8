/*
 * Gives typed access to the bottom_sheet_nfc_card_oper layout: a LinearLayout root with three
 * LinearLayout rows for making a card the default, paying, and removing. inflate builds the tree
 * and may attach it to a parent. bind then checks the rows in that order and either builds the
 * binding or throws, naming the first row it could not find.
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

public final class BottomSheetNfcCardOperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMakeDefault;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final LinearLayout layoutRemove;

  private BottomSheetNfcCardOperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMakeDefault, @NonNull LinearLayout layoutPay,
      @NonNull LinearLayout layoutRemove) {
    this.rootView = rootView;
    this.layoutMakeDefault = layoutMakeDefault;
    this.layoutPay = layoutPay;
    this.layoutRemove = layoutRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNfcCardOperBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attachment, so the root's layout_ attributes from
    // XML are not turned into layout params until the caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNfcCardOperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_nfc_card_oper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNfcCardOperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_make_default;
      LinearLayout layoutMakeDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutMakeDefault == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      LinearLayout layoutPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layout_remove;
      LinearLayout layoutRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemove == null) {
        break missingId;
      }

      return new BottomSheetNfcCardOperBinding((LinearLayout) rootView, layoutMakeDefault,
          layoutPay, layoutRemove);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // is reached only through a break, that is, when one lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
