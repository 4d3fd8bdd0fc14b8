/*
 * Binds one settings row: a name, a description, an image and a switch under a LinearLayout that
 * is exposed twice, as getRoot and as father. inflate builds the tree from item_settings and
 * passes it to bind. bind casts the root first, then requires all four children in a fixed order.
 * The switch is mandatory here like the others, so every row layout bound this way must contain
 * it.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

/**
 * Binding for item_settings, a settings row with an optional switch; father is the root itself.
 */
public final class ItemSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout father;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final SwitchCompat switchCompat;

  private ItemSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout father,
      @NonNull TextView itemDescription, @NonNull ImageView itemImage, @NonNull TextView itemName,
      @NonNull SwitchCompat switchCompat) {
    this.rootView = rootView;
    this.father = father;
    this.itemDescription = itemDescription;
    this.itemImage = itemImage;
    this.itemName = itemName;
    this.switchCompat = switchCompat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params during inflation. It is attached afterwards only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of the wrong type throws ClassCastException
      // before any missing-ID check.
      LinearLayout father = (LinearLayout) rootView;

      id = R.id.item_description;
      // The order is item_description, item_image, item_name, switch_compat. A layout missing both
      // description and switch reports only item_description.
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.switch_compat;
      // bind fails without this view, so the switchCompat field is never null. Showing or hiding
      // it must be done on the view itself.
      SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat == null) {
        break missingId;
      }

      // rootView is cast again here although father already holds the same cast object.
      return new ItemSettingsBinding((LinearLayout) rootView, father, itemDescription, itemImage,
          itemName, switchCompat);
    }
    // id names the lookup that returned null, e.g. package:id/switch_compat when only the switch
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
