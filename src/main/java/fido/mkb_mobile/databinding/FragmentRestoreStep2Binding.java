/*
 * Binds the second restore step's layout under a ConstraintLayout root. It holds an SMS code field
 * with its text layout, a resend-code card and its label, a time label in its own container with a
 * Lottie animation, a heading, a back control and a done button. Callers either go through
 * inflate, which hands the new root to bind, or call bind on an existing tree. bind fetches each
 * of the ten views by id and either returns a full binding or throws, never returning a partial
 * one. The fields are final, so the binding keeps pointing at the views it was built with.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;

public final class FragmentRestoreStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView so callers can drive the animation without a cast.
   */
  @NonNull
  public final LottieAnimationView animatedTime;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final MKBGreenNormalButton doneButton;

  @NonNull
  public final TextInputEditText etSmsCode;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final CardView resendCode;

  @NonNull
  public final TextView resendCodeText;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final MKBTextViewBold tvRestorePassword;

  /**
   * Private; only bind calls it, and only after all ten lookups have succeeded.
   */
  private FragmentRestoreStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animatedTime, @NonNull LinearLayout back,
      @NonNull MKBGreenNormalButton doneButton, @NonNull TextInputEditText etSmsCode,
      @NonNull TextInputLayout phoneNumberLayout, @NonNull CardView resendCode,
      @NonNull TextView resendCodeText, @NonNull TextView time, @NonNull LinearLayout timeLayout,
      @NonNull MKBTextViewBold tvRestorePassword) {
    this.rootView = rootView;
    this.animatedTime = animatedTime;
    this.back = back;
    this.doneButton = doneButton;
    this.etSmsCode = etSmsCode;
    this.phoneNumberLayout = phoneNumberLayout;
    this.resendCode = resendCode;
    this.resendCodeText = resendCodeText;
    this.time = time;
    this.timeLayout = timeLayout;
    this.tvRestorePassword = tvRestorePassword;
  }

  /**
   * Returns the stored root typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Behaves like the three-argument overload with no parent and no attaching.
   */
  @NonNull
  public static FragmentRestoreStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; attaching, when asked for, happens on the next step, so bind
    // still receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_restore_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order; if both resend_code and time are missing, resend_code is reported
   * because it is checked first.
   */
  @NonNull
  public static FragmentRestoreStep2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.animated_time;
      LottieAnimationView animatedTime = ViewBindings.findChildViewById(rootView, id);
      if (animatedTime == null) {
        break missingId;
      }

      // The back id comes from the cameraview library's R class rather than this app's; the null
      // check is the same as for the other ids.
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

      id = R.id.et_sms_code;
      TextInputEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.resend_code;
      CardView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.resend_code_text;
      TextView resendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_restore_password;
      MKBTextViewBold tvRestorePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePassword == null) {
        break missingId;
      }

      // The root cast runs only after all ten views were found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentRestoreStep2Binding((ConstraintLayout) rootView, animatedTime, back,
          doneButton, etSmsCode, phoneNumberLayout, resendCode, resendCodeText, time, timeLayout,
          tvRestorePassword);
    }
    // Reached only through a break, so id is the last id assigned, the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
