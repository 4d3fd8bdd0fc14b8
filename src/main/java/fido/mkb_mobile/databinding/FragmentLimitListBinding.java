/*
 * Binds the fragment_limit_list layout to typed references kept next to its root ConstraintLayout.
 * inflate produces the view tree and passes it to bind. bind resolves the three required children
 * in order and stops at the first absent one, throwing with its resource name. A returned binding
 * therefore has every field set, and the private constructor leaves these factories as the only
 * way to get one.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class FragmentLimitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final MKBTextViewMedium noLimits;

  @NonNull
  public final RecyclerView recyclerViewCards;

  private FragmentLimitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull MKBTextViewMedium noLimits,
      @NonNull RecyclerView recyclerViewCards) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.noLimits = noLimits;
    this.recyclerViewCards = recyclerViewCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and attachToRoot false makes the inflater return the
    // layout root that bind expects. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_limit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is bound before no_limits and recyclerViewCards are searched, so an error from
      // its own binding comes first.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.no_limits;
      MKBTextViewMedium noLimits = ViewBindings.findChildViewById(rootView, id);
      if (noLimits == null) {
        break missingId;
      }

      id = R.id.recyclerViewCards;
      RecyclerView recyclerViewCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCards == null) {
        break missingId;
      }

      return new FragmentLimitListBinding((ConstraintLayout) rootView, binding_appBar, noLimits,
          recyclerViewCards);
    }
    // Example: with appBar and no_limits present but recyclerViewCards absent, id is
    // R.id.recyclerViewCards here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
