/*
 * Holds typed references to the views of the fragment_my_cards layout, including a ViewPager2 with
 * an IndicatorView, a RecyclerView, a ProgressBar and an included app bar wrapped in its own
 * binding. inflate builds the tree unattached, optionally adds it to a parent, and passes the root
 * to bind; bind can also be called on a tree inflated elsewhere. bind looks up each required child
 * in a fixed order and calls the private constructor only after all of them have been found, so
 * each public field of an instance refers to a view in that tree. The first child not found stops
 * binding with a NullPointerException naming its resource id. A root that is not a
 * LinearLayoutCompat fails the final cast instead.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import fido.mkb_mobile.R;

public final class FragmentMyCardsBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; unlike the other fields it is not found by id but is
   * the view passed to bind itself.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding over the included app bar, built by AppBar2Binding.bind from the view with id
   * app_bar, so that layout's children are reached through this object.
   */
  @NonNull
  public final AppBar2Binding appBar;

  /**
   * Found through an id constant taken from the camera library's R class rather than the app's R.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView buttonLocalMonitoring;

  @NonNull
  public final CardView buttonOperations;

  /**
   * The dividers are declared as plain View, so bind checks only that a view exists at each id and
   * accepts any view type there.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider5;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView ivAddCard;

  @NonNull
  public final ImageView ivConnectSmsInfo;

  /**
   * Field types here must match the view classes used in the layout, because a view of another
   * class at the same id fails in bind with ClassCastException rather than being reported as
   * missing.
   */
  @NonNull
  public final LinearLayout layoutBlockCard;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayoutCompat layoutCardInformation;

  @NonNull
  public final ConstraintLayout layoutCards;

  @NonNull
  public final LinearLayoutCompat layoutConstraint;

  @NonNull
  public final LinearLayoutCompat layoutLimit;

  @NonNull
  public final LinearLayoutCompat layoutMakeDefault;

  @NonNull
  public final LinearLayoutCompat layoutMonitoring;

  @NonNull
  public final LinearLayout layoutOperations;

  @NonNull
  public final LinearLayoutCompat layoutRemoveCard;

  @NonNull
  public final LinearLayoutCompat layoutRenameCard;

  @NonNull
  public final LinearLayout layoutResetPinCount;

  @NonNull
  public final LinearLayout layoutUnblockCard;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerLocalMonitoring;

  @NonNull
  public final TextView textLocationMonitoring;

  @NonNull
  public final TextView textOperations;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; instances are built only in bind, after every argument has passed its null check,
   * which is what keeps the NonNull annotations on these fields true.
   */
  private FragmentMyCardsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBar2Binding appBar, @NonNull ImageView back,
      @NonNull CardView buttonLocalMonitoring, @NonNull CardView buttonOperations,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3, @NonNull View divider5,
      @NonNull IndicatorView indicator, @NonNull ImageView itemImage, @NonNull ImageView ivAddCard,
      @NonNull ImageView ivConnectSmsInfo, @NonNull LinearLayout layoutBlockCard,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayoutCompat layoutCardInformation,
      @NonNull ConstraintLayout layoutCards, @NonNull LinearLayoutCompat layoutConstraint,
      @NonNull LinearLayoutCompat layoutLimit, @NonNull LinearLayoutCompat layoutMakeDefault,
      @NonNull LinearLayoutCompat layoutMonitoring, @NonNull LinearLayout layoutOperations,
      @NonNull LinearLayoutCompat layoutRemoveCard, @NonNull LinearLayoutCompat layoutRenameCard,
      @NonNull LinearLayout layoutResetPinCount, @NonNull LinearLayout layoutUnblockCard,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerLocalMonitoring,
      @NonNull TextView textLocationMonitoring, @NonNull TextView textOperations,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.back = back;
    this.buttonLocalMonitoring = buttonLocalMonitoring;
    this.buttonOperations = buttonOperations;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider5 = divider5;
    this.indicator = indicator;
    this.itemImage = itemImage;
    this.ivAddCard = ivAddCard;
    this.ivConnectSmsInfo = ivConnectSmsInfo;
    this.layoutBlockCard = layoutBlockCard;
    this.layoutButtons = layoutButtons;
    this.layoutCardInformation = layoutCardInformation;
    this.layoutCards = layoutCards;
    this.layoutConstraint = layoutConstraint;
    this.layoutLimit = layoutLimit;
    this.layoutMakeDefault = layoutMakeDefault;
    this.layoutMonitoring = layoutMonitoring;
    this.layoutOperations = layoutOperations;
    this.layoutRemoveCard = layoutRemoveCard;
    this.layoutRenameCard = layoutRenameCard;
    this.layoutResetPinCount = layoutResetPinCount;
    this.layoutUnblockCard = layoutUnblockCard;
    this.progress = progress;
    this.recyclerLocalMonitoring = recyclerLocalMonitoring;
    this.textLocationMonitoring = textLocationMonitoring;
    this.textOperations = textOperations;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root as the ViewBinding contract requires; the narrower LinearLayoutCompat return
   * type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and the caller is responsible for
   * adding it to a hierarchy.
   */
  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching and the root is added by hand only when asked,
    // so bind receives the layout's own root in both cases rather than the parent that attaching
    // would return.
    View root = inflater.inflate(R.layout.fragment_my_cards, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already-inflated tree and throws NullPointerException if any required child is absent
   * below rootView.
   */
  @NonNull
  public static FragmentMyCardsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Every lookup writes id first, so a break leaves id at the first failing child; for example,
    // if app_bar and back are found but button_local_monitoring is not, the block exits at the
    // third check and the message names button_local_monitoring, while the ids after it are never
    // looked up.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs only after the null check on appBar, so the nested bind always receives a real view;
      // anything it throws propagates unchanged and is not reported through id.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      // This id comes from com.otaliastudios.cameraview.R, so the lookup matches whichever child
      // carries that numeric id, and a miss is reported under the name getResourceName gives for
      // that value.
      id = com.otaliastudios.cameraview.R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_local_monitoring;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of a different class at this id throws ClassCastException here instead of breaking
      // out as missing.
      CardView buttonLocalMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (buttonLocalMonitoring == null) {
        break missingId;
      }

      id = R.id.button_operations;
      CardView buttonOperations = ViewBindings.findChildViewById(rootView, id);
      if (buttonOperations == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.iv_add_card;
      ImageView ivAddCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCard == null) {
        break missingId;
      }

      id = R.id.iv_connect_sms_info;
      ImageView ivConnectSmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectSmsInfo == null) {
        break missingId;
      }

      id = R.id.layout_block_card;
      LinearLayout layoutBlockCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlockCard == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_card_information;
      LinearLayoutCompat layoutCardInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardInformation == null) {
        break missingId;
      }

      id = R.id.layout_cards;
      ConstraintLayout layoutCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutCards == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      LinearLayoutCompat layoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.layout_limit;
      LinearLayoutCompat layoutLimit = ViewBindings.findChildViewById(rootView, id);
      if (layoutLimit == null) {
        break missingId;
      }

      id = R.id.layout_make_default;
      LinearLayoutCompat layoutMakeDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutMakeDefault == null) {
        break missingId;
      }

      id = R.id.layout_monitoring;
      LinearLayoutCompat layoutMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonitoring == null) {
        break missingId;
      }

      id = R.id.layout_operations;
      LinearLayout layoutOperations = ViewBindings.findChildViewById(rootView, id);
      if (layoutOperations == null) {
        break missingId;
      }

      id = R.id.layout_remove_card;
      LinearLayoutCompat layoutRemoveCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoveCard == null) {
        break missingId;
      }

      id = R.id.layout_rename_card;
      LinearLayoutCompat layoutRenameCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutRenameCard == null) {
        break missingId;
      }

      id = R.id.layout_reset_pin_count;
      LinearLayout layoutResetPinCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetPinCount == null) {
        break missingId;
      }

      id = R.id.layout_unblock_card;
      LinearLayout layoutUnblockCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnblockCard == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_local_monitoring;
      RecyclerView recyclerLocalMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocalMonitoring == null) {
        break missingId;
      }

      id = R.id.text_location_monitoring;
      TextView textLocationMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (textLocationMonitoring == null) {
        break missingId;
      }

      id = R.id.text_operations;
      TextView textOperations = ViewBindings.findChildViewById(rootView, id);
      if (textOperations == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirty id lookups succeeded; the root cast runs last, so a root of
      // the wrong type is detected only after every lookup has already been done.
      return new FragmentMyCardsBinding((LinearLayoutCompat) rootView, binding_appBar, back,
          buttonLocalMonitoring, buttonOperations, divider1, divider2, divider3, divider5, indicator,
          itemImage, ivAddCard, ivConnectSmsInfo, layoutBlockCard, layoutButtons,
          layoutCardInformation, layoutCards, layoutConstraint, layoutLimit, layoutMakeDefault,
          layoutMonitoring, layoutOperations, layoutRemoveCard, layoutRenameCard,
          layoutResetPinCount, layoutUnblockCard, progress, recyclerLocalMonitoring,
          textLocationMonitoring, textOperations, viewPager);
    }
    // Converts the numeric id left in id into its full resource name so the exception message
    // identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
