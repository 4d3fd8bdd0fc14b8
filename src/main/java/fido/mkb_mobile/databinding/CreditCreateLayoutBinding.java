/*
 * Turns the credit_create_layout resource into one holder with sixteen public fields: fourteen
 * child views and two nested bindings, one for the include under R.id.app_bar and one for the
 * include under R.id.choose_card. Callers obtain it through inflate, which loads the layout and
 * calls bind, or through bind on a view they inflated themselves. bind looks up each id in the
 * same order as the fields and builds the nested bindings from the views it finds. It throws,
 * naming the first absent id, instead of returning a partial object.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.AmountEditText;

/**
 * A view binding class for the layout file 'credit_create_layout.xml'.
 */
public final class CreditCreateLayoutBinding implements ViewBinding {
  /**
   * The root view for this ViewBinding.
   * <p>
   * Consumers should use the {@link #getRoot} method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptance;

  @NonNull
  public final TextView acceptanceFiften;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final TextView availableAmount;

  /**
   * A child ConstraintLayout of the same type as the root, but a separate view found by its own
   * id, not the root.
   */
  @NonNull
  public final ConstraintLayout availableAmountLayout;

  /**
   * Second nested binding, created by ChooseCardBinding.bind from the view under R.id.choose_card,
   * so the field gives typed access rather than a View.
   */
  @NonNull
  public final ChooseCardBinding chooseCard;

  @NonNull
  public final MaterialButton createButton;

  @NonNull
  public final TextInputEditText editTextInsurance;

  @NonNull
  public final TextInputEditText editTextProvider;

  @NonNull
  public final TextInputEditText editTextPurpose;

  /**
   * Custom AmountEditText; its lookup casts to that class and throws ClassCastException on any
   * other view type.
   */
  @NonNull
  public final AmountEditText etAmount;

  @NonNull
  public final TextView textAvailableAmount;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputInsurance;

  @NonNull
  public final TextInputLayout textInputProvider;

  @NonNull
  public final TextInputLayout textInputPurpose;

  private CreditCreateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptance, @NonNull TextView acceptanceFiften,
      @NonNull AppBar2Binding appBar, @NonNull TextView availableAmount,
      @NonNull ConstraintLayout availableAmountLayout, @NonNull ChooseCardBinding chooseCard,
      @NonNull MaterialButton createButton, @NonNull TextInputEditText editTextInsurance,
      @NonNull TextInputEditText editTextProvider, @NonNull TextInputEditText editTextPurpose,
      @NonNull AmountEditText etAmount, @NonNull TextView textAvailableAmount,
      @NonNull TextInputLayout textInputAmount, @NonNull TextInputLayout textInputInsurance,
      @NonNull TextInputLayout textInputProvider, @NonNull TextInputLayout textInputPurpose) {
    this.rootView = rootView;
    this.acceptance = acceptance;
    this.acceptanceFiften = acceptanceFiften;
    this.appBar = appBar;
    this.availableAmount = availableAmount;
    this.availableAmountLayout = availableAmountLayout;
    this.chooseCard = chooseCard;
    this.createButton = createButton;
    this.editTextInsurance = editTextInsurance;
    this.editTextProvider = editTextProvider;
    this.editTextPurpose = editTextPurpose;
    this.etAmount = etAmount;
    this.textAvailableAmount = textAvailableAmount;
    this.textInputAmount = textInputAmount;
    this.textInputInsurance = textInputInsurance;
    this.textInputProvider = textInputProvider;
    this.textInputPurpose = textInputPurpose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): detached, with no layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case, so the returned view is the layout root bind
    // expects. A non-null parent still supplies layout params, and attachment, if asked for,
    // happens by addView below.
    View root = inflater.inflate(R.layout.credit_create_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCreateLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups follow field order, so acceptance is checked first and app_bar third. Because id is
    // reassigned before each lookup, a break leaves it on the first missing id in that order.
    missingId: {
      id = R.id.acceptance;
      TextView acceptance = ViewBindings.findChildViewById(rootView, id);
      if (acceptance == null) {
        break missingId;
      }

      id = R.id.acceptance_fiften;
      TextView acceptanceFiften = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceFiften == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Nested bindings are built mid-sequence, as soon as their host view is found, not after all
      // lookups.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.available_amount;
      TextView availableAmount = ViewBindings.findChildViewById(rootView, id);
      if (availableAmount == null) {
        break missingId;
      }

      id = R.id.available_amount_layout;
      ConstraintLayout availableAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableAmountLayout == null) {
        break missingId;
      }

      id = R.id.choose_card;
      View chooseCard = ViewBindings.findChildViewById(rootView, id);
      if (chooseCard == null) {
        break missingId;
      }
      ChooseCardBinding binding_chooseCard = ChooseCardBinding.bind(chooseCard);

      id = R.id.create_button;
      MaterialButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.editTextInsurance;
      TextInputEditText editTextInsurance = ViewBindings.findChildViewById(rootView, id);
      if (editTextInsurance == null) {
        break missingId;
      }

      id = R.id.editTextProvider;
      TextInputEditText editTextProvider = ViewBindings.findChildViewById(rootView, id);
      if (editTextProvider == null) {
        break missingId;
      }

      id = R.id.editTextPurpose;
      TextInputEditText editTextPurpose = ViewBindings.findChildViewById(rootView, id);
      if (editTextPurpose == null) {
        break missingId;
      }

      id = R.id.et_amount;
      AmountEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.text_available_amount;
      TextView textAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAvailableAmount == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.textInputInsurance;
      TextInputLayout textInputInsurance = ViewBindings.findChildViewById(rootView, id);
      if (textInputInsurance == null) {
        break missingId;
      }

      id = R.id.textInputProvider;
      TextInputLayout textInputProvider = ViewBindings.findChildViewById(rootView, id);
      if (textInputProvider == null) {
        break missingId;
      }

      id = R.id.textInputPurpose;
      TextInputLayout textInputPurpose = ViewBindings.findChildViewById(rootView, id);
      if (textInputPurpose == null) {
        break missingId;
      }

      // All sixteen lookups passed; the ConstraintLayout cast on rootView is the last check,
      // throwing ClassCastException if the root has another type.
      return new CreditCreateLayoutBinding((ConstraintLayout) rootView, acceptance,
          acceptanceFiften, binding_appBar, availableAmount, availableAmountLayout,
          binding_chooseCard, createButton, editTextInsurance, editTextProvider, editTextPurpose,
          etAmount, textAvailableAmount, textInputAmount, textInputInsurance, textInputProvider,
          textInputPurpose);
    }
    // Only reached by a break; e.g. a layout without R.id.create_button passes the first six
    // lookups and throws with a message ending in id/create_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
