/*
 * Binds the bank-account transfer form: an app bar, a done button, an AmountEditText and five
 * TextInputEditText fields for the receiver and purpose. inflate loads
 * fragment_transfer_to_bank_account and hands the root to bind. bind looks up each child by id,
 * stops at the first one it cannot find, and otherwise wraps them all in a holder whose fields
 * never change. The app bar is exposed as a nested AppBar2Binding rather than a raw view, so its
 * own children are reached through that object.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.AmountEditText;

public final class FragmentTransferToBankAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextInputEditText etAccountOfReceiver;

  @NonNull
  public final AmountEditText etAmount;

  @NonNull
  public final TextInputEditText etMfoOfReceiver;

  @NonNull
  public final TextInputEditText etNameOfReceiver;

  @NonNull
  public final TextInputEditText etPurpose;

  @NonNull
  public final TextInputEditText etReceiverInn;

  /**
   * Private; bind is the only caller, so every argument here has already been found in the tree.
   */
  private FragmentTransferToBankAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull MaterialButton doneButton,
      @NonNull TextInputEditText etAccountOfReceiver, @NonNull AmountEditText etAmount,
      @NonNull TextInputEditText etMfoOfReceiver, @NonNull TextInputEditText etNameOfReceiver,
      @NonNull TextInputEditText etPurpose, @NonNull TextInputEditText etReceiverInn) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.doneButton = doneButton;
    this.etAccountOfReceiver = etAccountOfReceiver;
    this.etAmount = etAmount;
    this.etMfoOfReceiver = etMfoOfReceiver;
    this.etNameOfReceiver = etNameOfReceiver;
    this.etPurpose = etPurpose;
    this.etReceiverInn = etReceiverInn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferToBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and its layout params are whatever
    // inflation produced without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferToBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets bind receive the
    // inflated root itself rather than the parent. attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.fragment_transfer_to_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferToBankAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so when a check breaks out, the value left in id
    // identifies exactly the view that was absent.
    missingId: {
      id = R.id.app_bar;
      // Kept as a plain View here because only its presence is checked; its typed children come
      // from the nested bind just below.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is bound before the remaining lookups, so a failure raised inside that nested
      // bind surfaces before any later missing view here would be reported.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.et_account_of_receiver;
      TextInputEditText etAccountOfReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etAccountOfReceiver == null) {
        break missingId;
      }

      id = R.id.et_amount;
      // The lookup is generic and casts on assignment, so the layout must put et_amount on an
      // AmountEditText or this line throws ClassCastException.
      AmountEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_mfo_of_receiver;
      TextInputEditText etMfoOfReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etMfoOfReceiver == null) {
        break missingId;
      }

      id = R.id.et_name_of_receiver;
      TextInputEditText etNameOfReceiver = ViewBindings.findChildViewById(rootView, id);
      if (etNameOfReceiver == null) {
        break missingId;
      }

      id = R.id.et_purpose;
      TextInputEditText etPurpose = ViewBindings.findChildViewById(rootView, id);
      if (etPurpose == null) {
        break missingId;
      }

      id = R.id.et_receiver_inn;
      TextInputEditText etReceiverInn = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverInn == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout at the root of the layout.
      return new FragmentTransferToBankAccountBinding((CoordinatorLayout) rootView, binding_appBar,
          doneButton, etAccountOfReceiver, etAmount, etMfoOfReceiver, etNameOfReceiver, etPurpose,
          etReceiverInn);
    }
    // The id left from the failed step is resolved to a name such as package:id/et_purpose, so the
    // message shows which field the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
