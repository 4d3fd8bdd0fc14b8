/*
 * Binds a LinearLayout with one ImageView and two TextViews, name and personal id. inflate creates
 * the view tree and passes it to bind, which checks image_view, text_name and text_personal_id in
 * that order; only a tree with all three produces a binding.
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
 * Binding for item_menu_saved_payment, a template tile on the home screen.
 */
public final class ItemMenuSavedPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPersonalId;

  /**
   * Instances come only from bind, so every field is non-null as the annotations declare.
   */
  private ItemMenuSavedPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textName, @NonNull TextView textPersonalId) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textName = textName;
    this.textPersonalId = textPersonalId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuSavedPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height are not applied, so the root has
    // no layout params until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuSavedPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_menu_saved_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuSavedPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // If text_personal_id is the missing one, the image and name views already found are
      // discarded and the exception names text_personal_id.
      id = R.id.text_personal_id;
      TextView textPersonalId = ViewBindings.findChildViewById(rootView, id);
      if (textPersonalId == null) {
        break missingId;
      }

      return new ItemMenuSavedPaymentBinding((LinearLayout) rootView, imageView, textName,
          textPersonalId);
    }
    // getResourceName formats id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
