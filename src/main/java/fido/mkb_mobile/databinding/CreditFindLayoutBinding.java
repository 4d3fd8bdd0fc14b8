/*
 * Binds the credit_find_layout resource: a ConstraintLayout root, the nested app bar binding, two
 * TextInputEditText fields, two TextInputLayout views and an MKBGreenNormalButton. inflate loads
 * the layout and hands it to bind, which finds the include and all five views in field order and
 * throws on the first that is absent. Callers get either a fully populated instance or an
 * exception.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

/**
 * A view binding class for the layout file 'credit_find_layout.xml'.
 */
public final class CreditFindLayoutBinding implements ViewBinding {
  /**
   * The root view for this ViewBinding.
   * <p>
   * Consumers should use the {@link #getRoot} method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final TextInputEditText editTextPassportNumber;

  @NonNull
  public final TextInputEditText editTextPassportSeria;

  /**
   * Custom MKBGreenNormalButton; the lookup casts to it, so a plain Button under R.id.next_button
   * throws ClassCastException.
   */
  @NonNull
  public final MKBGreenNormalButton nextButton;

  @NonNull
  public final TextInputLayout textInputPassportNumber;

  @NonNull
  public final TextInputLayout textInputPassportSeria;

  private CreditFindLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull TextInputEditText editTextPassportNumber,
      @NonNull TextInputEditText editTextPassportSeria,
      @NonNull MKBGreenNormalButton nextButton,
      @NonNull TextInputLayout textInputPassportNumber,
      @NonNull TextInputLayout textInputPassportSeria) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.editTextPassportNumber = editTextPassportNumber;
    this.editTextPassportSeria = editTextPassportSeria;
    this.nextButton = nextButton;
    this.textInputPassportNumber = textInputPassportNumber;
    this.textInputPassportSeria = textInputPassportSeria;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditFindLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditFindLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent; a given parent
    // still provides layout params, and attachment is done by addView below.
    View root = inflater.inflate(R.layout.credit_find_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditFindLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id tracks the current lookup; a break skips construction and leaves id on the missing child,
    // whose resource name the exception below reports.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.editTextPassportNumber;
      TextInputEditText editTextPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassportNumber == null) {
        break missingId;
      }

      id = R.id.editTextPassportSeria;
      TextInputEditText editTextPassportSeria = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassportSeria == null) {
        break missingId;
      }

      id = R.id.next_button;
      MKBGreenNormalButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.textInputPassportNumber;
      TextInputLayout textInputPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassportNumber == null) {
        break missingId;
      }

      id = R.id.textInputPassportSeria;
      TextInputLayout textInputPassportSeria = ViewBindings.findChildViewById(rootView, id);
      if (textInputPassportSeria == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so binding a root of any other type throws
      // ClassCastException after all six lookups passed.
      return new CreditFindLayoutBinding((ConstraintLayout) rootView, binding_appBar,
          editTextPassportNumber, editTextPassportSeria, nextButton, textInputPassportNumber,
          textInputPassportSeria);
    }
    // E.g. a layout lacking R.id.textInputPassportSeria fails only at the last lookup and reports
    // a name ending in id/textInputPassportSeria.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
