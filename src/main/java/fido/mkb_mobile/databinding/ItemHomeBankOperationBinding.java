/*
 * Binds the item_home_bank_operation layout: a CardView root with an icon image and a name text.
 * inflate builds the layout, optionally attaches it to a parent, and passes the root to bind. bind
 * looks up both children by id in order and constructs the binding only when both are found. A
 * missing child ends in a NullPointerException naming its id.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class ItemHomeBankOperationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView textName;

  private ItemHomeBankOperationBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.textName = textName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBankOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBankOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only supplies layout params, and a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_bank_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBankOperationBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a break carries the id of the view that was not found
    // down to the throw.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Reached only if iv_icon was found; when both children are missing, the error names
      // iv_icon, the first one checked.
      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new ItemHomeBankOperationBinding((CardView) rootView, ivIcon, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
