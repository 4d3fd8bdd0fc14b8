/*
 * Wraps item_choose_card, one card row of a chooser, with an image and texts for balance, name and
 * number. Both inflate methods end in bind, which looks up the four children in a fixed order.
 * bind builds the binding only when all four are found, and otherwise throws naming the first
 * absent one.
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
 * Binding for item_choose_card, one card row of the card chooser.
 */
public final class ItemChooseCardBinding implements ViewBinding {
  /**
   * Top LinearLayout of the row, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ImageView found under iv_card.
   */
  @NonNull
  public final ImageView ivCard;

  /**
   * Balance, name and number are plain TextView fields, matched by id alone.
   */
  @NonNull
  public final TextView textCardBalance;

  @NonNull
  public final TextView textCardName;

  @NonNull
  public final TextView textCardNumber;

  /**
   * Private. bind is the only caller and passes views it has already null-checked.
   */
  private ItemChooseCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCard,
      @NonNull TextView textCardBalance, @NonNull TextView textCardName,
      @NonNull TextView textCardNumber) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.textCardBalance = textCardBalance;
    this.textCardName = textCardName;
    this.textCardNumber = textCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the row's top view, which bind then inspects.
    View root = inflater.inflate(R.layout.item_choose_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseCardBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so it holds the failing id when control leaves the block.
    int id;
    missingId: {
      // Order is iv_card, text_card_balance, text_card_name, text_card_number. With only
      // text_card_name missing, the message names text_card_name.
      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.text_card_balance;
      TextView textCardBalance = ViewBindings.findChildViewById(rootView, id);
      if (textCardBalance == null) {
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

      // Runs only when all four lookups succeeded. The cast requires a LinearLayout root.
      return new ItemChooseCardBinding((LinearLayout) rootView, ivCard, textCardBalance,
          textCardName, textCardNumber);
    }
    // Converts the failing id into package:id/name before it is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
