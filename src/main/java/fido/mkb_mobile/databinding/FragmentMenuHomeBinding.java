/*
 * Binds the fragment_menu_home layout to twenty typed fields plus its ConstraintLayout root.
 * inflate produces the tree and hands it to bind. bind looks up the twenty ids one by one in
 * alphabetical order and stops at the first that returns null. Otherwise it passes every view to
 * the private constructor in that same order. Since bind is the only caller of the constructor,
 * every public field of a returned instance is non-null and never reassigned. The class holds only
 * view references, with no listeners, data or state of its own.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class FragmentMenuHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are the layout ids in camel case; text_total_balance_desc, for example, becomes
   * textTotalBalanceDesc. Each field's type is the class the view must have in the layout.
   */
  @NonNull
  public final TextView currency;

  @NonNull
  public final CardView father;

  @NonNull
  public final ImageView imageNotification;

  /**
   * Despite the layout prefix this is a text view, as is layoutAllSavedPayments, while
   * layoutBalanceVisibility is an ImageView. The type, not the name, tells which methods apply.
   */
  @NonNull
  public final MKBTextViewMedium layoutAllBankOperations;

  @NonNull
  public final MKBTextViewMedium layoutAllSavedPayments;

  @NonNull
  public final ImageView layoutBalanceVisibility;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutCards;

  @NonNull
  public final LinearLayout layoutMyCards;

  @NonNull
  public final LinearLayout layoutRequests;

  @NonNull
  public final LinearLayout layoutTransfers;

  /**
   * Both recycler fields come straight from the layout; bind sets no adapter or layout manager on
   * them.
   */
  @NonNull
  public final RecyclerView recyclerBankOperations;

  @NonNull
  public final RecyclerView recyclerSavedPayments;

  /**
   * The SwipeRefreshLayout is found below the root, not at it, so getRoot returns the
   * ConstraintLayout that contains it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MKBTextViewMedium textBankOperations;

  @NonNull
  public final TextView textCardCount;

  @NonNull
  public final MKBTextViewMedium textSavedPayments;

  @NonNull
  public final MKBTextViewBold textTotalBalance;

  @NonNull
  public final TextView textTotalBalanceDesc;

  @NonNull
  public final TextView textUserName;

  /**
   * Parameter order matches both the field order and the order in which bind finds the views.
   * Several parameters share a type: four LinearLayouts, four TextViews and four MKBTextViewMedium
   * views. Swapping two of the same type would compile and silently mix up fields.
   */
  private FragmentMenuHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView currency,
      @NonNull CardView father, @NonNull ImageView imageNotification,
      @NonNull MKBTextViewMedium layoutAllBankOperations,
      @NonNull MKBTextViewMedium layoutAllSavedPayments, @NonNull ImageView layoutBalanceVisibility,
      @NonNull LinearLayout layoutBottom, @NonNull ConstraintLayout layoutCards,
      @NonNull LinearLayout layoutMyCards, @NonNull LinearLayout layoutRequests,
      @NonNull LinearLayout layoutTransfers, @NonNull RecyclerView recyclerBankOperations,
      @NonNull RecyclerView recyclerSavedPayments, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MKBTextViewMedium textBankOperations, @NonNull TextView textCardCount,
      @NonNull MKBTextViewMedium textSavedPayments, @NonNull MKBTextViewBold textTotalBalance,
      @NonNull TextView textTotalBalanceDesc, @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.currency = currency;
    this.father = father;
    this.imageNotification = imageNotification;
    this.layoutAllBankOperations = layoutAllBankOperations;
    this.layoutAllSavedPayments = layoutAllSavedPayments;
    this.layoutBalanceVisibility = layoutBalanceVisibility;
    this.layoutBottom = layoutBottom;
    this.layoutCards = layoutCards;
    this.layoutMyCards = layoutMyCards;
    this.layoutRequests = layoutRequests;
    this.layoutTransfers = layoutTransfers;
    this.recyclerBankOperations = recyclerBankOperations;
    this.recyclerSavedPayments = recyclerSavedPayments;
    this.refreshLayout = refreshLayout;
    this.textBankOperations = textBankOperations;
    this.textCardCount = textCardCount;
    this.textSavedPayments = textSavedPayments;
    this.textTotalBalance = textTotalBalance;
    this.textTotalBalanceDesc = textTotalBalanceDesc;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call. All views behind the public fields live inside this
    // tree, so detaching the root takes every one of them with it.
    return rootView;
  }

  @NonNull
  public static FragmentMenuHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root is detached and carries no layout params from a
    // container; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. The attach flag alone decides whether
    // addView runs before bind.
    View root = inflater.inflate(R.layout.fragment_menu_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.currency;
      // If rootView is not a ViewGroup, findChildViewById returns null for every id, so the first
      // lookup fails and the message names currency.
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.father;
      CardView father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.image_notification;
      ImageView imageNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageNotification == null) {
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

      id = R.id.layout_my_cards;
      LinearLayout layoutMyCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCards == null) {
        break missingId;
      }

      id = R.id.layout_requests;
      LinearLayout layoutRequests = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequests == null) {
        break missingId;
      }

      id = R.id.layout_transfers;
      LinearLayout layoutTransfers = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransfers == null) {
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

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.text_bank_operations;
      MKBTextViewMedium textBankOperations = ViewBindings.findChildViewById(rootView, id);
      if (textBankOperations == null) {
        break missingId;
      }

      id = R.id.text_card_count;
      TextView textCardCount = ViewBindings.findChildViewById(rootView, id);
      if (textCardCount == null) {
        break missingId;
      }

      id = R.id.text_saved_payments;
      MKBTextViewMedium textSavedPayments = ViewBindings.findChildViewById(rootView, id);
      if (textSavedPayments == null) {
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

      // Reached only after all twenty lookups succeeded. The cast then requires the root to be a
      // ConstraintLayout, matching getRoot's return type.
      return new FragmentMenuHomeBinding((ConstraintLayout) rootView, currency, father,
          imageNotification, layoutAllBankOperations, layoutAllSavedPayments,
          layoutBalanceVisibility, layoutBottom, layoutCards, layoutMyCards, layoutRequests,
          layoutTransfers, recyclerBankOperations, recyclerSavedPayments, refreshLayout,
          textBankOperations, textCardCount, textSavedPayments, textTotalBalance,
          textTotalBalanceDesc, textUserName);
    }
    // Suppose text_card_count and text_user_name are both absent. The fifteen earlier lookups
    // succeed, and the break at text_card_count leaves id on it. The message names only that id,
    // and the remaining four are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
