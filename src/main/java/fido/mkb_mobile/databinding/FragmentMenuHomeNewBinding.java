/*
 * Binds the fragment_menu_home_new layout to typed view references. Either inflate overload
 * expands the layout and hands the new view to bind, or a caller passes an already inflated view
 * straight to bind. bind looks up 38 descendant views by resource id and builds an instance only
 * if every one is found, holding them in public final fields under a MotionLayout root. The first
 * id that cannot be found stops the lookups and is reported by name in a NullPointerException, so
 * a built instance never holds a null view. Instances keep no other state and never reassign these
 * references.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class FragmentMenuHomeNewBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, kept private and handed out only through getRoot; bind
   * casts it to MotionLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor from a lookup in bind that
   * already rejected null, so callers can use it without null checks.
   */
  @NonNull
  public final LinearLayoutCompat accountName;

  @NonNull
  public final TextView activation;

  @NonNull
  public final TextView buy;

  /**
   * Carousel widget from the imaginativeworld image carousel library, found by the id
   * carousel_advertising.
   */
  @NonNull
  public final ImageCarousel carouselAdvertising;

  @NonNull
  public final TextView cb;

  @NonNull
  public final ConstraintLayout constLayout;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView currencyName;

  @NonNull
  public final CardView father;

  @NonNull
  public final ImageView icons;

  @NonNull
  public final ImageView imageNotification;

  @NonNull
  public final MKBTextViewMedium layoutAllBankAdvertising;

  @NonNull
  public final MKBTextViewMedium layoutAllBankOperations;

  @NonNull
  public final MKBTextViewMedium layoutAllSavedPayments;

  @NonNull
  public final MKBTextViewMedium layoutAllSavedTransfer;

  @NonNull
  public final ImageView layoutBalanceVisibility;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutCards;

  @NonNull
  public final MKBTextViewMedium layoutCurrency;

  @NonNull
  public final CardView myCards;

  @NonNull
  public final CardView myLoans;

  @NonNull
  public final RecyclerView ratesList;

  @NonNull
  public final RecyclerView recyclerBankOperations;

  @NonNull
  public final RecyclerView recyclerSavedPayments;

  @NonNull
  public final RecyclerView recyclerSavedTransfer;

  /**
   * Found by id like the other views, anywhere below the root rather than only as a direct child,
   * because the lookup searches each child's whole subtree.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView sell;

  @NonNull
  public final MKBTextViewMedium textBankAdvertising;

  @NonNull
  public final MKBTextViewMedium textBankOperations;

  @NonNull
  public final MKBTextViewMedium textCurrencyRates;

  @NonNull
  public final MKBTextViewMedium textSavedPayments;

  @NonNull
  public final MKBTextViewMedium textSavedTrasfer;

  @NonNull
  public final MKBTextViewBold textTotalBalance;

  @NonNull
  public final TextView textTotalBalanceDesc;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final CardView transfers;

  @NonNull
  public final TextView welcomeText;

  /**
   * Private, so instances come only from bind after every view has passed its null check; the
   * arguments arrive in the same order as the fields and the lookups.
   */
  private FragmentMenuHomeNewBinding(@NonNull MotionLayout rootView,
      @NonNull LinearLayoutCompat accountName, @NonNull TextView activation, @NonNull TextView buy,
      @NonNull ImageCarousel carouselAdvertising, @NonNull TextView cb,
      @NonNull ConstraintLayout constLayout, @NonNull ConstraintLayout constraintLayout4,
      @NonNull TextView currency, @NonNull TextView currencyName, @NonNull CardView father,
      @NonNull ImageView icons, @NonNull ImageView imageNotification,
      @NonNull MKBTextViewMedium layoutAllBankAdvertising,
      @NonNull MKBTextViewMedium layoutAllBankOperations,
      @NonNull MKBTextViewMedium layoutAllSavedPayments,
      @NonNull MKBTextViewMedium layoutAllSavedTransfer, @NonNull ImageView layoutBalanceVisibility,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutCards,
      @NonNull MKBTextViewMedium layoutCurrency, @NonNull CardView myCards,
      @NonNull CardView myLoans, @NonNull RecyclerView ratesList,
      @NonNull RecyclerView recyclerBankOperations, @NonNull RecyclerView recyclerSavedPayments,
      @NonNull RecyclerView recyclerSavedTransfer, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView sell, @NonNull MKBTextViewMedium textBankAdvertising,
      @NonNull MKBTextViewMedium textBankOperations, @NonNull MKBTextViewMedium textCurrencyRates,
      @NonNull MKBTextViewMedium textSavedPayments, @NonNull MKBTextViewMedium textSavedTrasfer,
      @NonNull MKBTextViewBold textTotalBalance, @NonNull TextView textTotalBalanceDesc,
      @NonNull TextView textUserName, @NonNull CardView transfers, @NonNull TextView welcomeText) {
    // Plain assignments with nothing copied or wrapped, so changes made through a field act on the
    // live view in the layout.
    this.rootView = rootView;
    this.accountName = accountName;
    this.activation = activation;
    this.buy = buy;
    this.carouselAdvertising = carouselAdvertising;
    this.cb = cb;
    this.constLayout = constLayout;
    this.constraintLayout4 = constraintLayout4;
    this.currency = currency;
    this.currencyName = currencyName;
    this.father = father;
    this.icons = icons;
    this.imageNotification = imageNotification;
    this.layoutAllBankAdvertising = layoutAllBankAdvertising;
    this.layoutAllBankOperations = layoutAllBankOperations;
    this.layoutAllSavedPayments = layoutAllSavedPayments;
    this.layoutAllSavedTransfer = layoutAllSavedTransfer;
    this.layoutBalanceVisibility = layoutBalanceVisibility;
    this.layoutBottom = layoutBottom;
    this.layoutCards = layoutCards;
    this.layoutCurrency = layoutCurrency;
    this.myCards = myCards;
    this.myLoans = myLoans;
    this.ratesList = ratesList;
    this.recyclerBankOperations = recyclerBankOperations;
    this.recyclerSavedPayments = recyclerSavedPayments;
    this.recyclerSavedTransfer = recyclerSavedTransfer;
    this.refreshLayout = refreshLayout;
    this.sell = sell;
    this.textBankAdvertising = textBankAdvertising;
    this.textBankOperations = textBankOperations;
    this.textCurrencyRates = textCurrencyRates;
    this.textSavedPayments = textSavedPayments;
    this.textSavedTrasfer = textSavedTrasfer;
    this.textTotalBalance = textTotalBalance;
    this.textTotalBalanceDesc = textTotalBalanceDesc;
    this.textUserName = textUserName;
    this.transfers = transfers;
    this.welcomeText = welcomeText;
  }

  /**
   * Returns the same view that was passed to bind, narrowed to MotionLayout for callers that need
   * its motion features.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters built from a
   * parent.
   */
  @NonNull
  public static FragmentMenuHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, because that branch calls parent.addView
   * on it directly.
   */
  @NonNull
  public static FragmentMenuHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachToRoot stays false so the returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_menu_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if bind throws, the view has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the required ids, checks them in a fixed order, and
   * either returns a fully populated binding or throws; it never returns a partial one.
   */
  @NonNull
  public static FragmentMenuHomeNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check leaves this labeled block with break and falls through to the error code
    // after it; a full pass ends at the return inside, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.account_name;
      // findChildViewById searches the views below rootView but not rootView itself, so an id
      // placed on the root element would count as missing.
      LinearLayoutCompat accountName = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves id holding R.id.account_name, so the error names this view; every
      // lookup below repeats the same pattern.
      if (accountName == null) {
        break missingId;
      }

      id = R.id.activation;
      TextView activation = ViewBindings.findChildViewById(rootView, id);
      if (activation == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.carousel_advertising;
      // The result is assigned to ImageCarousel, so a view of another class with this id raises
      // ClassCastException here instead of the missing-view error.
      ImageCarousel carouselAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (carouselAdvertising == null) {
        break missingId;
      }

      id = R.id.cb;
      TextView cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.const_layout;
      ConstraintLayout constLayout = ViewBindings.findChildViewById(rootView, id);
      if (constLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.currency_name;
      TextView currencyName = ViewBindings.findChildViewById(rootView, id);
      if (currencyName == null) {
        break missingId;
      }

      id = R.id.father;
      CardView father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.icons;
      ImageView icons = ViewBindings.findChildViewById(rootView, id);
      if (icons == null) {
        break missingId;
      }

      id = R.id.image_notification;
      ImageView imageNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageNotification == null) {
        break missingId;
      }

      id = R.id.layout_all_bank_advertising;
      // Order only decides which id is reported when several are absent: if both
      // layout_all_bank_advertising and text_bank_advertising are missing, only the first is
      // named, because its check runs first.
      MKBTextViewMedium layoutAllBankAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllBankAdvertising == null) {
        break missingId;
      }

      id = R.id.layout_all_bank_operations;
      MKBTextViewMedium layoutAllBankOperations = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllBankOperations == null) {
        break missingId;
      }

      id = R.id.layout_all_saved_payments;
      MKBTextViewMedium layoutAllSavedPayments = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllSavedPayments == null) {
        break missingId;
      }

      id = R.id.layout_all_saved_transfer;
      MKBTextViewMedium layoutAllSavedTransfer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllSavedTransfer == null) {
        break missingId;
      }

      id = R.id.layout_balance_visibility;
      ImageView layoutBalanceVisibility = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalanceVisibility == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_cards;
      ConstraintLayout layoutCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutCards == null) {
        break missingId;
      }

      id = R.id.layout_currency;
      MKBTextViewMedium layoutCurrency = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrency == null) {
        break missingId;
      }

      id = R.id.my_cards;
      CardView myCards = ViewBindings.findChildViewById(rootView, id);
      if (myCards == null) {
        break missingId;
      }

      id = R.id.my_loans;
      CardView myLoans = ViewBindings.findChildViewById(rootView, id);
      if (myLoans == null) {
        break missingId;
      }

      id = R.id.rates_list;
      RecyclerView ratesList = ViewBindings.findChildViewById(rootView, id);
      if (ratesList == null) {
        break missingId;
      }

      id = R.id.recycler_bank_operations;
      RecyclerView recyclerBankOperations = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBankOperations == null) {
        break missingId;
      }

      id = R.id.recycler_saved_payments;
      RecyclerView recyclerSavedPayments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSavedPayments == null) {
        break missingId;
      }

      id = R.id.recycler_saved_transfer;
      RecyclerView recyclerSavedTransfer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSavedTransfer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sell;
      TextView sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      id = R.id.text_bank_advertising;
      MKBTextViewMedium textBankAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (textBankAdvertising == null) {
        break missingId;
      }

      id = R.id.text_bank_operations;
      MKBTextViewMedium textBankOperations = ViewBindings.findChildViewById(rootView, id);
      if (textBankOperations == null) {
        break missingId;
      }

      id = R.id.text_currency_rates;
      MKBTextViewMedium textCurrencyRates = ViewBindings.findChildViewById(rootView, id);
      if (textCurrencyRates == null) {
        break missingId;
      }

      id = R.id.text_saved_payments;
      MKBTextViewMedium textSavedPayments = ViewBindings.findChildViewById(rootView, id);
      if (textSavedPayments == null) {
        break missingId;
      }

      id = R.id.text_saved_trasfer;
      MKBTextViewMedium textSavedTrasfer = ViewBindings.findChildViewById(rootView, id);
      if (textSavedTrasfer == null) {
        break missingId;
      }

      id = R.id.text_total_balance;
      MKBTextViewBold textTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (textTotalBalance == null) {
        break missingId;
      }

      id = R.id.text_total_balance_desc;
      TextView textTotalBalanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (textTotalBalanceDesc == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.transfers;
      CardView transfers = ViewBindings.findChildViewById(rootView, id);
      if (transfers == null) {
        break missingId;
      }

      // Last check; getting past it means all 38 lookups succeeded.
      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The cast to MotionLayout runs only after every lookup has succeeded, so a layout whose
      // root is another class fails here with ClassCastException rather than the missing-view
      // error.
      return new FragmentMenuHomeNewBinding((MotionLayout) rootView, accountName, activation, buy,
          carouselAdvertising, cb, constLayout, constraintLayout4, currency, currencyName, father,
          icons, imageNotification, layoutAllBankAdvertising, layoutAllBankOperations,
          layoutAllSavedPayments, layoutAllSavedTransfer, layoutBalanceVisibility, layoutBottom,
          layoutCards, layoutCurrency, myCards, myLoans, ratesList, recyclerBankOperations,
          recyclerSavedPayments, recyclerSavedTransfer, refreshLayout, sell, textBankAdvertising,
          textBankOperations, textCurrencyRates, textSavedPayments, textSavedTrasfer,
          textTotalBalance, textTotalBalanceDesc, textUserName, transfers, welcomeText);
    }
    // getResourceName turns the stored numeric id into its full name in package:type/entry form,
    // for example fido.mkb_mobile:id/buy when the buy check failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message reads, for that case, Missing
    // required view with ID: fido.mkb_mobile:id/buy.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
