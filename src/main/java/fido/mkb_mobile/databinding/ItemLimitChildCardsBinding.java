/*
 * Binds the item_limit_child_cards layout: a CardView root with a background image, a bold
 * card-number text and a constraint-layout child named ly1. inflate builds the layout and passes
 * the root to bind. bind finds the three children by id in order and only then constructs the
 * binding. A missing child ends binding with a NullPointerException carrying that id's resource
 * name.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;

public final class ItemLimitChildCardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final MKBTextViewBold cardNumber;

  @NonNull
  public final ConstraintLayout ly1;

  private ItemLimitChildCardsBinding(@NonNull CardView rootView, @NonNull ImageView background,
      @NonNull MKBTextViewBold cardNumber, @NonNull ConstraintLayout ly1) {
    this.rootView = rootView;
    this.background = background;
    this.cardNumber = cardNumber;
    this.ly1 = ly1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitChildCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitChildCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent only supplies layout params, and a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_limit_child_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitChildCardsBinding bind(@NonNull View rootView) {
    int id;
    // The id is recorded before each lookup, so a break leaves it naming the view that was not
    // found.
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.card_number;
      MKBTextViewBold cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.ly1;
      ConstraintLayout ly1 = ViewBindings.findChildViewById(rootView, id);
      if (ly1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CardView.
      return new ItemLimitChildCardsBinding((CardView) rootView, background, cardNumber, ly1);
    }
    // Example: if background and card_number exist but ly1 does not, id holds R.id.ly1, and that
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
