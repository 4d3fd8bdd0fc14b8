/*
 * Binds a saved cheque row consisting of a name label and an options image. inflate builds the
 * tree from item_saved_cheques and delegates to bind. bind checks that both children exist, in the
 * order iv_more then text_name, and constructs the binding only when both are found.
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
 * Binding for item_saved_cheques, a saved cheque row with its options button.
 */
public final class ItemSavedChequesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView textName;

  private ItemSavedChequesBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMore,
      @NonNull TextView textName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSavedChequesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSavedChequesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_saved_cheques, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSavedChequesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_more is looked up first, so a layout missing both views reports iv_more.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root cast is deferred until both lookups pass. A non-LinearLayout root throws
      // ClassCastException here.
      return new ItemSavedChequesBinding((LinearLayout) rootView, ivMore, textName);
    }
    // The stored id becomes a resource name, e.g. package:id/text_name, so the failure names the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
