/*
 * Wraps the fragment_settings layout and exposes its app bar, version text and settings list as
 * fields. Inflation always ends in bind, which finds each required view in a fixed order. The app
 * bar is an included layout, so the view found under app_bar is wrapped in a binding of its own.
 * The first view found missing ends bind with a NullPointerException that names its id.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

/**
 * Binding for fragment_settings: app bar, settings list and the app version.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding object, not a view, for the layout included under the app_bar id.
   */
  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final RecyclerView operations;

  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull TextView appVersion,
      @NonNull RecyclerView operations) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appVersion = appVersion;
    this.operations = operations;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the XML top view are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // A non-null parent is required when attachToParent is true, because the view is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The found view goes to AppBar2Binding.bind, which builds the nested binding before the
      // remaining lookups run.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // The last lookup. A missing list here still reports operations, because id is set before
      // each search.
      id = R.id.operations;
      RecyclerView operations = ViewBindings.findChildViewById(rootView, id);
      if (operations == null) {
        break missingId;
      }

      // The cast requires the given view to be a CoordinatorLayout. Any other type fails with
      // ClassCastException.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, binding_appBar, appVersion,
          operations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
