/*
 * Builds a typed holder for the views of the fragment_payment_by_location_payment layout: inflate
 * creates the view tree and hands its root to bind, which looks up six required children by id and
 * passes them, with the root cast to ConstraintLayout, to the private constructor. Callers then
 * reach the views through the public final fields and the whole tree through getRoot, with no
 * further lookups.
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

public final class FragmentPaymentByLocationPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final CardView doneButton;

  @NonNull
  public final TextView doneButtonText;

  @NonNull
  public final AmountEditText etAmount;

  @NonNull
  public final LinearLayout layoutInformation;

  @NonNull
  public final TextInputLayout textInputAmount;

  private FragmentPaymentByLocationPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull CardView doneButton, @NonNull TextView doneButtonText,
      @NonNull AmountEditText etAmount, @NonNull LinearLayout layoutInformation,
      @NonNull TextInputLayout textInputAmount) {
    this.rootView = rootView;
    this.back = back;
    this.doneButton = doneButton;
    this.doneButtonText = doneButtonText;
    this.etAmount = etAmount;
    this.layoutInformation = layoutInformation;
    this.textInputAmount = textInputAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentByLocationPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the XML root's layout attributes are not turned into
    // layout parameters and the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentByLocationPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, even when a parent is given, so the call returns the layout's own
    // root rather than the parent, which is what bind needs; the parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_payment_by_location_payment, parent, false);
    if (attachToParent) {
      // Attaching happens by hand after inflation; with attachToParent true and a null parent this
      // line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentByLocationPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order, and the first one that returns null breaks out of the block, so only
    // the earliest missing id is reported and later ones are not checked. Each result is cast to
    // its local's type on assignment, so a view of another class under the same id throws
    // ClassCastException instead.
    missingId: {
      id = com.otaliastudios.cameraview.R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.layout_information;
      LinearLayout layoutInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformation == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
      if (textInputAmount == null) {
        break missingId;
      }

      return new FragmentPaymentByLocationPaymentBinding((ConstraintLayout) rootView, back,
          doneButton, doneButtonText, etAmount, layoutInformation, textInputAmount);
    }
    // Reached only through a break; id still holds the failed lookup's id, which is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
