/*
 * Binds the user-devices screen. The screen has a container, an app bar bound as AppBar2Binding, a
 * RecyclerView and several text views for device name, type, date and the this-device and
 * other-devices labels. inflate loads fragment_user_devices and passes the root to bind. bind
 * resolves each id in turn and builds the holder, or throws NullPointerException naming the first
 * id it cannot resolve. The holder only stores references; it keeps no other state and has no
 * setup order beyond creating it through inflate or bind.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class FragmentUserDevicesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat allView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final MKBTextViewMedium deviceType;

  @NonNull
  public final MKBTextViewMedium otherDevices;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MKBTextViewMedium textDate;

  @NonNull
  public final TextView textName;

  @NonNull
  public final MKBTextViewMedium thisDevice;

  /**
   * Reached only from bind after every lookup has succeeded, so no field is ever null.
   */
  private FragmentUserDevicesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat allView, @NonNull AppBar2Binding appBar,
      @NonNull MKBTextViewMedium deviceType, @NonNull MKBTextViewMedium otherDevices,
      @NonNull RecyclerView recyclerView, @NonNull MKBTextViewMedium textDate,
      @NonNull TextView textName, @NonNull MKBTextViewMedium thisDevice) {
    this.rootView = rootView;
    this.allView = allView;
    this.appBar = appBar;
    this.deviceType = deviceType;
    this.otherDevices = otherDevices;
    this.recyclerView = recyclerView;
    this.textDate = textDate;
    this.textName = textName;
    this.thisDevice = thisDevice;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is returned detached and without parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so bind always receives the
    // inflated root. A true flag with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_user_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDevicesBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed check jump straight to the error path with id still set to the
    // failing lookup.
    missingId: {
      // Lookups run in alphabetical order of field name. If several views are missing, the
      // exception reports the first in this order, not the first in the layout.
      id = R.id.all_view;
      LinearLayoutCompat allView = ViewBindings.findChildViewById(rootView, id);
      if (allView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The raw app-bar view is replaced by its own binding, so callers reach the app bar's
      // children through appBar rather than through this class.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.device_type;
      MKBTextViewMedium deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.other_devices;
      MKBTextViewMedium otherDevices = ViewBindings.findChildViewById(rootView, id);
      if (otherDevices == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_date;
      MKBTextViewMedium textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_name;
      // textName is a plain TextView while its neighbours are MKBTextViewMedium. The generic
      // lookup casts on assignment, so the declared type must match the view that the layout puts
      // at text_name.
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.this_device;
      MKBTextViewMedium thisDevice = ViewBindings.findChildViewById(rootView, id);
      if (thisDevice == null) {
        break missingId;
      }

      // Casting the root to CoordinatorLayout throws ClassCastException if the layout's root is
      // another type.
      return new FragmentUserDevicesBinding((CoordinatorLayout) rootView, allView, binding_appBar,
          deviceType, otherDevices, recyclerView, textDate, textName, thisDevice);
    }
    // The stored id becomes a readable name such as package:id/recycler_view for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
