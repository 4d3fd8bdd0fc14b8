/*
 * Wraps the tree inflated from R.layout.item_available_bank: a CardView root holding an ImageView
 * and two text views. inflate builds the tree and hands the root to bind, which resolves the
 * children by ID in the order iv_icon, text_name, text_percentage and casts the root. The first
 * lookup that returns null ends binding with a NullPointerException naming that ID, so a returned
 * binding has all three fields set.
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
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class ItemAvailableBankBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView textName;

  @NonNull
  public final MKBTextViewMedium textPercentage;

  private ItemAvailableBankBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
      @NonNull TextView textName, @NonNull MKBTextViewMedium textPercentage) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.textName = textName;
    this.textPercentage = textPercentage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind casts; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_available_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup so a break carries the missing ID to the throw; for example, if
    // text_name is absent, text_percentage is never searched and the message names text_name.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_percentage;
      MKBTextViewMedium textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new ItemAvailableBankBinding((CardView) rootView, ivIcon, textName, textPercentage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
