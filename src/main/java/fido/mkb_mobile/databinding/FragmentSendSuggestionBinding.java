/*
 * Binds fragment_send_suggestion, a LinearLayout form with five TextInputEditText fields and a
 * MaterialButton. Both inflate overloads end in bind. bind looks up commentary, done_button,
 * email, name, phone_number and theme in that order and builds the binding only when all six are
 * found. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import fido.mkb_mobile.R;

/**
 * Binding for fragment_send_suggestion: the five suggestion fields and the send button.
 */
public final class FragmentSendSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText commentary;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputEditText theme;

  private FragmentSendSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText commentary, @NonNull MaterialButton doneButton,
      @NonNull TextInputEditText email, @NonNull TextInputEditText name,
      @NonNull TextInputEditText phoneNumber, @NonNull TextInputEditText theme) {
    this.rootView = rootView;
    this.commentary = commentary;
    this.doneButton = doneButton;
    this.email = email;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.theme = theme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the LinearLayout form, not parent. It
    // is then added to parent only if attachToParent is true, and the parent serves only to build
    // layout params.
    View root = inflater.inflate(R.layout.fragment_send_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run alphabetically by field name, which decides which ID is reported when several
      // are missing. For example, if email and theme are both gone, email is named.
      id = R.id.commentary;
      TextInputEditText commentary = ViewBindings.findChildViewById(rootView, id);
      if (commentary == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.theme;
      TextInputEditText theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      // The five text inputs share one type, so the argument order must match the constructor's
      // parameter order exactly. A swap would still compile but would leave, for example, email
      // holding the name field.
      return new FragmentSendSuggestionBinding((LinearLayout) rootView, commentary, doneButton,
          email, name, phoneNumber, theme);
    }
    // Reached only through a break, when id holds the missing view's ID; getResourceName renders
    // it as a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
