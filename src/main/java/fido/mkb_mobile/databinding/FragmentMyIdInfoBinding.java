/*
 * Binds a details layout to twelve required children: a LinearLayout, a custom button, five
 * TextInputEditText fields and five TextInputLayout wrappers. inflate creates the root detached or
 * attached by hand, then passes it to bind. bind looks up each id in the order the fields are
 * declared, returns a holder only when all are present, and otherwise throws with the resource
 * name of the first id it could not resolve. Fields are final and set once in the private
 * constructor.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

public final class FragmentMyIdInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final MKBGreenNormalButton gotoMainPage;

  @NonNull
  public final TextInputEditText passCity;

  @NonNull
  public final TextInputEditText passName;

  @NonNull
  public final TextInputEditText passNumber;

  /**
   * Holds pass_surname; the next field holds the distinct id pass_surnames, and both must exist.
   */
  @NonNull
  public final TextInputEditText passSurname;

  @NonNull
  public final TextInputEditText passSurnames;

  @NonNull
  public final TextInputLayout tiCity;

  @NonNull
  public final TextInputLayout tiName;

  @NonNull
  public final TextInputLayout tiNumber;

  @NonNull
  public final TextInputLayout tiSurname;

  @NonNull
  public final TextInputLayout tiSurnames;

  /**
   * Private, so bind is the only entry point and every argument has already passed its null check.
   */
  private FragmentMyIdInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull MKBGreenNormalButton gotoMainPage, @NonNull TextInputEditText passCity,
      @NonNull TextInputEditText passName, @NonNull TextInputEditText passNumber,
      @NonNull TextInputEditText passSurname, @NonNull TextInputEditText passSurnames,
      @NonNull TextInputLayout tiCity, @NonNull TextInputLayout tiName,
      @NonNull TextInputLayout tiNumber, @NonNull TextInputLayout tiSurname,
      @NonNull TextInputLayout tiSurnames) {
    this.rootView = rootView;
    this.back = back;
    this.gotoMainPage = gotoMainPage;
    this.passCity = passCity;
    this.passName = passName;
    this.passNumber = passNumber;
    this.passSurname = passSurname;
    this.passSurnames = passSurnames;
    this.tiCity = tiCity;
    this.tiName = tiName;
    this.tiNumber = tiNumber;
    this.tiSurname = tiSurname;
    this.tiSurnames = tiSurnames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyIdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyIdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflater.inflate return the layout root, not parent; attaching is done by hand
    // below so bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_my_id_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyIdInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break from any check leaves the block without reaching the return and falls through to the
    // throw.
    missingId: {
      // This id constant is read from the cameraview library's R class; the search is still
      // limited to this layout's tree.
      id = com.otaliastudios.cameraview.R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.goto_main_page;
      // The result is assigned as MKBGreenNormalButton, so a view of another class under this id
      // fails with ClassCastException rather than the missing-view error.
      MKBGreenNormalButton gotoMainPage = ViewBindings.findChildViewById(rootView, id);
      if (gotoMainPage == null) {
        break missingId;
      }

      id = R.id.pass_city;
      TextInputEditText passCity = ViewBindings.findChildViewById(rootView, id);
      if (passCity == null) {
        break missingId;
      }

      id = R.id.pass_name;
      TextInputEditText passName = ViewBindings.findChildViewById(rootView, id);
      if (passName == null) {
        break missingId;
      }

      // pass_number and ti_number are also looked up by the identification binding; the ids can be
      // shared because each lookup only searches its own root's tree.
      id = R.id.pass_number;
      TextInputEditText passNumber = ViewBindings.findChildViewById(rootView, id);
      if (passNumber == null) {
        break missingId;
      }

      id = R.id.pass_surname;
      TextInputEditText passSurname = ViewBindings.findChildViewById(rootView, id);
      if (passSurname == null) {
        break missingId;
      }

      id = R.id.pass_surnames;
      TextInputEditText passSurnames = ViewBindings.findChildViewById(rootView, id);
      if (passSurnames == null) {
        break missingId;
      }

      id = R.id.ti_city;
      TextInputLayout tiCity = ViewBindings.findChildViewById(rootView, id);
      if (tiCity == null) {
        break missingId;
      }

      id = R.id.ti_name;
      TextInputLayout tiName = ViewBindings.findChildViewById(rootView, id);
      if (tiName == null) {
        break missingId;
      }

      id = R.id.ti_number;
      TextInputLayout tiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiNumber == null) {
        break missingId;
      }

      id = R.id.ti_surname;
      TextInputLayout tiSurname = ViewBindings.findChildViewById(rootView, id);
      if (tiSurname == null) {
        break missingId;
      }

      id = R.id.ti_surnames;
      TextInputLayout tiSurnames = ViewBindings.findChildViewById(rootView, id);
      if (tiSurnames == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the layout's root element
      // is a ConstraintLayout.
      return new FragmentMyIdInfoBinding((ConstraintLayout) rootView, back, gotoMainPage, passCity,
          passName, passNumber, passSurname, passSurnames, tiCity, tiName, tiNumber, tiSurname, tiSurnames);
    }
    // The message carries the full resource name of the first id missing in lookup order; later
    // absent ids are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
