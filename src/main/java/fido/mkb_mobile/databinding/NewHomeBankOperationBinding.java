/*
 * Binds a home screen operation card holding an icon ImageView and a name TextView. inflate
 * creates the card from new_home_bank_operation and hands it to bind. bind looks up the icon and
 * then the name, and throws NullPointerException with the resource name of the first one missing.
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

public final class NewHomeBankOperationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView textName;

  /**
   * Private; instances come only from bind, after both children have been found.
   */
  private NewHomeBankOperationBinding(@NonNull CardView rootView, @NonNull ImageView ivIcon,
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
  public static NewHomeBankOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeBankOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card itself is returned and the parent only gives it layout
    // params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.new_home_bank_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeBankOperationBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // The icon is checked first, so if both children are missing the message names iv_icon.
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

      // The cast runs after both lookups succeed and throws ClassCastException if the root is not
      // a CardView.
      return new NewHomeBankOperationBinding((CardView) rootView, ivIcon, textName);
    }
    // Converts the id held at the break into its resource name so the failure names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
