/*
 * Gives typed access to the views of the fragment_deposit_manual_calculator layout. These are four
 * input rows (amount, date, percentage and type), each a TextInputLayout paired with its edit
 * field, plus a calculate card with its label and the app bar include. The inflate overloads only
 * create the tree. bind finds each view by ID, stops at the first one that is absent, and builds
 * the AppBar2Binding for the include before the constructor stores everything.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.AmountEditText;

public final class FragmentDepositManualCalculatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  /**
   * calculateButton is a CardView rather than a button widget, so any click listener goes on the
   * card, and its caption is the separate calculateText view.
   */
  @NonNull
  public final CardView calculateButton;

  @NonNull
  public final TextView calculateText;

  /**
   * The only one of the four inputs typed as AmountEditText; the date, percentage and type fields
   * are plain TextInputEditText.
   */
  @NonNull
  public final AmountEditText editTextAmount;

  @NonNull
  public final TextInputEditText editTextDate;

  @NonNull
  public final TextInputEditText editTextPercentage;

  @NonNull
  public final TextInputEditText editTextType;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputDate;

  @NonNull
  public final TextInputLayout textInputPercentage;

  @NonNull
  public final TextInputLayout textInputType;

  /**
   * Private, so bind is the sole way in and every argument is already known to be non-null.
   */
  private FragmentDepositManualCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull CardView calculateButton,
      @NonNull TextView calculateText, @NonNull AmountEditText editTextAmount,
      @NonNull TextInputEditText editTextDate, @NonNull TextInputEditText editTextPercentage,
      @NonNull TextInputEditText editTextType, @NonNull TextInputLayout textInputAmount,
      @NonNull TextInputLayout textInputDate, @NonNull TextInputLayout textInputPercentage,
      @NonNull TextInputLayout textInputType) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calculateButton = calculateButton;
    this.calculateText = calculateText;
    this.editTextAmount = editTextAmount;
    this.editTextDate = editTextDate;
    this.editTextPercentage = editTextPercentage;
    this.editTextType = editTextType;
    this.textInputAmount = textInputAmount;
    this.textInputDate = textInputDate;
    this.textInputPercentage = textInputPercentage;
    this.textInputType = textInputType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositManualCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositManualCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects. If
    // attachToParent is set, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.fragment_deposit_manual_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositManualCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID being sought,
    // which the code after the block reports.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The include is validated by AppBar2Binding.bind, which can throw for its own missing
      // children before calculate_button is looked up.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.calculate_button;
      CardView calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.calculate_text;
      TextView calculateText = ViewBindings.findChildViewById(rootView, id);
      if (calculateText == null) {
        break missingId;
      }

      // From here the IDs are camelCase (editTextAmount through textInputType), so the R.id names
      // here must match the layout exactly as written.
      id = R.id.editTextAmount;
      AmountEditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.editTextDate;
      TextInputEditText editTextDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextDate == null) {
        break missingId;
      }

      id = R.id.editTextPercentage;
      TextInputEditText editTextPercentage = ViewBindings.findChildViewById(rootView, id);
      if (editTextPercentage == null) {
        break missingId;
      }

      id = R.id.editTextType;
      TextInputEditText editTextType = ViewBindings.findChildViewById(rootView, id);
      if (editTextType == null) {
        break missingId;
      }

      id = R.id.textInputAmount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.textInputDate;
      TextInputLayout textInputDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputDate == null) {
        break missingId;
      }

      id = R.id.textInputPercentage;
      TextInputLayout textInputPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textInputPercentage == null) {
        break missingId;
      }

      id = R.id.textInputType;
      TextInputLayout textInputType = ViewBindings.findChildViewById(rootView, id);
      if (textInputType == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast requires the layout's top element to be a
      // ConstraintLayout.
      return new FragmentDepositManualCalculatorBinding((ConstraintLayout) rootView, binding_appBar,
          calculateButton, calculateText, editTextAmount, editTextDate, editTextPercentage,
          editTextType, textInputAmount, textInputDate, textInputPercentage, textInputType);
    }
    // The integer ID is turned into its full resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
