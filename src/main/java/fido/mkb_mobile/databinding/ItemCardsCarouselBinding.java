/*
 * Wraps the tree inflated from R.layout.item_cards_carousel: a CardView root holding nineteen
 * required views, namely five ImageViews, ten text views of three classes, a Button, a
 * ConstraintLayout, a RelativeLayout and a nested CardView. inflate builds the tree and passes its
 * root to bind, which resolves every child by ID in field order, casts the root and hands all
 * twenty views to the private constructor. A lookup that returns null ends binding with a
 * NullPointerException naming that ID, so a returned binding never holds a null field and callers
 * use the fields directly.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class ItemCardsCarouselBinding implements ViewBinding {
  /**
   * Layout root, the same view passed to bind; reached only through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A Button, separate from the activate TextView below; both must exist in the layout.
   */
  @NonNull
  public final Button activartion;

  @NonNull
  public final TextView activate;

  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final ImageView imageBankType;

  @NonNull
  public final ImageView imageCardType;

  @NonNull
  public final ImageView imageMoreOptions;

  @NonNull
  public final TextView main;

  @NonNull
  public final ImageView okayIcon;

  /**
   * Looked up by ID like any child; a view with this ID of another class fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout relativeLayoutCardBlocked;

  @NonNull
  public final MKBTextViewBold textBalance;

  @NonNull
  public final MKBTextViewMedium textCardExpireDate;

  @NonNull
  public final MKBTextViewBold textCardName;

  @NonNull
  public final MKBTextViewMedium textCardNumber;

  @NonNull
  public final TextView textError;

  @NonNull
  public final MKBTextViewMedium textNameBalanse;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView tvIdentification;

  /**
   * A CardView inside the root CardView; unlike the root it is found by ID rather than cast.
   */
  @NonNull
  public final CardView uzcardStatus;

  /**
   * Parameters follow the field order and bind's lookup order; many share a type, such as the five
   * ImageViews, so swapping two would still compile but would wire the wrong views.
   */
  private ItemCardsCarouselBinding(@NonNull CardView rootView, @NonNull Button activartion,
      @NonNull TextView activate, @NonNull ImageView cardBg, @NonNull ConstraintLayout father,
      @NonNull ImageView imageBankType, @NonNull ImageView imageCardType,
      @NonNull ImageView imageMoreOptions, @NonNull TextView main, @NonNull ImageView okayIcon,
      @NonNull RelativeLayout relativeLayoutCardBlocked, @NonNull MKBTextViewBold textBalance,
      @NonNull MKBTextViewMedium textCardExpireDate, @NonNull MKBTextViewBold textCardName,
      @NonNull MKBTextViewMedium textCardNumber, @NonNull TextView textError,
      @NonNull MKBTextViewMedium textNameBalanse, @NonNull TextView textStatus,
      @NonNull TextView tvIdentification, @NonNull CardView uzcardStatus) {
    this.rootView = rootView;
    this.activartion = activartion;
    this.activate = activate;
    this.cardBg = cardBg;
    this.father = father;
    this.imageBankType = imageBankType;
    this.imageCardType = imageCardType;
    this.imageMoreOptions = imageMoreOptions;
    this.main = main;
    this.okayIcon = okayIcon;
    this.relativeLayoutCardBlocked = relativeLayoutCardBlocked;
    this.textBalance = textBalance;
    this.textCardExpireDate = textCardExpireDate;
    this.textCardName = textCardName;
    this.textCardNumber = textCardNumber;
    this.textError = textError;
    this.textNameBalanse = textNameBalanse;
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
  public static ItemCardsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root, not parent; attaching is
    // done below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cards_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardsCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each of the nineteen lookups, so a break carries the missing ID to the
    // throw. Only the first miss is reported: if okay_icon and textError are both absent, the
    // lookups stop at okay_icon, the ninth, and textError is never checked.
    missingId: {
      id = R.id.activartion;
      // The result type comes from the assigned variable, so a view with this ID but of another
      // class throws ClassCastException here instead of giving null.
      Button activartion = ViewBindings.findChildViewById(rootView, id);
      if (activartion == null) {
        break missingId;
      }

      id = R.id.activate;
      TextView activate = ViewBindings.findChildViewById(rootView, id);
      if (activate == null) {
        break missingId;
      }

      id = R.id.card_bg;
      ImageView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.father;
      ConstraintLayout father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.image_bank_type;
      ImageView imageBankType = ViewBindings.findChildViewById(rootView, id);
      if (imageBankType == null) {
        break missingId;
      }

      id = R.id.imageCardType;
      ImageView imageCardType = ViewBindings.findChildViewById(rootView, id);
      if (imageCardType == null) {
        break missingId;
      }

      id = R.id.imageMoreOptions;
      ImageView imageMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreOptions == null) {
        break missingId;
      }

      id = R.id.main;
      TextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.okay_icon;
      ImageView okayIcon = ViewBindings.findChildViewById(rootView, id);
      if (okayIcon == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCardBlocked;
      RelativeLayout relativeLayoutCardBlocked = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCardBlocked == null) {
        break missingId;
      }

      id = R.id.textBalance;
      MKBTextViewBold textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.textCardExpireDate;
      MKBTextViewMedium textCardExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (textCardExpireDate == null) {
        break missingId;
      }

      id = R.id.textCardName;
      MKBTextViewBold textCardName = ViewBindings.findChildViewById(rootView, id);
      if (textCardName == null) {
        break missingId;
      }

      id = R.id.textCardNumber;
      MKBTextViewMedium textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_name_balanse;
      MKBTextViewMedium textNameBalanse = ViewBindings.findChildViewById(rootView, id);
      if (textNameBalanse == null) {
        break missingId;
      }

      id = R.id.textStatus;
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
      // Last lookup; passing it means every child was found.
      CardView uzcardStatus = ViewBindings.findChildViewById(rootView, id);
      if (uzcardStatus == null) {
        break missingId;
      }

      // The root cast runs only after all nineteen lookups succeed, so a non-CardView root
      // surfaces as ClassCastException rather than a missing-ID error.
      return new ItemCardsCarouselBinding((CardView) rootView, activartion, activate, cardBg,
          father, imageBankType, imageCardType, imageMoreOptions, main, okayIcon,
          relativeLayoutCardBlocked, textBalance, textCardExpireDate, textCardName, textCardNumber,
          textError, textNameBalanse, textStatus, tvIdentification, uzcardStatus);
    }
    // getResourceName gives the ID in package:type/entry form, so the message ends with, for
    // example, id/okay_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
