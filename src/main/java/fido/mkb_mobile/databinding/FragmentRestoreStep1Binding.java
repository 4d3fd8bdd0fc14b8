/*
 * Binds the first restore step's layout: a linear root holding a back control, masked card and
 * phone number fields, the card field's text layout, and a done button. inflate builds the tree
 * and passes its root to bind. bind looks up the five children by id in order and fails with a
 * NullPointerException naming the first id it cannot find.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

public final class FragmentRestoreStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final MaskedEditText cardNumber;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final MKBGreenNormalButton doneButton;

  @NonNull
  public final MaskedEditText phoneNumber;

  /**
   * Private; instances come only from bind, after every lookup has returned a view.
   */
  private FragmentRestoreStep1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout back, @NonNull MaskedEditText cardNumber,
      @NonNull TextInputLayout cardNumberLayout, @NonNull MKBGreenNormalButton doneButton,
      @NonNull MaskedEditText phoneNumber) {
    this.rootView = rootView;
    this.back = back;
    this.cardNumber = cardNumber;
    this.cardNumberLayout = cardNumberLayout;
    this.doneButton = doneButton;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestoreStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the returned view is the layout root that bind
    // expects; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_restore_step1, parent, false);
    // If attachToParent is true and parent is null, addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoreStep1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The back id is the constant from the cameraview library's R class, not this app's R; the
      // lookup uses whatever value that constant holds.
      id = com.otaliastudios.cameraview.R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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
      MKBGreenNormalButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.phone_number;
      MaskedEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // Succeeds only if the root is a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new FragmentRestoreStep1Binding((LinearLayoutCompat) rootView, back, cardNumber,
          cardNumberLayout, doneButton, phoneNumber);
    }
    // Example: with back present and card_number absent, id still holds R.id.card_number, so the
    // message names card_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
