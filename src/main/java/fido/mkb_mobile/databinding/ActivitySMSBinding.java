/*
 * Binds the activity_s_m_s layout into a holder of ten child views under a ConstraintLayout root:
 * a back LinearLayout, an MKBGreenNormalButton, two MaskEditText fields, two TextInputLayouts,
 * three TextViews and an MKBTextViewBold. inflate() builds the tree, and bind() resolves every id
 * in a fixed order. It returns the holder only when all ten are found and otherwise throws
 * NullPointerException for the first absent one.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;
import fido.mkb_mobile.ui.custom_view.MaskEditText;

public final class ActivitySMSBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with an id from another package's R class, not this app's R.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final MKBGreenNormalButton doneButton;

  /**
   * etActivateCode and etSmsCode share a type, as do smsCodeLayout and tiActivate, so mixing them
   * up in the constructor call would still compile.
   */
  @NonNull
  public final MaskEditText etActivateCode;

  @NonNull
  public final MaskEditText etSmsCode;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextInputLayout smsCodeLayout;

  @NonNull
  public final TextInputLayout tiActivate;

  @NonNull
  public final TextView timePisker;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final MKBTextViewBold tvRestorePassword;

  /**
   * Parameters are bound by position; their order here must match the argument order in bind().
   */
  private ActivitySMSBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull MKBGreenNormalButton doneButton, @NonNull MaskEditText etActivateCode,
      @NonNull MaskEditText etSmsCode, @NonNull TextView phoneNumber,
      @NonNull TextInputLayout smsCodeLayout, @NonNull TextInputLayout tiActivate,
      @NonNull TextView timePisker, @NonNull TextView tvHint,
      @NonNull MKBTextViewBold tvRestorePassword) {
    this.rootView = rootView;
    this.back = back;
    this.doneButton = doneButton;
    this.etActivateCode = etActivateCode;
    this.etSmsCode = etSmsCode;
    this.phoneNumber = phoneNumber;
    this.smsCodeLayout = smsCodeLayout;
    this.tiActivate = tiActivate;
    this.timePisker = timePisker;
    this.tvHint = tvHint;
    this.tvRestorePassword = tvRestorePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySMSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySMSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand when requested, so parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_s_m_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySMSBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed.
    // Example: with back and done_button present but etActivateCode absent, the method throws for
    // etActivateCode and never looks up et_sms_code.
    missingId: {
      id = com.otaliastudios.cameraview.R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done_button;
      MKBGreenNormalButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.etActivateCode;
      MaskEditText etActivateCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivateCode == null) {
        break missingId;
      }

      id = R.id.et_sms_code;
      MaskEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.sms_code_layout;
      TextInputLayout smsCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (smsCodeLayout == null) {
        break missingId;
      }

      id = R.id.ti_activate;
      TextInputLayout tiActivate = ViewBindings.findChildViewById(rootView, id);
      if (tiActivate == null) {
        break missingId;
      }

      id = R.id.time_pisker;
      TextView timePisker = ViewBindings.findChildViewById(rootView, id);
      if (timePisker == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_restore_password;
      // A view with this id that is not an MKBTextViewBold makes the assignment throw
      // ClassCastException instead of taking the missing-view path.
      MKBTextViewBold tvRestorePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePassword == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ActivitySMSBinding((ConstraintLayout) rootView, back, doneButton, etActivateCode,
          etSmsCode, phoneNumber, smsCodeLayout, tiActivate, timePisker, tvHint, tvRestorePassword);
    }
    // getResourceName converts the stored int into the resource's full name for the message; it
    // throws its own exception if the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
