/*
 * Binds the third restore step's layout: a linear root with a back control, password and
 * confirm-password fields, and a done button. inflate produces the tree and hands its root to
 * bind. bind looks up the four children by id in order and throws a NullPointerException naming
 * the first one missing, so any returned binding has all four views.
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

import com.google.android.material.textfield.TextInputEditText;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

public final class FragmentRestoreStep3Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final MKBGreenNormalButton doneButton;

  @NonNull
  public final TextInputEditText password;

  /**
   * Private; instances come only from bind, after each lookup has succeeded.
   */
  private FragmentRestoreStep3Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout back, @NonNull TextInputEditText confirmPassword,
      @NonNull MKBGreenNormalButton doneButton, @NonNull TextInputEditText password) {
    this.rootView = rootView;
    this.back = back;
    this.confirmPassword = confirmPassword;
    this.doneButton = doneButton;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestoreStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestoreStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the layout's root; when attachToParent is true
    // the root is added to parent just below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_restore_step3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestoreStep3Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Taken from the cameraview library's R class, unlike the other ids here.
      id = com.otaliastudios.cameraview.R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.done_button;
      MKBGreenNormalButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new FragmentRestoreStep3Binding((LinearLayoutCompat) rootView, back, confirmPassword,
          doneButton, password);
    }
    // getResourceName turns the failing integer id into a readable name, for example
    // package:id/password when the password field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
