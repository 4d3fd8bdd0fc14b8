/*
 * Binds the fragment_connect_sms_info_humo layout: a CoordinatorLayout root with three
 * MaskedEditText inputs, three TextInputLayout views, an ImageView, a MaterialButton and an
 * included app bar. bind looks each of the nine ids up in turn and throws an exception naming the
 * first one that is absent. The app bar view is wrapped in its own AppBar2Binding as soon as it is
 * found. Both inflate overloads end in bind, and the private constructor is reached only after all
 * nine lookups succeed.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;

public final class FragmentConnectSmsInfoHumoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding rather than a plain View, so callers reach the included bar's views
   * through appBar's fields.
   */
  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaskedEditText etCardExpire;

  /**
   * The input field itself; tiCardNumber is a separate TextInputLayout found under its own id, so
   * the edit text and the layout-level state sit on two different objects.
   */
  @NonNull
  public final MaskedEditText etCardNumber;

  @NonNull
  public final MaskedEditText etPhoneNumber;

  @NonNull
  public final TextInputLayout phoneNumber;

  @NonNull
  public final ImageView scanner;

  @NonNull
  public final TextInputLayout tiCardExpire;

  @NonNull
  public final TextInputLayout tiCardNumber;

  private FragmentConnectSmsInfoHumoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull MaterialButton doneButton,
      @NonNull MaskedEditText etCardExpire, @NonNull MaskedEditText etCardNumber,
      @NonNull MaskedEditText etPhoneNumber, @NonNull TextInputLayout phoneNumber,
      @NonNull ImageView scanner, @NonNull TextInputLayout tiCardExpire,
      @NonNull TextInputLayout tiCardNumber) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.doneButton = doneButton;
    this.etCardExpire = etCardExpire;
    this.etCardNumber = etCardNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.phoneNumber = phoneNumber;
    this.scanner = scanner;
    this.tiCardExpire = tiCardExpire;
    this.tiCardNumber = tiCardNumber;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectSmsInfoHumoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectSmsInfoHumoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand below, so it gets layout params built for
    // parent while attachToParent alone decides whether it is attached.
    View root = inflater.inflate(R.layout.fragment_connect_sms_info_humo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectSmsInfoHumoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups. It receives the app bar view just
      // found, and its result is kept for the constructor.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      // Order decides the error: if done_button and scanner are both missing, this check fails
      // first and the message names done_button.
      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.et_card_expire;
      MaskedEditText etCardExpire = ViewBindings.findChildViewById(rootView, id);
      if (etCardExpire == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      MaskedEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      MaskedEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // phone_number names a TextInputLayout and et_phone_number names a MaskedEditText; the two
      // ids are looked up separately, and each must match its declared type.
      id = R.id.phone_number;
      TextInputLayout phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.scanner;
      ImageView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.ti_card_expire;
      TextInputLayout tiCardExpire = ViewBindings.findChildViewById(rootView, id);
      if (tiCardExpire == null) {
        break missingId;
      }

      id = R.id.ti_card_number;
      TextInputLayout tiCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiCardNumber == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only at the end, so a root of another type throws
      // ClassCastException after every view has been found.
      return new FragmentConnectSmsInfoHumoBinding((CoordinatorLayout) rootView, binding_appBar,
          doneButton, etCardExpire, etCardNumber, etPhoneNumber, phoneNumber, scanner, tiCardExpire,
          tiCardNumber);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message; an
    // id these resources do not know makes the call itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
