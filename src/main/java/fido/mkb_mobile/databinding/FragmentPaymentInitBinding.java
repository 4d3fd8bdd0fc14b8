/*
 * Binds the fragment_payment_init layout, whose root is a DrawerLayout and which contains an app
 * bar, a collapsing toolbar, a toolbar, a navigation view, two images, a text and a continue
 * button. inflate creates the tree and passes its root to bind, which resolves ten required
 * descendants by id, reuses the root itself as drawerLayout, and builds the binding. The binding
 * therefore exposes the root twice, through getRoot and through the drawerLayout field, and both
 * refer to the same object.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

public final class FragmentPaymentInitBinding implements ViewBinding {
  /**
   * This is the same object as drawerLayout; it is typed as DrawerLayout so getRoot needs no cast.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MKBGreenNormalButton buttonContinue;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final CoordinatorLayout layoutTop;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ImageView paymentItemImage;

  @NonNull
  public final TextView textOptional;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPaymentInitBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView back, @NonNull MKBGreenNormalButton buttonContinue,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull CoordinatorLayout layoutTop, @NonNull LinearLayout mainLayout,
      @NonNull NavigationView navigationView, @NonNull ImageView paymentItemImage,
      @NonNull TextView textOptional, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.buttonContinue = buttonContinue;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.drawerLayout = drawerLayout;
    this.layoutTop = layoutTop;
    this.mainLayout = mainLayout;
    this.navigationView = navigationView;
    this.paymentItemImage = paymentItemImage;
    this.textOptional = textOptional;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that add the root themselves; with no parent, no layout
    // parameters are created for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the DrawerLayout root itself; with true it would
    // return the parent, and bind would be handed the parent instead.
    View root = inflater.inflate(R.layout.fragment_payment_init, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so if app_bar is missing, no later id is checked and the
    // message names app_bar.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = com.otaliastudios.cameraview.R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_continue;
      MKBGreenNormalButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // The drawer is the root itself, not a descendant: findChildViewById searches only below
      // rootView, so a lookup by id here would not find it. A root that is not a DrawerLayout
      // throws ClassCastException at this cast, before the remaining lookups run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layout_top;
      CoordinatorLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = uz.fido_biznes.mobile.client.mkb_newrelease.R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // The navigation view is looked up after the content views; its place in the order only
      // affects which id is reported when several are missing.
      id = uz.fido_biznes.mobile.client.mkb_newrelease.R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.payment_item_image;
      ImageView paymentItemImage = ViewBindings.findChildViewById(rootView, id);
      if (paymentItemImage == null) {
        break missingId;
      }

      id = R.id.text_optional;
      TextView textOptional = ViewBindings.findChildViewById(rootView, id);
      if (textOptional == null) {
        break missingId;
      }

      id = uz.fido_biznes.mobile.client.mkb_newrelease.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; this cannot fail because the same cast
      // already succeeded above.
      return new FragmentPaymentInitBinding((DrawerLayout) rootView, appBar, back, buttonContinue,
          collapsingToolbarLayout, drawerLayout, layoutTop, mainLayout, navigationView,
          paymentItemImage, textOptional, toolbar);
    }
    // Reached only via break; id holds the last assigned id, which is the one whose lookup failed,
    // since the drawer step assigns none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
