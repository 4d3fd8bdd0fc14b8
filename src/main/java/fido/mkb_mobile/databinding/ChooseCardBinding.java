/*
 * Binds the choose_card layout. Its LinearLayout root contains a card title, a card image and an
 * arrow, the card row, a CardView chooser, card name and number text, and a choose-card prompt.
 * inflate turns the layout into views and passes the root to bind. bind resolves all eight
 * children by id in a fixed order and builds the binding only if every one is present. The
 * resulting object only exposes these views; setting their text or images is left to callers.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

/**
 * Field types follow the view classes in the layout, so callers get MKBTextViewBold and
 * MKBTextViewMedium directly without casting.
 */
public final class ChooseCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKBTextViewMedium cardTitle;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCardArrow;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final CardView layoutCardChoose;

  @NonNull
  public final MKBTextViewBold textCardName;

  @NonNull
  public final MKBTextViewMedium textCardNumber;

  @NonNull
  public final TextView textChooseCard;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private ChooseCardBinding(@NonNull LinearLayout rootView,
      @NonNull MKBTextViewMedium cardTitle, @NonNull ImageView ivCard,
      @NonNull ImageView ivCardArrow, @NonNull LinearLayout layoutCard,
      @NonNull CardView layoutCardChoose, @NonNull MKBTextViewBold textCardName,
      @NonNull MKBTextViewMedium textCardNumber, @NonNull TextView textChooseCard) {
    this.rootView = rootView;
    this.cardTitle = cardTitle;
    this.ivCard = ivCard;
    this.ivCardArrow = ivCardArrow;
    this.layoutCard = layoutCard;
    this.layoutCardChoose = layoutCardChoose;
    this.textCardName = textCardName;
    this.textCardNumber = textCardNumber;
    this.textChooseCard = textChooseCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failures. Each break skips the remaining lookups
    // and the constructor and lands at the error path below, with id still set to the id that
    // failed.
    missingId: {
      id = R.id.card_title;
      MKBTextViewMedium cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_card_arrow;
      ImageView ivCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCardArrow == null) {
        break missingId;
      }

      id = R.id.layout_card;
      LinearLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_card_choose;
      CardView layoutCardChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardChoose == null) {
        break missingId;
      }

      id = R.id.text_card_name;
      MKBTextViewBold textCardName = ViewBindings.findChildViewById(rootView, id);
      if (textCardName == null) {
        break missingId;
      }

      id = R.id.text_card_number;
      MKBTextViewMedium textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }

      id = R.id.text_choose_card;
      TextView textChooseCard = ViewBindings.findChildViewById(rootView, id);
      if (textChooseCard == null) {
        break missingId;
      }

      // Arguments follow the order of the constructor's parameters. With eight views, several of
      // the same type, swapping two ImageViews or two MKBTextViewMedium values would still
      // compile.
      return new ChooseCardBinding((LinearLayout) rootView, cardTitle, ivCard, ivCardArrow,
          layoutCard, layoutCardChoose, textCardName, textCardNumber, textChooseCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for instance one ending in id/text_choose_card
    // when only that last view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
