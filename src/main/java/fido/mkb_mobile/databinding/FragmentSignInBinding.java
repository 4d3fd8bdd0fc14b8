/*
 * Wraps the fragment_sign_in layout and exposes the phone and password inputs, the done card with
 * its label, and two text links as fields. The inflate methods create the views and hand the top
 * view to bind. bind looks up all six required views, then either builds the binding through the
 * private constructor or throws naming the first absent view. getRoot gives back the layout's top
 * view for attaching to a screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputEditText;

import fido.mkb_mobile.R;

/**
 * Binding for fragment_sign_in: phone and password fields, the done card and two links.
 */
public final class FragmentSignInBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout. It stays private and is reached only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView rather than a button. Its visible label is the separate doneButtonText view.
   */
  @NonNull
  public final CardView doneButton;

  @NonNull
  public final TextView doneButtonText;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final TextInputEditText password;

  /**
   * Typed as the masked-input widget, so the view under phone_number must be that class or higher
   * in its hierarchy.
   */
  @NonNull
  public final MaskedEditText phoneNumber;

  @NonNull
  public final TextView signUp;

  private FragmentSignInBinding(@NonNull LinearLayout rootView, @NonNull CardView doneButton,
      @NonNull TextView doneButtonText, @NonNull TextView forgotPassword,
      @NonNull TextInputEditText password, @NonNull MaskedEditText phoneNumber,
      @NonNull TextView signUp) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.doneButtonText = doneButtonText;
    this.forgotPassword = forgotPassword;
    this.password = password;
    this.phoneNumber = phoneNumber;
    this.signUp = signUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached, with no parent for
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false keeps the returned view as this layout's top view, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so a break leaves it naming the view that failed.
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first gap is reported. If both password and
      // sign_up are absent, the message names password.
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

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone_number;
      // The generic lookup is cast to MaskedEditText on assignment. A view of another class under
      // this id throws ClassCastException here instead of breaking out.
      MaskedEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The cast requires the given view to be a
      // LinearLayout.
      return new FragmentSignInBinding((LinearLayout) rootView, doneButton, doneButtonText,
          forgotPassword, password, phoneNumber, signUp);
    }
    // Produces text such as Missing required view with ID: package:id/sign_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
