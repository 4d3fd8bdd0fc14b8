/*
 * Binds the item_limit_list layout: a CardView root holding a bold amount text, its linear-layout
 * container, a date text, a constraint-layout child named father, and a name text. inflate builds
 * the view tree and passes the root to bind. bind looks up the five children by id in order and
 * hands them to the private constructor. The first child not found stops binding with a
 * NullPointerException naming its id.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class ItemLimitListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MKBTextViewBold amount;

  @NonNull
  public final LinearLayoutCompat amountLayout;

  @NonNull
  public final TextView date;

  /**
   * Found by id beneath the root, so the layout must give a descendant, not the root, the id
   * father.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final MKBTextViewMedium name;

  private ItemLimitListBinding(@NonNull CardView rootView, @NonNull MKBTextViewBold amount,
      @NonNull LinearLayoutCompat amountLayout, @NonNull TextView date,
      @NonNull ConstraintLayout father, @NonNull MKBTextViewMedium name) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.date = date;
    this.father = father;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attachment happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_limit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out carries the id of the missing view to the throw
    // after the block.
    missingId: {
      id = R.id.amount;
      MKBTextViewBold amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayoutCompat amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.father;
      ConstraintLayout father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.name;
      MKBTextViewMedium name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, and only after every
      // lookup has passed.
      return new ItemLimitListBinding((CardView) rootView, amount, amountLayout, date, father,
          name);
    }
    // Example: if amount_layout is absent, amount was found, id holds R.id.amount_layout, and that
    // name is reported; date, father and name are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
