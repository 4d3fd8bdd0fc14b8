/*
 * Binds the activity_main layout: a ConstraintLayout root with a BottomNavigationView and an
 * included popup section that gets its own DialogPopupMessageBinding. bind() checks children in a
 * fixed order and either returns the filled holder or throws for the first absent one.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import fido.mkb_mobile.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Nested binding for the included popup layout, not a plain View; the popup's child views are
   * reached through it.
   */
  @NonNull
  public final DialogPopupMessageBinding layoutPopup;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull DialogPopupMessageBinding layoutPopup) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.layoutPopup = layoutPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when requested, which needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the error names the first view found missing; for
    // example, if bottom_navigation is absent, the layout_popup lookup never runs.
    missingId: {
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.layout_popup;
      View layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }
      // The popup's own bind runs only after its container is found, and any failure it raises
      // propagates out of this method.
      DialogPopupMessageBinding binding_layoutPopup = DialogPopupMessageBinding.bind(layoutPopup);

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation,
          binding_layoutPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
