/*
 * Wraps a LinearLayout card row with two ImageViews, default and options, and two TextViews, card
 * number and error. The inflate overloads both end in bind, which resolves image_default,
 * image_options, text_card_number and text_error in that order. It builds the binding only when
 * all four are found, and reports the first absent id in a NullPointerException.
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
 * Binding for item_nfc_cards, one NFC payment card row.
 */
public final class ItemNfcCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final ImageView imageOptions;

  @NonNull
  public final TextView textCardNumber;

  @NonNull
  public final TextView textError;

  /**
   * Private; bind is the only caller, after every view has been found.
   */
  private ItemNfcCardsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDefault,
      @NonNull ImageView imageOptions, @NonNull TextView textCardNumber,
      @NonNull TextView textError) {
    this.rootView = rootView;
    this.imageDefault = imageDefault;
    this.imageOptions = imageOptions;
    this.textCardNumber = textCardNumber;
    this.textError = textError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNfcCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNfcCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's type decide the layout params,
    // while attachment is left to the check below.
    View root = inflater.inflate(R.layout.item_nfc_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNfcCardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ImageViews are looked up first, so a missing image_default stops bind before either
      // TextView is checked.
      id = R.id.image_default;
      ImageView imageDefault = ViewBindings.findChildViewById(rootView, id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.image_options;
      ImageView imageOptions = ViewBindings.findChildViewById(rootView, id);
      if (imageOptions == null) {
        break missingId;
      }

      id = R.id.text_card_number;
      TextView textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      return new ItemNfcCardsBinding((LinearLayout) rootView, imageDefault, imageOptions,
          textCardNumber, textError);
    }
    // For example, with every view present except text_error, id ends as R.id.text_error and the
    // message contains its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
