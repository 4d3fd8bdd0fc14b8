/*
 * Wraps a view tree inflated from fragment_p2_p_history in a typed holder with a CoordinatorLayout
 * root, an included app bar and four child views: a LinearLayoutCompat, a search field with its
 * TextInputLayout, and a RecyclerView. inflate creates the tree and hands it to bind; the
 * constructor is private, so bind is the only way to get an instance. bind resolves the five
 * required ids in order and throws at the first one it cannot find.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;

public final class FragmentP2PHistoryBinding implements ViewBinding {
  /**
   * Private root returned by getRoot, typed CoordinatorLayout to match the cast done in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final LinearLayoutCompat empty;

  /**
   * Declared as TextInputEditText, so a view with the et_seach id of any other class makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final TextInputEditText etSeach;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout textInputSearch;

  private FragmentP2PHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull LinearLayoutCompat empty,
      @NonNull TextInputEditText etSeach, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout textInputSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.empty = empty;
    this.etSeach = etSeach;
    this.recyclerView = recyclerView;
    this.textInputSearch = textInputSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2PHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2PHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root instead of the parent; attaching is
    // handled separately below.
    View root = inflater.inflate(R.layout.fragment_p2_p_history, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent or
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout; if the root is not a CoordinatorLayout, the cast
   * at the end throws ClassCastException once the lookups have passed.
   */
  @NonNull
  public static FragmentP2PHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check skips the return and falls through to the error code with id still
    // set; lookups run app_bar, empty, et_seach, recycler_view, textInputSearch, and the first gap
    // is the one reported.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is an included layout and is wrapped in its own binding, so its views are
      // reached through appBar.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.empty;
      LinearLayoutCompat empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.et_seach;
      TextInputEditText etSeach = ViewBindings.findChildViewById(rootView, id);
      if (etSeach == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is used as written in the resources; it is also the last lookup, so passing it
      // means every field will be set.
      id = R.id.textInputSearch;
      TextInputLayout textInputSearch = ViewBindings.findChildViewById(rootView, id);
      if (textInputSearch == null) {
        break missingId;
      }

      return new FragmentP2PHistoryBinding((CoordinatorLayout) rootView, binding_appBar, empty,
          etSeach, recyclerView, textInputSearch);
    }
    // getResourceName gives package:id/entry, so a missing empty view gives a message ending in
    // :id/empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
