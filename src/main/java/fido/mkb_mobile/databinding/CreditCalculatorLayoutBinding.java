/*
 * Exposes the credit_calculator_layout resource as one object whose fields are the root
 * ConstraintLayout, a nested app bar binding and fourteen child views: six TextInputLayout views,
 * five TextInputEditText fields, an AmountEditText, a MaterialButton and a NestedScrollView.
 * Creation goes from inflate to bind, or straight to bind for a view inflated elsewhere. bind
 * resolves every id before constructing, so construction is all or nothing: a single absent child
 * aborts with an exception and no partial binding exists.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.AmountEditText;

public final class CreditCalculatorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final MaterialButton calculateButton;

  @NonNull
  public final TextInputEditText editTextDate;

  @NonNull
  public final TextInputEditText editTextInitialPerc;

  @NonNull
  public final TextInputEditText editTextLgot;

  @NonNull
  public final TextInputEditText editTextPercent;

  @NonNull
  public final TextInputEditText editTextType;

  /**
   * The amount input is the custom AmountEditText type; the lookup under R.id.et_amount must find
   * a view of that class or a subclass.
   */
  @NonNull
  public final AmountEditText etAmount;

  /**
   * Typed as NestedScrollView; the assignment from findChildViewById casts to that type, so a view
   * of another class under R.id.layout_constraint throws ClassCastException during bind rather
   * than yielding null.
   */
  @NonNull
  public final NestedScrollView layoutConstraint;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputDate;

  @NonNull
  public final TextInputLayout textInputInitialPerc;

  @NonNull
  public final TextInputLayout textInputLgot;

  @NonNull
  public final TextInputLayout textInputPercent;

  @NonNull
  public final TextInputLayout textInputType;

  private CreditCalculatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull MaterialButton calculateButton,
      @NonNull TextInputEditText editTextDate, @NonNull TextInputEditText editTextInitialPerc,
      @NonNull TextInputEditText editTextLgot, @NonNull TextInputEditText editTextPercent,
      @NonNull TextInputEditText editTextType, @NonNull AmountEditText etAmount,
      @NonNull NestedScrollView layoutConstraint, @NonNull TextInputLayout textInputAmount,
      @NonNull TextInputLayout textInputDate, @NonNull TextInputLayout textInputInitialPerc,
      @NonNull TextInputLayout textInputLgot, @NonNull TextInputLayout textInputPercent,
      @NonNull TextInputLayout textInputType) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calculateButton = calculateButton;
    this.editTextDate = editTextDate;
    this.editTextInitialPerc = editTextInitialPerc;
    this.editTextLgot = editTextLgot;
    this.editTextPercent = editTextPercent;
    this.editTextType = editTextType;
    this.etAmount = etAmount;
    this.layoutConstraint = layoutConstraint;
    this.textInputAmount = textInputAmount;
    this.textInputDate = textInputDate;
    this.textInputInitialPerc = textInputInitialPerc;
    this.textInputLgot = textInputLgot;
    this.textInputPercent = textInputPercent;
    this.textInputType = textInputType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the result is not attached and its root has no container-made
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCalculatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to LayoutInflater, because attaching there would make
    // inflate return parent instead of the layout root. The root is inflated loose, with params
    // from parent if one is given, and added below.
    View root = inflater.inflate(R.layout.credit_calculator_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCalculatorLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups run in field order and each overwrites id first. The break leaves the block with id
    // pointing at the missing child, so the exception below can name it even though the block's
    // local variables are out of scope.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wraps the included app bar view in its own binding before the remaining lookups; the field
      // stores that binding, never the raw view.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.calculate_button;
      MaterialButton calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.editTextDate;
      TextInputEditText editTextDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextDate == null) {
        break missingId;
      }

      id = R.id.editTextInitialPerc;
      TextInputEditText editTextInitialPerc = ViewBindings.findChildViewById(rootView, id);
      if (editTextInitialPerc == null) {
        break missingId;
      }

      id = R.id.editTextLgot;
      TextInputEditText editTextLgot = ViewBindings.findChildViewById(rootView, id);
      if (editTextLgot == null) {
        break missingId;
      }

      id = R.id.editTextPercent;
      TextInputEditText editTextPercent = ViewBindings.findChildViewById(rootView, id);
      if (editTextPercent == null) {
        break missingId;
      }

      id = R.id.editTextType;
      TextInputEditText editTextType = ViewBindings.findChildViewById(rootView, id);
      if (editTextType == null) {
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

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.textInputDate;
      TextInputLayout textInputDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputDate == null) {
        break missingId;
      }

      id = R.id.textInputInitialPerc;
      TextInputLayout textInputInitialPerc = ViewBindings.findChildViewById(rootView, id);
      if (textInputInitialPerc == null) {
        break missingId;
      }

      id = R.id.textInputLgot;
      TextInputLayout textInputLgot = ViewBindings.findChildViewById(rootView, id);
      if (textInputLgot == null) {
        break missingId;
      }

      id = R.id.textInputPercent;
      TextInputLayout textInputPercent = ViewBindings.findChildViewById(rootView, id);
      if (textInputPercent == null) {
        break missingId;
      }

      id = R.id.textInputType;
      TextInputLayout textInputType = ViewBindings.findChildViewById(rootView, id);
      if (textInputType == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the root cast requires the layout's top
      // view to be a ConstraintLayout.
      return new CreditCalculatorLayoutBinding((ConstraintLayout) rootView, binding_appBar,
          calculateButton, editTextDate, editTextInitialPerc, editTextLgot, editTextPercent,
          editTextType, etAmount, layoutConstraint, textInputAmount, textInputDate,
          textInputInitialPerc, textInputLgot, textInputPercent, textInputType);
    }
    // For example, if R.id.textInputType were absent, every earlier lookup passes and the message
    // ends with the resource name of textInputType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
