/*
 * Binds fragment_add_personal_account, a CoordinatorLayout screen, to a nested app bar binding and
 * a RecyclerView. inflate creates the tree and hands it to bind. bind looks up app_bar and wraps
 * it with AppBar2Binding.bind, then looks up recycler_view. It throws a NullPointerException
 * naming the first missing ID.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

/**
 * Binding for fragment_add_personal_account: app bar and the list of utility services.
 */
public final class FragmentAddPersonalAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAddPersonalAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPersonalAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPersonalAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so bind gets the CoordinatorLayout itself. It joins
    // parent through addView only when attachToParent is true. The parent is passed only so layout
    // params can be built.
    View root = inflater.inflate(R.layout.fragment_add_personal_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPersonalAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID before searching so the shared error path below can report it.
      // If recycler_view is absent, app_bar has already been wrapped, and that work is discarded
      // when the exception is thrown.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentAddPersonalAccountBinding((CoordinatorLayout) rootView, binding_appBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
