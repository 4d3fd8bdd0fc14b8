/*
 * Collects typed references to the views of the fragment_p2_p layout: a ConstraintLayout root, two
 * included layouts bound through their own binding classes, and fifteen plain views such as text
 * fields, image views, text views and buttons. inflate builds the view tree and hands it to bind,
 * which resolves all seventeen required ids in a fixed order. The first id not found ends the
 * lookup and throws NullPointerException naming it; otherwise every field is filled through the
 * private constructor. Screens that use this class reach each view through its public final field
 * rather than searching for it again.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.AmountEditText;
import fido.mkb_mobile.ui.custom_view.MaskEditText;

public final class FragmentP2PBinding implements ViewBinding {
  /**
   * Kept private and exposed only by getRoot; bind casts the view it is given to ConstraintLayout
   * before it lands here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included app bar, not a View; its root and inner views are reached through it.
   */
  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final MaterialButton buttonAvailableBanks;

  /**
   * Declared as MaskEditText, so a view with the card_number id of any other class makes bind fail
   * with ClassCastException when it is assigned.
   */
  @NonNull
  public final MaskEditText cardNumber;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  /**
   * Like appBar, this holds a binding for an included layout, so the views inside it are reached
   * as chooseCard fields.
   */
  @NonNull
  public final ChooseCardBinding chooseCard;

  @NonNull
  public final AmountEditText etAmount;

  @NonNull
  public final ImageView ivMyCards;

  @NonNull
  public final NestedScrollView layoutConstraint;

  @NonNull
  public final LinearLayout layoutHolderInfo;

  @NonNull
  public final CardView myCardP2p;

  @NonNull
  public final ImageView scanner;

  @NonNull
  public final TextView textBankCommission;

  @NonNull
  public final TextView textHolderName;

  @NonNull
  public final TextView textLimit;

  @NonNull
  public final TextView textTotalAmount;

  @NonNull
  public final TextInputLayout tiAmount;

  @NonNull
  public final MaterialButton transferButton;

  /**
   * Arguments come in the same order as the lookups in bind, and that code passes the two nested
   * bindings, not the raw included views.
   */
  private FragmentP2PBinding(@NonNull ConstraintLayout rootView, @NonNull AppBar2Binding appBar,
      @NonNull MaterialButton buttonAvailableBanks, @NonNull MaskEditText cardNumber,
      @NonNull TextInputLayout cardNumberLayout, @NonNull ChooseCardBinding chooseCard,
      @NonNull AmountEditText etAmount, @NonNull ImageView ivMyCards,
      @NonNull NestedScrollView layoutConstraint, @NonNull LinearLayout layoutHolderInfo,
      @NonNull CardView myCardP2p, @NonNull ImageView scanner,
      @NonNull TextView textBankCommission, @NonNull TextView textHolderName,
      @NonNull TextView textLimit, @NonNull TextView textTotalAmount,
      @NonNull TextInputLayout tiAmount, @NonNull MaterialButton transferButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonAvailableBanks = buttonAvailableBanks;
    this.cardNumber = cardNumber;
    this.cardNumberLayout = cardNumberLayout;
    this.chooseCard = chooseCard;
    this.etAmount = etAmount;
    this.ivMyCards = ivMyCards;
    this.layoutConstraint = layoutConstraint;
    this.layoutHolderInfo = layoutHolderInfo;
    this.myCardP2p = myCardP2p;
    this.scanner = scanner;
    this.textBankCommission = textBankCommission;
    this.textHolderName = textHolderName;
    this.textLimit = textLimit;
    this.textTotalAmount = textTotalAmount;
    this.tiAmount = tiAmount;
    this.transferButton = transferButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2PBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2PBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root instead of the parent, which
    // bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_p2_p, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called directly on a tree already inflated from this layout; every lookup searches
   * below rootView and assigns to a typed local, so an id used by a view of another class throws
   * ClassCastException instead of returning.
   */
  @NonNull
  public static FragmentP2PBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step sets id before its lookup, so breaking out of this block leaves id on the view
    // that was missing; the checks run from app_bar through transfer_button, and only the first
    // missing id is reported.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Binding the included app bar here means that, on success, appBar already gives typed
      // access to the views inside it.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.button_available_banks;
      MaterialButton buttonAvailableBanks = ViewBindings.findChildViewById(rootView, id);
      if (buttonAvailableBanks == null) {
        break missingId;
      }

      id = R.id.card_number;
      MaskEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.choose_card;
      // Fetched as a plain View because the field holds a ChooseCardBinding, not a view; the
      // binding is built from it on the next step.
      View chooseCard = ViewBindings.findChildViewById(rootView, id);
      if (chooseCard == null) {
        break missingId;
      }
      // The included card chooser is bound before the remaining lookups, so its own binding runs
      // even if a later view turns out to be missing.
      ChooseCardBinding binding_chooseCard = ChooseCardBinding.bind(chooseCard);

      id = R.id.et_amount;
      AmountEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_my_cards;
      ImageView ivMyCards = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCards == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      NestedScrollView layoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.layout_holder_info;
      LinearLayout layoutHolderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolderInfo == null) {
        break missingId;
      }

      id = R.id.my_card_p2p;
      CardView myCardP2p = ViewBindings.findChildViewById(rootView, id);
      if (myCardP2p == null) {
        break missingId;
      }

      id = R.id.scanner;
      ImageView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.text_bank_commission;
      TextView textBankCommission = ViewBindings.findChildViewById(rootView, id);
      if (textBankCommission == null) {
        break missingId;
      }

      id = R.id.text_holder_name;
      TextView textHolderName = ViewBindings.findChildViewById(rootView, id);
      if (textHolderName == null) {
        break missingId;
      }

      id = R.id.text_limit;
      TextView textLimit = ViewBindings.findChildViewById(rootView, id);
      if (textLimit == null) {
        break missingId;
      }

      id = R.id.text_total_amount;
      TextView textTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTotalAmount == null) {
        break missingId;
      }

      id = R.id.ti_amount;
      TextInputLayout tiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tiAmount == null) {
        break missingId;
      }

      id = R.id.transfer_button;
      // transfer_button is checked last; reaching the return below means all seventeen required
      // views were found.
      MaterialButton transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed, so a root of the wrong type throws
      // ClassCastException and not the missing-view error.
      return new FragmentP2PBinding((ConstraintLayout) rootView, binding_appBar,
          buttonAvailableBanks, cardNumber, cardNumberLayout, binding_chooseCard, etAmount,
          ivMyCards, layoutConstraint, layoutHolderInfo, myCardP2p, scanner, textBankCommission,
          textHolderName, textLimit, textTotalAmount, tiAmount, transferButton);
    }
    // getResourceName turns the stored id into package:id/entry form; for instance, a missing
    // text_limit gives a message ending in :id/text_limit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
