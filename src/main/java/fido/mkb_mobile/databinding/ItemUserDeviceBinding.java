/*
 * Binds a device card with device type, date and name text, where the first two are the app's
 * MKBTextViewMedium views. inflate builds the tree from item_user_device and gives its root to
 * bind. bind resolves the three children in order and throws on the first one absent. The root
 * must be a CardView, or the final cast fails.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class ItemUserDeviceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MKBTextViewMedium deviceType;

  @NonNull
  public final MKBTextViewMedium textDate;

  @NonNull
  public final TextView textName;

  private ItemUserDeviceBinding(@NonNull CardView rootView, @NonNull MKBTextViewMedium deviceType,
      @NonNull MKBTextViewMedium textDate, @NonNull TextView textName) {
    this.rootView = rootView;
    this.deviceType = deviceType;
    this.textDate = textDate;
    this.textName = textName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root itself is returned. The parent still
    // gives it layout params, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDeviceBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Only the first absent child is reported, in the order device_type, text_date, text_name.
      // If text_date and text_name are both missing, the message names text_date.
      id = R.id.device_type;
      MKBTextViewMedium deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.text_date;
      MKBTextViewMedium textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A layout with the wrong root
      // type therefore fails here with ClassCastException, not with the missing-id error.
      return new ItemUserDeviceBinding((CardView) rootView, deviceType, textDate, textName);
    }
    // The int id held at the break is turned back into its resource name so the exception says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
