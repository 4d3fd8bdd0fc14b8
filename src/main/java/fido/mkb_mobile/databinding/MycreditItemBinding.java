/*
 * Binds a credit list card with credit name, amount, percent and status text, an arrow image and a
 * ConstraintLayout image container. inflate builds the card from mycredit_item and passes it to
 * bind. bind looks up the six children in a fixed order and throws NullPointerException naming the
 * first one not found. The root must be a CardView for the final cast.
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

public final class MycreditItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView creditName;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView status;

  /**
   * Private, so every instance comes from bind with all six children already resolved and
   * non-null.
   */
  private MycreditItemBinding(@NonNull CardView rootView, @NonNull TextView amount,
      @NonNull ImageView arrow, @NonNull TextView creditName,
      @NonNull ConstraintLayout imageLayout, @NonNull TextView percent, @NonNull TextView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.arrow = arrow;
    this.creditName = creditName;
    this.imageLayout = imageLayout;
    this.percent = percent;
    this.status = status;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MycreditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycreditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the card itself. The parent only lends layout
    // params unless attachToParent is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.mycredit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycreditItemBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run in the order amount, arrow, credit_name, image_layout, percent, status. If
      // both arrow and status are missing, only arrow is reported.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.credit_name;
      TextView creditName = ViewBindings.findChildViewById(rootView, id);
      if (creditName == null) {
        break missingId;
      }

      id = R.id.image_layout;
      // Typed as ConstraintLayout, so this id must name a ConstraintLayout in the layout file.
      ConstraintLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. A root that is not a CardView throws
      // ClassCastException here.
      return new MycreditItemBinding((CardView) rootView, amount, arrow, creditName, imageLayout,
          percent, status);
    }
    // The id still holds the failed lookup's id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
