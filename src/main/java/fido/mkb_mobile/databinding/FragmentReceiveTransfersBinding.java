/*
 * Wraps the inflated receive-transfer screen layout so callers reach each of its views through
 * typed final fields instead of repeated lookups. Callers start from one of the inflate overloads
 * or from bind. inflate turns the layout resource into a view tree and hands its root to bind.
 * bind looks up every required child by id, binds the two included sub-layouts through their own
 * binding classes, and builds the instance. A binding is either complete or not made at all: the
 * first missing id stops bind with a NullPointerException naming that id.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.AmountEditText;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;
import fido.mkb_mobile.ui.custom_view.MaskEditText;

/**
 * Implements ViewBinding, so generic code can get the top view through getRoot without knowing
 * this layout.
 */
public final class FragmentReceiveTransfersBinding implements ViewBinding {
  /**
   * Top of the tree, kept private and exposed only through getRoot, typed as the CoordinatorLayout
   * that bind casts the root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding for the included app bar layout, not a raw view; that layout's own children
   * are reached through it.
   */
  @NonNull
  public final AppBar2Binding appBar;

  /**
   * Same pattern as appBar for the included card-choice layout, which ChooseCardBinding binds.
   */
  @NonNull
  public final ChooseCardBinding choosePayment;

  @NonNull
  public final LinearLayoutCompat contentSum;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final AmountEditText editTextAmount;

  @NonNull
  public final MaskEditText etPhoneNumber;

  @NonNull
  public final TextInputEditText etSenderCountry;

  @NonNull
  public final TextInputEditText etSenderFname;

  @NonNull
  public final TextInputEditText etSenderName;

  @NonNull
  public final TextInputEditText etSenderSurname;

  @NonNull
  public final TextInputEditText etTransferNumber;

  @NonNull
  public final ImageView icUpload;

  @NonNull
  public final TextInputLayout phoneNumber;

  @NonNull
  public final TextInputLayout senderCountry;

  @NonNull
  public final TextInputLayout senderFname;

  @NonNull
  public final TextInputLayout senderName;

  @NonNull
  public final TextInputLayout senderSurname;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout transferNumber;

  @NonNull
  public final CardView transferType;

  @NonNull
  public final MKBTextViewBold typeTransfer;

