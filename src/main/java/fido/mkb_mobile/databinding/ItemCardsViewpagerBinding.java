/*
 * Wraps item_cards_viewpager, one page of a card pager. It exposes the card background and brand
 * images, name, number, expiry and balance texts, status and error texts, an overlay layout, a
 * nested CardView and a button. As in the other bindings, inflate creates the tree and bind
 * resolves each of the fourteen child ids in turn, throwing on the first one not found. The top
 * view is itself a CardView, returned by getRoot.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
 * Binding for item_cards_viewpager, one page of the card pager with its status and blocked overlays.
 */
public final class ItemCardsViewpagerBinding implements ViewBinding {
  /**
   * The page's top CardView. bind casts the given view to this type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Kept under the field name activartion, matching the layout id used in bind.
   */
  @NonNull
  public final Button activartion;

  /**
   * Three ImageView fields: the card background and two type images.
   */
  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final ImageView imageBankType;

  @NonNull
  public final ImageView imageCardType;

  /**
   * A plain TextView under the id main.
   */
  @NonNull
  public final TextView main;

  /**
   * A RelativeLayout under relative_layout_card_blocked, exposed as a whole so callers can act on
   * the entire overlay.
   */
  @NonNull
  public final RelativeLayout relativeLayoutCardBlocked;

  /**
   * Balance and card name use the bold text class, while the number and expiry use the medium one.
   * bind casts each lookup to the class declared here.
   */
  @NonNull
  public final MKBTextViewBold textBalance;

  @NonNull
  public final MKBTextViewMedium textCardExpireDate;

  @NonNull
  public final MKBTextViewBold textCardName;

  @NonNull
  public final MKBTextViewMedium textCardNumber;

  /**
   * Error and status texts are plain TextView.
   */
  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView tvIdentification;

  /**
   * A second CardView, distinct from the root, found under the uzcard_status id.
   */
  @NonNull
  public final CardView uzcardStatus;

  /**
   * Private constructor. All fourteen views have already been checked non-null by bind.
   */
  private ItemCardsViewpagerBinding(@NonNull CardView rootView, @NonNull Button activartion,
      @NonNull ImageView cardBg, @NonNull ImageView imageBankType, @NonNull ImageView imageCardType,
      @NonNull TextView main, @NonNull RelativeLayout relativeLayoutCardBlocked,
      @NonNull MKBTextViewBold textBalance, @NonNull MKBTextViewMedium textCardExpireDate,
      @NonNull MKBTextViewBold textCardName, @NonNull MKBTextViewMedium textCardNumber,
      @NonNull TextView textError, @NonNull TextView textStatus, @NonNull TextView tvIdentification,
      @NonNull CardView uzcardStatus) {
    this.rootView = rootView;
    this.activartion = activartion;
    this.cardBg = cardBg;
    this.imageBankType = imageBankType;
    this.imageCardType = imageCardType;
    this.main = main;
    this.relativeLayoutCardBlocked = relativeLayoutCardBlocked;
    this.textBalance = textBalance;
    this.textCardExpireDate = textCardExpireDate;
    this.textCardName = textCardName;
    this.textCardNumber = textCardNumber;
    this.textError = textError;
    this.textStatus = textStatus;
    this.tvIdentification = tvIdentification;
    this.uzcardStatus = uzcardStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardsViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The caller decides where the page view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardsViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the page's own top view even when parent is given.
    // Attaching, if requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cards_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardsViewpagerBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the first absent view.
    int id;
    missingId: {
      // Fourteen lookups in a fixed order. If text_error is absent, the first ten succeed and the
      // exception names text_error.
      id = R.id.activartion;
      Button activartion = ViewBindings.findChildViewById(rootView, id);
      if (activartion == null) {
        break missingId;
      }

      id = R.id.card_bg;
      ImageView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.image_bank_type;
      ImageView imageBankType = ViewBindings.findChildViewById(rootView, id);
      if (imageBankType == null) {
        break missingId;
      }

      id = R.id.image_card_type;
      ImageView imageCardType = ViewBindings.findChildViewById(rootView, id);
      if (imageCardType == null) {
        break missingId;
      }

      id = R.id.main;
      TextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.relative_layout_card_blocked;
      RelativeLayout relativeLayoutCardBlocked = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCardBlocked == null) {
        break missingId;
      }

      id = R.id.text_balance;
      // Assigning the generic lookup to MKBTextViewBold adds a cast. A plain TextView under this
      // id throws ClassCastException rather than breaking.
      MKBTextViewBold textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.text_card_expire_date;
      MKBTextViewMedium textCardExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (textCardExpireDate == null) {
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

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.tv_identification;
      TextView tvIdentification = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentification == null) {
        break missingId;
      }

      id = R.id.uzcard_status;
      CardView uzcardStatus = ViewBindings.findChildViewById(rootView, id);
      if (uzcardStatus == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root cast requires a CardView.
      return new ItemCardsViewpagerBinding((CardView) rootView, activartion, cardBg, imageBankType,
          imageCardType, main, relativeLayoutCardBlocked, textBalance, textCardExpireDate,
          textCardName, textCardNumber, textError, textStatus, tvIdentification, uzcardStatus);
    }
    // Turns the failing id into package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
