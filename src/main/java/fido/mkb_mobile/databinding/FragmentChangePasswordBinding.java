/*
 * Binds the fragment_change_password layout to typed fields: a nested app bar binding, a done
 * button and two password entry fields, each with its TextInputLayout wrapper. inflate builds the
 * tree and hands the root to bind. bind looks up six children by id in order and throws with the
 * name of the first missing one.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to this CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding produced from the view under R.id.app_bar, not that view itself.
   */
  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * Each edit field and its TextInputLayout wrapper are found under separate ids and stored as
   * separate fields.
   */
  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputLayout tiConfirmPassword;

  @NonNull
  public final TextInputLayout tiNewPassword;

  /**
   * Only bind calls this, after all six children were found.
   */
  private FragmentChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull MaterialButton doneButton,
      @NonNull TextInputEditText etConfirmPassword, @NonNull TextInputEditText etNewPassword,
      @NonNull TextInputLayout tiConfirmPassword, @NonNull TextInputLayout tiNewPassword) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.doneButton = doneButton;
    this.etConfirmPassword = etConfirmPassword;
    this.etNewPassword = etNewPassword;
    this.tiConfirmPassword = tiConfirmPassword;
    this.tiNewPassword = tiNewPassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params; attaching is done by addView below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is assigned before each search, so the first null result leaves its own id for the
    // message. With app_bar and done_button present but et_confirm_password absent, the message
    // names et_confirm_password.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs before the five remaining lookups, so it runs even when one of them
      // later fails.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.et_confirm_password;
      TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.ti_confirm_password;
      TextInputLayout tiConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiConfirmPassword == null) {
        break missingId;
      }

      id = R.id.ti_new_password;
      TextInputLayout tiNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tiNewPassword == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout for this cast.
      return new FragmentChangePasswordBinding((CoordinatorLayout) rootView, binding_appBar,
          doneButton, etConfirmPassword, etNewPassword, tiConfirmPassword, tiNewPassword);
    }
    // Resolves the id left by the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
