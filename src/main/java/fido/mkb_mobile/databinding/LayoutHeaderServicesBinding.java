/*
 * Binds a FrameLayout header that holds one RecyclerView, so callers can reach that list without a
 * lookup of their own. inflate creates the view from layout_header_services and passes it to bind.
 * bind resolves the single child and throws NullPointerException with its resource name if the
 * child is absent.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class LayoutHeaderServicesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewServices;

  private LayoutHeaderServicesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewServices) {
    this.rootView = rootView;
    this.recyclerViewServices = recyclerViewServices;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout's own root comes back. The parent only supplies layout
    // params unless attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.layout_header_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderServicesBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // There is only one lookup, so a break here always leaves id at R.id.recyclerViewServices
      // for the message.
      id = R.id.recyclerViewServices;
      RecyclerView recyclerViewServices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewServices == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new LayoutHeaderServicesBinding((FrameLayout) rootView, recyclerViewServices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
