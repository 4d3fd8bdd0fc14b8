/*
 * Binds the fragment_conversion layout: a ConstraintLayout root whose 28 named children are found
 * by id and stored in public final fields, with the included app bar wrapped in its own
 * AppBarBinding. The views form two mirrored card groups, first and second, each with a container,
 * a choose card, an image, an arrow, and name and number texts. Next to them are an amount field,
 * a currency Switch, several text views for amounts and rate, and a CardView done button with a
 * separate label. Inflation always ends in bind, which walks the ids in a fixed order and throws
 * on the first absent view; only then does the private constructor run.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.AmountEditText;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class FragmentConversionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested AppBarBinding, not a View; the included bar's children are reached through its
   * fields.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ConstraintLayout currencyCardBlock;

  /**
   * doneButton is a CardView, which has no text of its own, so any label change goes to
   * doneButtonText, a separate view found under done_button_text.
   */
  @NonNull
  public final CardView doneButton;

  @NonNull
  public final TextView doneButtonText;

  @NonNull
  public final AmountEditText etAmount;

  @NonNull
  public final ImageView ivChangeCards;

  @NonNull
  public final ImageView ivFirstCard;

  @NonNull
  public final ImageView ivFirstCardArrow;

  @NonNull
  public final ImageView ivSecondCard;

  @NonNull
  public final ImageView ivSecondCardArrow;

  /**
   * layoutFirstCard is a LinearLayout and layoutFirstCardChoose is a CardView, each found under
   * its own id; the second-card pair below uses the same two types.
   */
  @NonNull
  public final LinearLayout layoutFirstCard;

  @NonNull
  public final CardView layoutFirstCardChoose;

  @NonNull
  public final LinearLayout layoutSecondCard;

  @NonNull
  public final CardView layoutSecondCardChoose;

  @NonNull
  public final CardView layoutSwitch;

  /**
   * Six fields share the MKBTextViewBold type: payAmount, textAmountConversionCurrency,
   * textFirstCardName, textRate, textSecondCardName and totalAmount. Swapping two of them in the
   * constructor call would compile without any warning.
   */
  @NonNull
  public final MKBTextViewBold payAmount;

  /**
   * This is the platform android.widget.Switch. The view under switch_currency must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchCurrency;

  @NonNull
  public final MKBTextViewBold textAmountConversionCurrency;

  @NonNull
  public final TextView textChooseFirstCard;

  @NonNull
  public final TextView textChooseSecondCard;

  @NonNull
  public final MKBTextViewBold textFirstCardName;

  @NonNull
  public final MKBTextViewMedium textFirstCardNumber;

  @NonNull
  public final MKBTextViewBold textRate;

  @NonNull
  public final MKBTextViewBold textSecondCardName;

  @NonNull
  public final MKBTextViewMedium textSecondCardNumber;

  @NonNull
  public final MKBTextViewBold totalAmount;

  @NonNull
  public final TextView tvConversion;

  @NonNull
  public final ConstraintLayout uzcardBlock;

  /**
   * Receives the root and the 28 views in field order. Because many neighbouring parameters share
   * a type (ImageView, CardView, MKBTextViewBold), a swapped argument still compiles, so the order
   * here must match the call in bind field by field.
   */
  private FragmentConversionBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull ConstraintLayout currencyCardBlock, @NonNull CardView doneButton,
      @NonNull TextView doneButtonText, @NonNull AmountEditText etAmount,
      @NonNull ImageView ivChangeCards, @NonNull ImageView ivFirstCard,
      @NonNull ImageView ivFirstCardArrow, @NonNull ImageView ivSecondCard,
      @NonNull ImageView ivSecondCardArrow, @NonNull LinearLayout layoutFirstCard,
      @NonNull CardView layoutFirstCardChoose, @NonNull LinearLayout layoutSecondCard,
      @NonNull CardView layoutSecondCardChoose, @NonNull CardView layoutSwitch,
      @NonNull MKBTextViewBold payAmount, @NonNull Switch switchCurrency,
      @NonNull MKBTextViewBold textAmountConversionCurrency, @NonNull TextView textChooseFirstCard,
      @NonNull TextView textChooseSecondCard, @NonNull MKBTextViewBold textFirstCardName,
      @NonNull MKBTextViewMedium textFirstCardNumber, @NonNull MKBTextViewBold textRate,
      @NonNull MKBTextViewBold textSecondCardName, @NonNull MKBTextViewMedium textSecondCardNumber,
      @NonNull MKBTextViewBold totalAmount, @NonNull TextView tvConversion,
      @NonNull ConstraintLayout uzcardBlock) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.currencyCardBlock = currencyCardBlock;
    this.doneButton = doneButton;
    this.doneButtonText = doneButtonText;
    this.etAmount = etAmount;
    this.ivChangeCards = ivChangeCards;
    this.ivFirstCard = ivFirstCard;
    this.ivFirstCardArrow = ivFirstCardArrow;
    this.ivSecondCard = ivSecondCard;
    this.ivSecondCardArrow = ivSecondCardArrow;
    this.layoutFirstCard = layoutFirstCard;
    this.layoutFirstCardChoose = layoutFirstCardChoose;
    this.layoutSecondCard = layoutSecondCard;
    this.layoutSecondCardChoose = layoutSecondCardChoose;
    this.layoutSwitch = layoutSwitch;
    this.payAmount = payAmount;
    this.switchCurrency = switchCurrency;
    this.textAmountConversionCurrency = textAmountConversionCurrency;
    this.textChooseFirstCard = textChooseFirstCard;
    this.textChooseSecondCard = textChooseSecondCard;
    this.textFirstCardName = textFirstCardName;
    this.textFirstCardNumber = textFirstCardNumber;
    this.textRate = textRate;
    this.textSecondCardName = textSecondCardName;
    this.textSecondCardNumber = textSecondCardNumber;
    this.totalAmount = totalAmount;
    this.tvConversion = tvConversion;
    this.uzcardBlock = uzcardBlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout rather than View, so callers can use the root as that type
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent, the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand, so the root keeps layout params
    // built for parent while attachToParent controls attachment. Passing true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversionBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the root's descendants; if two of them share app_bar, the first
      // match in that search is the one used.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wrapped right away, before the other 27 lookups, so the nested binding is ready when the
      // constructor runs.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.currency_card_block;
      ConstraintLayout currencyCardBlock = ViewBindings.findChildViewById(rootView, id);
      if (currencyCardBlock == null) {
        break missingId;
      }

      id = R.id.done_button;
      // Typed as CardView: the view under done_button must be a CardView, or the assignment throws
      // ClassCastException instead of the missing-view error.
      CardView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.done_button_text;
      TextView doneButtonText = ViewBindings.findChildViewById(rootView, id);
      if (doneButtonText == null) {
        break missingId;
      }

      id = R.id.et_amount;
      // A plain EditText under et_amount would not satisfy this assignment; the view must be an
      // AmountEditText.
      AmountEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_change_cards;
      ImageView ivChangeCards = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCards == null) {
        break missingId;
      }

      id = R.id.iv_first_card;
      ImageView ivFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstCard == null) {
        break missingId;
      }

      id = R.id.iv_first_card_arrow;
      ImageView ivFirstCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstCardArrow == null) {
        break missingId;
      }

      id = R.id.iv_second_card;
      ImageView ivSecondCard = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondCard == null) {
        break missingId;
      }

      id = R.id.iv_second_card_arrow;
      ImageView ivSecondCardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondCardArrow == null) {
        break missingId;
      }

      id = R.id.layout_first_card;
      LinearLayout layoutFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstCard == null) {
        break missingId;
      }

      id = R.id.layout_first_card_choose;
      CardView layoutFirstCardChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstCardChoose == null) {
        break missingId;
      }

      id = R.id.layout_second_card;
      LinearLayout layoutSecondCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondCard == null) {
        break missingId;
      }

      id = R.id.layout_second_card_choose;
      CardView layoutSecondCardChoose = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondCardChoose == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      CardView layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.pay_amount;
      MKBTextViewBold payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      // Example of the fixed order: if switch_currency and text_rate are both missing, this check
      // fails first and the error names switch_currency; text_rate is never searched.
      id = R.id.switch_currency;
      Switch switchCurrency = ViewBindings.findChildViewById(rootView, id);
      if (switchCurrency == null) {
        break missingId;
      }

      id = R.id.text_amount_conversion_currency;
      MKBTextViewBold textAmountConversionCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textAmountConversionCurrency == null) {
        break missingId;
      }

      id = R.id.text_choose_first_card;
      TextView textChooseFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (textChooseFirstCard == null) {
        break missingId;
      }

      id = R.id.text_choose_second_card;
      TextView textChooseSecondCard = ViewBindings.findChildViewById(rootView, id);
      if (textChooseSecondCard == null) {
        break missingId;
      }

      id = R.id.text_first_card_name;
      MKBTextViewBold textFirstCardName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstCardName == null) {
        break missingId;
      }

      // Card numbers use MKBTextViewMedium while card names use MKBTextViewBold, and the view in
      // the layout must match each declared class.
      id = R.id.text_first_card_number;
      MKBTextViewMedium textFirstCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textFirstCardNumber == null) {
        break missingId;
      }

      id = R.id.text_rate;
      MKBTextViewBold textRate = ViewBindings.findChildViewById(rootView, id);
      if (textRate == null) {
        break missingId;
      }

      id = R.id.text_second_card_name;
      MKBTextViewBold textSecondCardName = ViewBindings.findChildViewById(rootView, id);
      if (textSecondCardName == null) {
        break missingId;
      }

      id = R.id.text_second_card_number;
      MKBTextViewMedium textSecondCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textSecondCardNumber == null) {
        break missingId;
      }

      id = R.id.total_amount;
      MKBTextViewBold totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.tv_conversion;
      TextView tvConversion = ViewBindings.findChildViewById(rootView, id);
      if (tvConversion == null) {
        break missingId;
      }

      // uzcard_block is the last lookup, so reaching the constructor call below means all 28 views
      // were found and none is null.
      id = R.id.uzcard_block;
      ConstraintLayout uzcardBlock = ViewBindings.findChildViewById(rootView, id);
      if (uzcardBlock == null) {
        break missingId;
      }

      // Only here is rootView cast, so a root that is not a ConstraintLayout fails with
      // ClassCastException after every lookup has already passed.
      return new FragmentConversionBinding((ConstraintLayout) rootView, binding_appBar,
          currencyCardBlock, doneButton, doneButtonText, etAmount, ivChangeCards, ivFirstCard,
          ivFirstCardArrow, ivSecondCard, ivSecondCardArrow, layoutFirstCard, layoutFirstCardChoose,
          layoutSecondCard, layoutSecondCardChoose, layoutSwitch, payAmount, switchCurrency,
          textAmountConversionCurrency, textChooseFirstCard, textChooseSecondCard, textFirstCardName,
          textFirstCardNumber, textRate, textSecondCardName, textSecondCardNumber, totalAmount,
          tvConversion, uzcardBlock);
    }
    // id still holds the value whose lookup returned null, so the message names that view; for
    // example, a missing total_amount gives a message ending in that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
