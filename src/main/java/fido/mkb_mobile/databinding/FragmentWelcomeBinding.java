/*
 * Binds the welcome screen. The screen has a LinearLayoutCompat container, two CardViews, a custom
 * sign-in button, an AppCompatSpinner and four TextViews. inflate loads fragment_welcome and sends
 * the root to bind. bind resolves nine ids in a fixed order and either returns an immutable holder
 * or throws, naming the first id it could not find. The root is exposed through getRoot as a
 * ConstraintLayout, and all other fields are views somewhere inside it.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat linearWelcome;

  @NonNull
  public final CardView logoImage;

  @NonNull
  public final MKBGreenNormalButton signInButton;

  @NonNull
  public final CardView signUpButton;

  @NonNull
  public final TextView signUpText;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView textNewAccount;

  @NonNull
  public final TextView welcomeFullText;

  @NonNull
  public final TextView welcomeText;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees all nine
   * views are non-null.
   */
  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat linearWelcome, @NonNull CardView logoImage,
      @NonNull MKBGreenNormalButton signInButton, @NonNull CardView signUpButton,
      @NonNull TextView signUpText, @NonNull AppCompatSpinner spinner,
      @NonNull TextView textNewAccount, @NonNull TextView welcomeFullText,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.linearWelcome = linearWelcome;
    this.logoImage = logoImage;
    this.signInButton = signInButton;
    this.signUpButton = signUpButton;
    this.signUpText = signUpText;
    this.spinner = spinner;
    this.textNewAccount = textNewAccount;
    this.welcomeFullText = welcomeFullText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor sized against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and, if requested, added afterwards. Either way bind gets the
    // inflated view, and a true flag needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, so after a break the id of the first missing view is
    // still available for the message.
    missingId: {
      id = R.id.linear_welcome;
      LinearLayoutCompat linearWelcome = ViewBindings.findChildViewById(rootView, id);
      if (linearWelcome == null) {
        break missingId;
      }

      id = R.id.logo_image;
      // logoImage and signUpButton are CardView containers, so the layout must declare these ids
      // on CardViews or the assignment throws ClassCastException.
      CardView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      // MKBGreenNormalButton is the app's own view type; the lookup casts to it on assignment.
      MKBGreenNormalButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_up_button;
      CardView signUpButton = ViewBindings.findChildViewById(rootView, id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.sign_up_text;
      TextView signUpText = ViewBindings.findChildViewById(rootView, id);
      if (signUpText == null) {
        break missingId;
      }

      // The spinner id is taken from the R class of the package
      // uz.fido_biznes.mobile.client.mkb_newrelease, not from this package's R. The lookup matches
      // whichever view in fragment_welcome carries that id value.
      id = uz.fido_biznes.mobile.client.mkb_newrelease.R.id.spinner;
      AppCompatSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.text_new_account;
      TextView textNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (textNewAccount == null) {
        break missingId;
      }

      id = R.id.welcome_full_text;
      TextView welcomeFullText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeFullText == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The root cast requires fragment_welcome to have a ConstraintLayout at its top.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, linearWelcome, logoImage,
          signInButton, signUpButton, signUpText, spinner, textNewAccount, welcomeFullText,
          welcomeText);
    }
    // Resolves the leftover id to a name such as package:id/welcome_text so the error identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
