/*
 * Holds typed references to the views of the theme screen. The screen has a back image, three
 * LinearLayoutCompat rows and three radio buttons. A caller either inflates fragment_theme through
 * an inflate overload, which ends in bind, or calls bind on a root it already has. bind looks up
 * each required child in a fixed order and either builds the immutable holder or throws, naming
 * the first child it could not find. Every field then points at a view inside the tree returned by
 * getRoot.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class FragmentThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayoutCompat blackSystem;

  @NonNull
  public final LinearLayoutCompat blackTheme;

  @NonNull
  public final RadioButton rbBlack;

  @NonNull
  public final RadioButton rbSystem;

  @NonNull
  public final RadioButton rbWhile;

  @NonNull
  public final LinearLayoutCompat whileTheme;

  /**
   * Private, so instances come only from bind, which has already checked that none of these views
   * is null.
   */
  private FragmentThemeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView back, @NonNull LinearLayoutCompat blackSystem,
      @NonNull LinearLayoutCompat blackTheme, @NonNull RadioButton rbBlack,
      @NonNull RadioButton rbSystem, @NonNull RadioButton rbWhile,
      @NonNull LinearLayoutCompat whileTheme) {
    this.rootView = rootView;
    this.back = back;
    this.blackSystem = blackSystem;
    this.blackTheme = blackTheme;
    this.rbBlack = rbBlack;
    this.rbSystem = rbSystem;
    this.rbWhile = rbWhile;
    this.whileTheme = whileTheme;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params fit it; attaching is done separately
    // below. With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the id of the first
    // missing view. The labeled block stands in for a chain of nested ifs.
    missingId: {
      // This id is taken from the cameraview library's R class, not from this package's R, and the
      // lookup matches whichever view in the layout carries that id value.
      id = com.otaliastudios.cameraview.R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.black_system;
      LinearLayoutCompat blackSystem = ViewBindings.findChildViewById(rootView, id);
      if (blackSystem == null) {
        break missingId;
      }

      id = R.id.black_theme;
      LinearLayoutCompat blackTheme = ViewBindings.findChildViewById(rootView, id);
      if (blackTheme == null) {
        break missingId;
      }

      id = R.id.rb_black;
      RadioButton rbBlack = ViewBindings.findChildViewById(rootView, id);
      if (rbBlack == null) {
        break missingId;
      }

      id = R.id.rb_system;
      RadioButton rbSystem = ViewBindings.findChildViewById(rootView, id);
      if (rbSystem == null) {
        break missingId;
      }

      id = R.id.rb_while;
      RadioButton rbWhile = ViewBindings.findChildViewById(rootView, id);
      if (rbWhile == null) {
        break missingId;
      }

      id = R.id.while_theme;
      LinearLayoutCompat whileTheme = ViewBindings.findChildViewById(rootView, id);
      if (whileTheme == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new FragmentThemeBinding((LinearLayoutCompat) rootView, back, blackSystem, blackTheme,
          rbBlack, rbSystem, rbWhile, whileTheme);
    }
    // getResourceName turns the int id into its full name, for example package:id/rb_black, so the
    // exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
