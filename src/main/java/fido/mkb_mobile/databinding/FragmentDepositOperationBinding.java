/*
 * Gives typed access to the views of the fragment_deposit_operation layout: an app bar include, a
 * card chooser include, one amount field inside its TextInputLayout, and a continue button. bind
 * resolves the five IDs in order, wraps the two includes in AppBar2Binding and ChooseCardBinding,
 * and throws on the first view it cannot find. The inflate overloads create the tree and delegate
 * to bind.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;

public final class FragmentDepositOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final ChooseCardBinding chooseCard;

  @NonNull
  public final TextInputEditText etAmount;

  @NonNull
  public final TextInputLayout textInputAmount;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentDepositOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull MaterialButton buttonContinue,
      @NonNull ChooseCardBinding chooseCard, @NonNull TextInputEditText etAmount,
      @NonNull TextInputLayout textInputAmount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonContinue = buttonContinue;
    this.chooseCard = chooseCard;
    this.etAmount = etAmount;
    this.textInputAmount = textInputAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned for bind.
    // Attaching happens afterwards only if requested.
    View root = inflater.inflate(R.layout.fragment_deposit_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositOperationBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still naming the view that was missing.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.choose_card;
      View chooseCard = ViewBindings.findChildViewById(rootView, id);
      if (chooseCard == null) {
        break missingId;
      }
      // ChooseCardBinding.bind checks the included layout's own views and may throw before
      // et_amount is looked up.
      ChooseCardBinding binding_chooseCard = ChooseCardBinding.bind(chooseCard);

      // Same ID name as in the create-deposit layout, but typed here as TextInputEditText rather
      // than AmountEditText, so code shared between the two screens cannot assume one type.
      id = R.id.et_amount;
      TextInputEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast requires the layout root to be a ConstraintLayout.
      return new FragmentDepositOperationBinding((ConstraintLayout) rootView, binding_appBar,
          buttonContinue, binding_chooseCard, etAmount, textInputAmount);
    }
    // Converts the numeric ID to its resource name so the NullPointerException names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