  /**
   * Private, so every instance comes through bind, which has already checked that each argument
   * was found.
   */
  private FragmentReceiveTransfersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull ChooseCardBinding choosePayment,
      @NonNull LinearLayoutCompat contentSum, @NonNull MaterialButton doneButton,
      @NonNull AmountEditText editTextAmount, @NonNull MaskEditText etPhoneNumber,
      @NonNull TextInputEditText etSenderCountry, @NonNull TextInputEditText etSenderFname,
      @NonNull TextInputEditText etSenderName, @NonNull TextInputEditText etSenderSurname,
      @NonNull TextInputEditText etTransferNumber, @NonNull ImageView icUpload,
      @NonNull TextInputLayout phoneNumber, @NonNull TextInputLayout senderCountry,
      @NonNull TextInputLayout senderFname, @NonNull TextInputLayout senderName,
      @NonNull TextInputLayout senderSurname, @NonNull TextInputLayout textInputAmount,
      @NonNull TextInputLayout transferNumber, @NonNull CardView transferType,
      @NonNull MKBTextViewBold typeTransfer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.choosePayment = choosePayment;
    this.contentSum = contentSum;
    this.doneButton = doneButton;
    this.editTextAmount = editTextAmount;
    this.etPhoneNumber = etPhoneNumber;
    this.etSenderCountry = etSenderCountry;
    this.etSenderFname = etSenderFname;
    this.etSenderName = etSenderName;
    this.etSenderSurname = etSenderSurname;
    this.etTransferNumber = etTransferNumber;
    this.icUpload = icUpload;
    this.phoneNumber = phoneNumber;
    this.senderCountry = senderCountry;
    this.senderFname = senderFname;
    this.senderName = senderName;
    this.senderSurname = senderSurname;
    this.textInputAmount = textInputAmount;
    this.transferNumber = transferNumber;
    this.transferType = transferType;
    this.typeTransfer = typeTransfer;
  }

  /**
   * Returns the stored root narrowed to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters have no parent to be resolved
   * against, and nothing is attached.
   */
  @NonNull
  public static FragmentReceiveTransfersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static FragmentReceiveTransfersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the inflater returns the layout's own root rather than
    // the parent; the parent is still given so the root gets layout parameters that fit it.
    View root = inflater.inflate(R.layout.fragment_receive_transfers, parent, false);
    // Attaching by hand after inflation means the value passed to bind is the layout root in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as the root is a CoordinatorLayout and holds
   * every id below. Lookups run in field order, so when several views are missing the error names
   * the first one in that order.
   */
  @NonNull
  public static FragmentReceiveTransfersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // A successful run returns from inside this labeled block; leaving it through break leaves id
    // set to the view that was not found.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Delegates to the app bar's own binding, which checks that layout's children and may throw
      // its own missing-view exception before this method finishes.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.choosePayment;
      View choosePayment = ViewBindings.findChildViewById(rootView, id);
      if (choosePayment == null) {
        break missingId;
      }
      ChooseCardBinding binding_choosePayment = ChooseCardBinding.bind(choosePayment);

      id = R.id.content_sum;
      LinearLayoutCompat contentSum = ViewBindings.findChildViewById(rootView, id);
      if (contentSum == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.editTextAmount;
      AmountEditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      MaskEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_sender_country;
      TextInputEditText etSenderCountry = ViewBindings.findChildViewById(rootView, id);
      if (etSenderCountry == null) {
        break missingId;
      }

      id = R.id.et_sender_fname;
      TextInputEditText etSenderFname = ViewBindings.findChildViewById(rootView, id);
      if (etSenderFname == null) {
        break missingId;
      }

      id = R.id.et_sender_name;
      TextInputEditText etSenderName = ViewBindings.findChildViewById(rootView, id);
      if (etSenderName == null) {
        break missingId;
      }

      id = R.id.et_sender_surname;
      TextInputEditText etSenderSurname = ViewBindings.findChildViewById(rootView, id);
      if (etSenderSurname == null) {
        break missingId;
      }

      id = R.id.et_transfer_number;
      TextInputEditText etTransferNumber = ViewBindings.findChildViewById(rootView, id);
      if (etTransferNumber == null) {
        break missingId;
      }

      id = R.id.ic_upload;
      ImageView icUpload = ViewBindings.findChildViewById(rootView, id);
      if (icUpload == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.sender_country;
      TextInputLayout senderCountry = ViewBindings.findChildViewById(rootView, id);
      if (senderCountry == null) {
        break missingId;
      }

      id = R.id.sender_fname;
      TextInputLayout senderFname = ViewBindings.findChildViewById(rootView, id);
      if (senderFname == null) {
        break missingId;
      }

      id = R.id.sender_name;
      TextInputLayout senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.sender_surname;
      TextInputLayout senderSurname = ViewBindings.findChildViewById(rootView, id);
      if (senderSurname == null) {
        break missingId;
      }

      id = R.id.textInputAmount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.transfer_number;
      TextInputLayout transferNumber = ViewBindings.findChildViewById(rootView, id);
      if (transferNumber == null) {
        break missingId;
      }

      id = R.id.transfer_type;
      CardView transferType = ViewBindings.findChildViewById(rootView, id);
      if (transferType == null) {
        break missingId;
      }

      id = R.id.type_transfer;
      MKBTextViewBold typeTransfer = ViewBindings.findChildViewById(rootView, id);
      if (typeTransfer == null) {
        break missingId;
      }

      // The cast assumes the root element is a CoordinatorLayout; any other root type ends in a
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentReceiveTransfersBinding((CoordinatorLayout) rootView, binding_appBar,
          binding_choosePayment, contentSum, doneButton, editTextAmount, etPhoneNumber,
          etSenderCountry, etSenderFname, etSenderName, etSenderSurname, etTransferNumber, icUpload,
          phoneNumber, senderCountry, senderFname, senderName, senderSurname, textInputAmount,
          transferNumber, transferType, typeTransfer);
    }
    // Reached only through break. getResourceName gives a name such as package:id/et_sender_name,
    // so when that field is absent the message ends in that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than returned as null, so callers never
    // get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
