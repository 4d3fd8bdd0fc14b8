/*
 * Binds the activity_qr_payment layout, whose ConstraintLayout root holds an included app bar, a
 * CardView, a TextView, an AmountEditText, a TextInputLayout and a LinearLayout. bind() looks up
 * six ids in order, wraps the app bar in its own AppBar2Binding, and returns the holder or throws
 * NullPointerException for the first missing view.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.AmountEditText;

public final class ActivityQrPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included app bar rather than a plain View.
   */
  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final CardView doneButton;

  @NonNull
  public final TextView doneButtonText;

  /**
   * AmountEditText is a view type from the ui.custom_view package; the lookup assigns it directly,
   * so the layout must declare that class for et_amount.
   */
  @NonNull
  public final AmountEditText etAmount;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextInputLayout textInputAmount;

  private ActivityQrPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull CardView doneButton,
      @NonNull TextView doneButtonText, @NonNull AmountEditText etAmount,
      @NonNull LinearLayout mainLayout, @NonNull TextInputLayout textInputAmount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.doneButton = doneButton;
    this.doneButtonText = doneButtonText;
    this.etAmount = etAmount;
    this.mainLayout = mainLayout;
    this.textInputAmount = textInputAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand if asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_qr_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // app_bar is checked first, and AppBar2Binding.bind runs before any other lookup, so an
      // error from the included layout surfaces ahead of the checks on done_button and the rest.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.done_button;
      CardView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.done_button_text;
      TextView doneButtonText = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonText == null) {
        break missingId;
      }

      id = R.id.et_amount;
      AmountEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; doneButtonText and the other views are placed by
      // position, not by name.
      return new ActivityQrPaymentBinding((ConstraintLayout) rootView, binding_appBar, doneButton,
          doneButtonText, etAmount, mainLayout, textInputAmount);
    }
    // id holds the last id tried, for example R.id.et_amount when done_button and done_button_text
    // were found but et_amount was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
