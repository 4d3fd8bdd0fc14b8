/*
 * Wraps the fragment_services layout so callers reach its one RecyclerView through a field instead
 * of looking it up by id. Both inflate methods build the view tree and pass its top view to bind.
 * bind checks that the operations list is present and returns the binding, or throws when the list
 * is absent.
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

/**
 * Binding for fragment_services: the list of services.
 */
public final class FragmentServicesBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind requires it to be a ConstraintLayout, since
   * it casts the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView operations;

  private FragmentServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView operations) {
    this.rootView = rootView;
    this.operations = operations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own top view rather
    // than the parent. The parent still supplies layout parameters, and any attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up. After a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.operations;
      RecyclerView operations = ViewBindings.findChildViewById(rootView, id);
      if (operations == null) {
        break missingId;
      }

      return new FragmentServicesBinding((ConstraintLayout) rootView, operations);
    }
    // getResourceName turns the id into a full name of the form package:id/operations for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
