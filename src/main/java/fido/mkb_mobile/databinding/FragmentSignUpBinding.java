/*
 * Wraps the fragment_sign_up layout and exposes its back row, card number and expiry inputs, phone
 * and two password inputs, their TextInputLayout wrappers, a scanner image, a terms text and the
 * done button. Both inflate paths end in bind, which needs thirteen child views besides the top
 * view. Each child is looked up in a fixed order, and the first missing one aborts with a
 * NullPointerException naming it. Otherwise all of them are handed at once to the private
 * constructor. The fields are final, so the binding always refers to the views found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

/**
 * Binding for fragment_sign_up: card, phone and password fields with their layouts.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Top LinearLayout of the sign-up layout, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The back control is a plain LinearLayout, not a button, so a caller has to attach any click
   * handling to the layout itself.
   */
  @NonNull
  public final LinearLayout back;

  /**
   * Card expiry and card number share the masked-input type used for the phone number.
   */
  @NonNull
  public final MaskedEditText cardExpire;

  @NonNull
  public final MaskedEditText cardNumber;

  /**
   * TextInputLayout views are held apart from the edit fields, so callers can reach them
   * separately.
   */
  @NonNull
  public final TextInputLayout cardNumberLayout;

  /**
   * The app's own button class. bind casts the view under done_button to it.
   */
  @NonNull
  public final MKBGreenNormalButton doneButton;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final MaskedEditText phoneNumber;

  @NonNull
  public final TextInputEditText retypePassword;

  @NonNull
  public final ImageView scanner;

  @NonNull
  public final TextView termsOfUse;

  @NonNull
  public final TextInputLayout tiExpire;

  @NonNull
  public final TextInputLayout tlPassword;

  @NonNull
  public final TextInputLayout tlRetypePassword;

  /**
   * Private, so bind is the only way to create an instance. Every argument has already been
   * checked for null there.
   */
  private FragmentSignUpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull MaskedEditText cardExpire, @NonNull MaskedEditText cardNumber,
      @NonNull TextInputLayout cardNumberLayout, @NonNull MKBGreenNormalButton doneButton,
      @NonNull TextInputEditText password, @NonNull MaskedEditText phoneNumber,
      @NonNull TextInputEditText retypePassword, @NonNull ImageView scanner,
      @NonNull TextView termsOfUse, @NonNull TextInputLayout tiExpire,
      @NonNull TextInputLayout tlPassword, @NonNull TextInputLayout tlRetypePassword) {
    this.rootView = rootView;
    this.back = back;
    this.cardExpire = cardExpire;
    this.cardNumber = cardNumber;
    this.cardNumberLayout = cardNumberLayout;
    this.doneButton = doneButton;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.retypePassword = retypePassword;
    this.scanner = scanner;
    this.termsOfUse = termsOfUse;
    this.tiExpire = tiExpire;
    this.tlPassword = tlPassword;
    this.tlRetypePassword = tlRetypePassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the sign-up top view. Attaching, when
    // requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view not found.
    int id;
    missingId: {
      // Thirteen lookups follow in this order. If, for example, scanner and terms_of_use are both
      // missing, the first eight succeed and the exception names scanner.
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card_expire;
      MaskedEditText cardExpire = ViewBindings.findChildViewById(rootView, id);
      if (cardExpire == null) {
        break missingId;
      }

      id = R.id.card_number;
      MaskedEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.done_button;
      // The lookup result is cast to MKBGreenNormalButton on assignment. A view of another type
      // under done_button throws ClassCastException rather than the missing-view error.
      MKBGreenNormalButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone_number;
      MaskedEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.retype_password;
      TextInputEditText retypePassword = ViewBindings.findChildViewById(rootView, id);
      if (retypePassword == null) {
        break missingId;
      }

      id = R.id.scanner;
      ImageView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      TextView termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.ti_expire;
      TextInputLayout tiExpire = ViewBindings.findChildViewById(rootView, id);
      if (tiExpire == null) {
        break missingId;
      }

      id = R.id.tl_password;
      TextInputLayout tlPassword = ViewBindings.findChildViewById(rootView, id);
      if (tlPassword == null) {
        break missingId;
      }

      id = R.id.tl_retype_password;
      TextInputLayout tlRetypePassword = ViewBindings.findChildViewById(rootView, id);
      if (tlRetypePassword == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast requires the view given to bind to be a
      // LinearLayout.
      return new FragmentSignUpBinding((LinearLayout) rootView, back, cardExpire, cardNumber,
          cardNumberLayout, doneButton, password, phoneNumber, retypePassword, scanner, termsOfUse,
          tiExpire, tlPassword, tlRetypePassword);
    }
    // Builds the full resource name, such as package:id/tl_retype_password, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
