/*
 * Binds the first sign-up screen: a back image, four card views, a done button, and two text
 * inputs for the name and the password. inflate builds the tree from signup_first_fragment and
 * sends it to bind. bind looks up all eight children in a fixed order and throws on the first that
 * is absent. The private constructor is reached only after every lookup has succeeded, so each
 * public field is non-null. A fragment would typically inflate this in its view creation and keep
 * the binding while the view exists.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fido.mkb_mobile.R;

/**
 * Binding for signup_first_fragment, the name and password step of sign-up with its four requirement cards.
 */
public final class SignupFirstFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final CardView card3;

  @NonNull
  public final CardView card4;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final EditText nameFamily;

  @NonNull
  public final EditText password;

  /**
   * Private, so the only way to get an instance is through bind, after all eight lookups have
   * returned non-null views.
   */
  private SignupFirstFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull CardView card1, @NonNull CardView card2, @NonNull CardView card3,
      @NonNull CardView card4, @NonNull MaterialButton doneButton, @NonNull EditText nameFamily,
      @NonNull EditText password) {
    this.rootView = rootView;
    this.back = back;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.doneButton = doneButton;
    this.nameFamily = nameFamily;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupFirstFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupFirstFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent so the root gets layout params that fit it. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.signup_first_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupFirstFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as back, card1, card2, card3, card4, done_button, name_family, password. If
      // card3 and password are both missing, only card3 is reported.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card1;
      // Each card is found by its own ID. The four share a type, so an ID mixed up in the layout
      // still binds without error but fills the wrong field.
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      CardView card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      CardView card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.done_button;
      // The inferred type is MaterialButton. A plain view with this ID would throw
      // ClassCastException at this assignment.
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.name_family;
      EditText nameFamily = ViewBindings.findChildViewById(rootView, id);
      if (nameFamily == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast here throws ClassCastException otherwise, and
      // only after all eight children have been found.
      return new SignupFirstFragmentBinding((LinearLayout) rootView, back, card1, card2, card3,
          card4, doneButton, nameFamily, password);
    }
    // The failing ID is converted to its resource name, e.g. package:id/name_family, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
