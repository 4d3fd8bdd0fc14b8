/*
 * Binds the fragment_menu_more layout to six descendant views held in public final fields, with a
 * root that bind casts to ConstraintLayout. The inflate overloads expand the layout and pass it to
 * bind. bind looks the views up in a fixed order and throws a NullPointerException naming the
 * first id it cannot find, so no instance is ever built with a null view.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import fido.mkb_mobile.R;

public final class FragmentMenuMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bg;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final CardView profile;

  @NonNull
  public final TextView profileText;

  @NonNull
  public final CardView service;

  @NonNull
  public final TextView servicesText;

  private FragmentMenuMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bg, @NonNull ViewPager pager, @NonNull CardView profile,
      @NonNull TextView profileText, @NonNull CardView service, @NonNull TextView servicesText) {
    this.rootView = rootView;
    this.bg = bg;
    this.pager = pager;
    this.profile = profile;
    this.profileText = profileText;
    this.service = service;
    this.servicesText = servicesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned; attachment is done by hand only
    // when asked, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_menu_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // Lookups run in field order: if both profile and profile_text are missing, the error names
      // profile, because its check runs first.
      id = R.id.bg;
      LinearLayoutCompat bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.profile;
      CardView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_text;
      TextView profileText = ViewBindings.findChildViewById(rootView, id);
      if (profileText == null) {
        break missingId;
      }

      id = R.id.service;
      CardView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.services_text;
      TextView servicesText = ViewBindings.findChildViewById(rootView, id);
      if (servicesText == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups succeed, so a root of another class fails
      // here with ClassCastException.
      return new FragmentMenuMoreBinding((ConstraintLayout) rootView, bg, pager, profile,
          profileText, service, servicesText);
    }
    // Converts the id of the failed check into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
