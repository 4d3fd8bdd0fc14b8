/*
 * Binds a form layout to its nine required widgets: a masked edit field, two TextInputEditText
 * fields, three TextInputLayout wrappers, a button, a LinearLayout and a bold text view. inflate
 * produces the root either detached or attached to a parent, and either way hands it to bind. bind
 * searches the root's tree in a fixed order and builds the holder only when every id resolves; on
 * the first miss it throws with that id's resource name.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;
import fido.mkb_mobile.ui.custom_view.MaskEditText;

public final class FragmentMyIdIdenficationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final MaskEditText birthday;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextInputEditText passNumber;

  @NonNull
  public final TextInputEditText passSeries;

  /**
   * Wrappers and edit fields are held as separate references, so state set on a TextInputLayout,
   * such as an error or hint, and text read from its edit field go through different fields.
   */
  @NonNull
  public final TextInputLayout tiBirthday;

  @NonNull
  public final TextInputLayout tiNumber;

  @NonNull
  public final TextInputLayout tiSeries;

  @NonNull
  public final MKBTextViewBold tvRestorePassword;

  /**
   * Private, so every instance comes from bind with all nine references already checked for null.
   */
  private FragmentMyIdIdenficationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull MaskEditText birthday,
      @NonNull MaterialButton doneButton, @NonNull TextInputEditText passNumber,
      @NonNull TextInputEditText passSeries, @NonNull TextInputLayout tiBirthday,
      @NonNull TextInputLayout tiNumber, @NonNull TextInputLayout tiSeries,
      @NonNull MKBTextViewBold tvRestorePassword) {
    this.rootView = rootView;
    this.back = back;
    this.birthday = birthday;
    this.doneButton = doneButton;
    this.passNumber = passNumber;
    this.passSeries = passSeries;
    this.tiBirthday = tiBirthday;
    this.tiNumber = tiNumber;
    this.tiSeries = tiSeries;
    this.tvRestorePassword = tvRestorePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyIdIdenficationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyIdIdenficationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflater.inflate returning the layout root, not parent; the optional attach
    // happens by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_my_id_idenfication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyIdIdenficationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Any break jumps past the return at the block's end straight to the throw below.
    missingId: {
      // This id constant is taken from the cameraview library's R class rather than the app's own;
      // the lookup still searches only this layout's tree for whatever integer that constant
      // holds.
      id = com.otaliastudios.cameraview.R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthday;
      // The found view is assigned as MaskEditText; if the view carrying this id were of another
      // class, the assignment would fail with ClassCastException instead of the missing-view
      // error.
      MaskEditText birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.pass_number;
      TextInputEditText passNumber = ViewBindings.findChildViewById(rootView, id);
      if (passNumber == null) {
        break missingId;
      }

      id = R.id.pass_series;
      TextInputEditText passSeries = ViewBindings.findChildViewById(rootView, id);
      if (passSeries == null) {
        break missingId;
      }

      id = R.id.ti_birthday;
      TextInputLayout tiBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tiBirthday == null) {
        break missingId;
      }

      id = R.id.ti_number;
      TextInputLayout tiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiNumber == null) {
        break missingId;
      }

      id = R.id.ti_series;
      TextInputLayout tiSeries = ViewBindings.findChildViewById(rootView, id);
      if (tiSeries == null) {
        break missingId;
      }

      id = R.id.tv_restore_password;
      MKBTextViewBold tvRestorePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvRestorePassword == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast assumes the layout's root element
      // is a ConstraintLayout.
      return new FragmentMyIdIdenficationBinding((ConstraintLayout) rootView, back, birthday,
          doneButton, passNumber, passSeries, tiBirthday, tiNumber, tiSeries, tvRestorePassword);
    }
    // Builds the message from the last id attempted, which is the first one missing in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
