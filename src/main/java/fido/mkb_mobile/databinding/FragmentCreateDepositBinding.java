/*
 * Gives typed access to the views of the fragment_create_deposit layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by ID, wraps the
 * app bar and card chooser includes in their own bindings, and then calls the private constructor.
 * The object holds only final references, so it reflects the tree as it was at bind time. A
 * missing view stops construction with an exception rather than producing a partly filled binding.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.AmountEditText;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class FragmentCreateDepositBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. bind casts the given view
   * to ConstraintLayout, so a layout whose top element is another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advanseFoise;

  /**
   * A nested binding over the included app bar layout rather than a view, so the app bar's
   * children are reached through this object.
   */
  @NonNull
  public final AppBar2Binding appBar;

  /**
   * Also a nested binding, built from the included card chooser, so its inner views come from
   * ChooseCardBinding, not from this class.
   */
  @NonNull
  public final ChooseCardBinding chooseCard;

  @NonNull
  public final MaterialButton createButton;

  @NonNull
  public final AmountEditText etAmount;

  @NonNull
  public final NestedScrollView layoutConstraint;

  @NonNull
  public final CheckBox privacyCheck;

  @NonNull
  public final LinearLayoutCompat terms;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextView termsOfUseChildOnline;

  @NonNull
  public final TextView termsOfUseUnversal;

  @NonNull
  public final MKBTextViewMedium textDepositDate;

  @NonNull
  public final MKBTextViewMedium textDepositName;

  @NonNull
  public final MKBTextViewMedium textDescription;

  @NonNull
  public final MKBTextViewMedium textMaxAmount;

  @NonNull
  public final MKBTextViewMedium textMinAmount;

  @NonNull
  public final MKBTextViewMedium textPercentage;

  @NonNull
  public final MKBTextViewMedium textReplenishment;

  @NonNull
  public final TextInputLayout tiAmount;

  /**
   * Private, so bind is the only way to get an instance. bind has already checked every argument
   * for null, which is what makes the NonNull annotations on the fields hold.
   */
  private FragmentCreateDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advanseFoise, @NonNull AppBar2Binding appBar,
      @NonNull ChooseCardBinding chooseCard, @NonNull MaterialButton createButton,
      @NonNull AmountEditText etAmount, @NonNull NestedScrollView layoutConstraint,
      @NonNull CheckBox privacyCheck, @NonNull LinearLayoutCompat terms,
      @NonNull TextView termsOfUse, @NonNull TextView termsOfUseChildOnline,
      @NonNull TextView termsOfUseUnversal, @NonNull MKBTextViewMedium textDepositDate,
      @NonNull MKBTextViewMedium textDepositName, @NonNull MKBTextViewMedium textDescription,
      @NonNull MKBTextViewMedium textMaxAmount, @NonNull MKBTextViewMedium textMinAmount,
      @NonNull MKBTextViewMedium textPercentage, @NonNull MKBTextViewMedium textReplenishment,
      @NonNull TextInputLayout tiAmount) {
    this.rootView = rootView;
    this.advanseFoise = advanseFoise;
    this.appBar = appBar;
    this.chooseCard = chooseCard;
    this.createButton = createButton;
    this.etAmount = etAmount;
    this.layoutConstraint = layoutConstraint;
    this.privacyCheck = privacyCheck;
    this.terms = terms;
    this.termsOfUse = termsOfUse;
    this.termsOfUseChildOnline = termsOfUseChildOnline;
    this.termsOfUseUnversal = termsOfUseUnversal;
    this.textDepositDate = textDepositDate;
    this.textDepositName = textDepositName;
    this.textDescription = textDescription;
    this.textMaxAmount = textMaxAmount;
    this.textMinAmount = textMinAmount;
    this.textPercentage = textPercentage;
    this.textReplenishment = textReplenishment;
    this.tiAmount = tiAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets default layout parameters and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. A given
    // parent then only supplies layout parameters. Inflating attached would return the parent
    // instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_create_deposit, parent, false);
    // Attachment happens by hand after inflation, so root is still the layout's top view when it
    // reaches bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateDepositBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every lookup failure one exit. Each null check breaks out and skips
    // the return, while id still holds the ID that was being sought; the code after the block
    // turns that ID into the error message.
    missingId: {
      id = R.id.advanse_foise;
      // Lookups run in a fixed order and stop at the first missing view, so only that one is
      // reported. If both terms and ti_amount were absent, the message would name terms, because
      // terms is checked first.
      TextView advanseFoise = ViewBindings.findChildViewById(rootView, id);
      if (advanseFoise == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include's root is handed to AppBar2Binding.bind, which checks that layout's own
      // children and can throw before the remaining lookups here run.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.choose_card;
      View chooseCard = ViewBindings.findChildViewById(rootView, id);
      if (chooseCard == null) {
        break missingId;
      }
      // Same pattern as the app bar: a failure inside the card chooser's layout surfaces from
      // ChooseCardBinding.bind, not from the missingId path below.
      ChooseCardBinding binding_chooseCard = ChooseCardBinding.bind(chooseCard);

      id = R.id.create_button;
      MaterialButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.et_amount;
      AmountEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      NestedScrollView layoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.privacy_check;
      CheckBox privacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheck == null) {
        break missingId;
      }

      id = R.id.terms;
      LinearLayoutCompat terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.terms_of_use_child_online;
      TextView termsOfUseChildOnline = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseChildOnline == null) {
        break missingId;
      }

      id = R.id.terms_of_use_unversal;
      TextView termsOfUseUnversal = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUseUnversal == null) {
        break missingId;
      }

      id = R.id.text_deposit_date;
      MKBTextViewMedium textDepositDate = ViewBindings.findChildViewById(rootView, id);
      if (textDepositDate == null) {
        break missingId;
      }

      id = R.id.text_deposit_name;
      MKBTextViewMedium textDepositName = ViewBindings.findChildViewById(rootView, id);
      if (textDepositName == null) {
        break missingId;
      }

      id = R.id.text_description;
      MKBTextViewMedium textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_max_amount;
      MKBTextViewMedium textMaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (textMaxAmount == null) {
        break missingId;
      }

      id = R.id.text_min_amount;
      MKBTextViewMedium textMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (textMinAmount == null) {
        break missingId;
      }

      id = R.id.text_percentage;
      MKBTextViewMedium textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      id = R.id.text_replenishment;
      MKBTextViewMedium textReplenishment = ViewBindings.findChildViewById(rootView, id);
      if (textReplenishment == null) {
        break missingId;
      }

      id = R.id.ti_amount;
      TextInputLayout tiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tiAmount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new FragmentCreateDepositBinding((ConstraintLayout) rootView, advanseFoise,
          binding_appBar, binding_chooseCard, createButton, etAmount, layoutConstraint,
          privacyCheck, terms, termsOfUse, termsOfUseChildOnline, termsOfUseUnversal,
          textDepositDate, textDepositName, textDescription, textMaxAmount, textMinAmount,
          textPercentage, textReplenishment, tiAmount);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable ID instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks a required view fails at once rather than at
    // some later use of an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
