/*
 * Gives typed access to a LinearLayout row holding two ImageViews, imageHistory and ivFirstCard,
 * and two TextViews for card name and number. inflate creates the view unattached, optionally adds
 * it to the parent, and passes it to bind. bind resolves image_history, iv_first_card,
 * text_card_name and text_card_number in order before calling the private constructor.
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
 * Binding for item_p2p_history, one recent transfer receiver row.
 */
public final class ItemP2pHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageHistory;

  @NonNull
  public final ImageView ivFirstCard;

  @NonNull
  public final TextView textCardName;

  @NonNull
  public final TextView textCardNumber;

  private ItemP2pHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageHistory,
      @NonNull ImageView ivFirstCard, @NonNull TextView textCardName,
      @NonNull TextView textCardNumber) {
    this.rootView = rootView;
    this.imageHistory = imageHistory;
    this.ivFirstCard = ivFirstCard;
    this.textCardName = textCardName;
    this.textCardNumber = textCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemP2pHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes no parent, so the root keeps no layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemP2pHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_p2p_history, parent, false);
    if (attachToParent) {
      // Runs only when asked; with attachToParent true, the caller has to supply a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemP2pHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block by break, skipping the constructor, with id still set to
    // that lookup's id.
    missingId: {
      id = R.id.image_history;
      ImageView imageHistory = ViewBindings.findChildViewById(rootView, id);
      if (imageHistory == null) {
        break missingId;
      }

      id = R.id.iv_first_card;
      ImageView ivFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstCard == null) {
        break missingId;
      }

      id = R.id.text_card_name;
      TextView textCardName = ViewBindings.findChildViewById(rootView, id);
      if (textCardName == null) {
        break missingId;
      }

      id = R.id.text_card_number;
      TextView textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root is cast to LinearLayout here,
      // so a different root type throws ClassCastException.
      return new ItemP2pHistoryBinding((LinearLayout) rootView, imageHistory, ivFirstCard,
          textCardName, textCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
