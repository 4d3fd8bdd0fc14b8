/*
 * Binds the app_bar_2 layout, whose root is an AppBarLayout. The layout contains a collapsing
 * toolbar, a MaterialToolbar, a back image and two extra image views. inflate creates the layout
 * and delegates to bind. bind fetches the five children one after another and builds the binding
 * only when every one of them is present.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fido.mkb_mobile.R;

public final class AppBar2Binding implements ViewBinding {
  /**
   * The AppBarLayout at the top of the layout. getRoot returns it typed as AppBarLayout rather
   * than plain View.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivAdditional;

  @NonNull
  public final ImageView ivAdditional2;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which ensures every argument is
   * non-null.
   */
  private AppBar2Binding(@NonNull AppBarLayout rootView, @NonNull ImageView back,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ImageView ivAdditional,
      @NonNull ImageView ivAdditional2, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivAdditional = ivAdditional;
    this.ivAdditional2 = ivAdditional2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBar2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup. If back is absent, for example, the loop breaks with
    // id equal to the back id, and the message names back.
    missingId: {
      // The back and toolbar ids come from resource classes in other packages than the one
      // imported at the top. They must equal the ids that app_bar_2 gives those views.
      id = com.otaliastudios.cameraview.R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.iv_additional;
      ImageView ivAdditional = ViewBindings.findChildViewById(rootView, id);
      if (ivAdditional == null) {
        break missingId;
      }

      id = R.id.iv_additional2;
      ImageView ivAdditional2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdditional2 == null) {
        break missingId;
      }

      id = uz.fido_biznes.mobile.client.mkb_newrelease.R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if bind is given a view that is not an
      // AppBarLayout.
      return new AppBar2Binding((AppBarLayout) rootView, back, collapsingToolbarLayout,
          ivAdditional, ivAdditional2, toolbar);
    }
    // Builds the error text from the resource name of the first missing child. A lookup that finds
    // nothing always ends in this exception, never in a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
