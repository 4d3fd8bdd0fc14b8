/*
 * Binds the fragment_card_information layout to typed fields: a nested app bar binding, several
 * text views and the layouts that contain them. inflate builds the view tree and passes its root
 * to bind. bind finds eleven children in a fixed order and wraps the app bar in its own binding.
 * It then either returns a fully populated object or throws with the resource name of the first
 * absent id.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class FragmentCardInformationBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; its ConstraintLayout type is what bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding for the child under R.id.appBar, created inside bind rather than passed in as a view.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout cardInfo;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final LinearLayoutCompat copyNumber;

  @NonNull
  public final LinearLayout linearLayoutOwner;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView textCardHolder;

  @NonNull
  public final TextView textExpireDate;

  @NonNull
  public final MKBTextViewMedium title;

  /**
   * Private, so an instance exists only after bind found all eleven children.
   */
  private FragmentCardInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LinearLayout cardInfo, @NonNull TextView cardName,
      @NonNull TextView cardNumber, @NonNull TextView cardType,
      @NonNull LinearLayoutCompat copyNumber, @NonNull LinearLayout linearLayoutOwner,
      @NonNull TextView state, @NonNull TextView textCardHolder, @NonNull TextView textExpireDate,
      @NonNull MKBTextViewMedium title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardInfo = cardInfo;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cardType = cardType;
    this.copyNumber = copyNumber;
    this.linearLayoutOwner = linearLayoutOwner;
    this.state = state;
    this.textCardHolder = textCardHolder;
    this.textExpireDate = textExpireDate;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the root is attached afterwards with addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_card_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardInformationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in declaration order and record their id first. If card_info through copy_number
    // are found but linear_layout_owner is not, id holds R.id.linear_layout_owner at the break,
    // and state, textCardHolder, textExpireDate and title are never searched.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind happens immediately after the app bar is found, before the other ten
      // lookups, so it runs even if one of them later fails.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.card_info;
      LinearLayout cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_type;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.copy_number;
      LinearLayoutCompat copyNumber = ViewBindings.findChildViewById(rootView, id);
      if (copyNumber == null) {
        break missingId;
      }

      id = R.id.linear_layout_owner;
      LinearLayout linearLayoutOwner = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOwner == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.textCardHolder;
      TextView textCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (textCardHolder == null) {
        break missingId;
      }

      id = R.id.textExpireDate;
      TextView textExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (textExpireDate == null) {
        break missingId;
      }

      id = R.id.title;
      MKBTextViewMedium title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast needs the root itself to be a ConstraintLayout.
      return new FragmentCardInformationBinding((ConstraintLayout) rootView, binding_appBar,
          cardInfo, cardName, cardNumber, cardType, copyNumber, linearLayoutOwner, state,
          textCardHolder, textExpireDate, title);
    }
    // Maps the id of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
