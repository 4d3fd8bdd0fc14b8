/*
 * Binds a saved personal account row: an icon plus two text views for the name and the account
 * number. inflate always inflates without attaching, attaches afterwards only on request, and then
 * defers to bind. bind looks up each child in turn and throws on the first absent one, so a
 * returned binding always holds three non-null views. The root is exposed through getRoot for
 * adapters that need the item view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

/**
 * Binding for item_personal_accounts, one saved personal account row.
 */
public final class ItemPersonalAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPersonalAccount;

  private ItemPersonalAccountsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView textName, @NonNull TextView textPersonalAccount) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.textName = textName;
    this.textPersonalAccount = textPersonalAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives correct layout params, but the root is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_personal_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalAccountsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is iv_icon, text_name, text_personal_account. The first missing one stops the
      // search and is the one reported.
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

      id = R.id.text_personal_account;
      TextView textPersonalAccount = ViewBindings.findChildViewById(rootView, id);
      if (textPersonalAccount == null) {
        break missingId;
      }

      // Only now is the root cast to LinearLayout. A different root type throws ClassCastException
      // even though all three children were found.
      return new ItemPersonalAccountsBinding((LinearLayout) rootView, ivIcon, textName,
          textPersonalAccount);
    }
    // Example: if text_name is absent, id equals R.id.text_name here, and the message ends with a
    // name of the form package:id/text_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
