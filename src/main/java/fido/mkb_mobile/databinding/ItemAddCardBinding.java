/*
 * Wraps the view tree inflated from R.layout.item_add_card and exposes seven of its descendants as
 * typed final fields. The inflate overloads build the tree and pass its root to bind, which finds
 * each child by ID, casts the root to CardView and calls the private constructor. Binding is all
 * or nothing: bind throws NullPointerException naming the first ID it cannot find, so a returned
 * binding never holds a null field.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemAddCardBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the same view passed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardBg;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final ImageView imageCardType;

  @NonNull
  public final TextView main;

  @NonNull
  public final MKBTextViewMedium textCardExpireDate;

  @NonNull
  public final MKBTextViewBold textCardName;

  @NonNull
  public final MKBTextViewMedium textCardNumber;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ItemAddCardBinding(@NonNull CardView rootView, @NonNull ImageView cardBg,
      @NonNull ConstraintLayout father, @NonNull ImageView imageCardType, @NonNull TextView main,
      @NonNull MKBTextViewMedium textCardExpireDate, @NonNull MKBTextViewBold textCardName,
      @NonNull MKBTextViewMedium textCardNumber) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.father = father;
    this.imageCardType = imageCardType;
    this.main = main;
    this.textCardExpireDate = textCardExpireDate;
    this.textCardName = textCardName;
    this.textCardNumber = textCardNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, not parent, which bind
    // needs; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_add_card, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws NullPointerException; the
      // root is attached before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves the missing view's ID for the message below.
    // Lookups run in field order and stop at the first miss: if textCardName is absent,
    // textCardNumber is never searched.
    missingId: {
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

      id = R.id.imageCardType;
      ImageView imageCardType = ViewBindings.findChildViewById(rootView, id);
      if (imageCardType == null) {
        break missingId;
      }

      id = R.id.main;
      TextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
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

      return new ItemAddCardBinding((CardView) rootView, cardBg, father, imageCardType, main,
          textCardExpireDate, textCardName, textCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
