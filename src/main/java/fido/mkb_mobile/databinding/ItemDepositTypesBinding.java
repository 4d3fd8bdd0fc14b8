/*
 * Holds typed references to the views of the item_deposit_types layout, whose root is a CardView.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind looks up
 * each of the nine required children by id and passes them all to the private constructor, so
 * every public field is non-null once an instance exists. If any child id is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
 * Instances hold nothing beyond these final references.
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
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class ItemDepositTypesBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the same object bind received, cast to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutHidden;

  @NonNull
  public final ImageView imageCalculator;

  @NonNull
  public final ImageView imageOpen;

  @NonNull
  public final ConstraintLayout layoutDepositCalculate;

  @NonNull
  public final ConstraintLayout layoutOpenDeposit;

  @NonNull
  public final MKBTextViewMedium textName;

  @NonNull
  public final TextView textPercentage;

  @NonNull
  public final MKBTextViewMedium textPercentages;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor only stores the references.
   */
  private ItemDepositTypesBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayoutHidden, @NonNull ImageView imageCalculator,
      @NonNull ImageView imageOpen, @NonNull ConstraintLayout layoutDepositCalculate,
      @NonNull ConstraintLayout layoutOpenDeposit, @NonNull MKBTextViewMedium textName,
      @NonNull TextView textPercentage, @NonNull MKBTextViewMedium textPercentages) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.constraintLayoutHidden = constraintLayoutHidden;
    this.imageCalculator = imageCalculator;
    this.imageOpen = imageOpen;
    this.layoutDepositCalculate = layoutDepositCalculate;
    this.layoutOpenDeposit = layoutOpenDeposit;
    this.textName = textName;
    this.textPercentage = textPercentage;
    this.textPercentages = textPercentages;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment is always done separately below; a true attachToParent therefore needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_deposit_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id still throws even when the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemDepositTypesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was not found and control drops to the throw below; only a complete set of lookups reaches
    // the return.
    missingId: {
      id = R.id.constraintLayout;
      // findChildViewById searches the views beneath rootView, so each of these ids must belong to
      // a descendant rather than to the root itself.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout_hidden;
      ConstraintLayout constraintLayoutHidden = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutHidden == null) {
        break missingId;
      }

      id = R.id.image_calculator;
      ImageView imageCalculator = ViewBindings.findChildViewById(rootView, id);
      if (imageCalculator == null) {
        break missingId;
      }

      id = R.id.imageOpen;
      ImageView imageOpen = ViewBindings.findChildViewById(rootView, id);
      if (imageOpen == null) {
        break missingId;
      }

      id = R.id.layout_deposit_calculate;
      ConstraintLayout layoutDepositCalculate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDepositCalculate == null) {
        break missingId;
      }

      id = R.id.layout_open_deposit;
      ConstraintLayout layoutOpenDeposit = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenDeposit == null) {
        break missingId;
      }

      id = R.id.text_name;
      MKBTextViewMedium textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_percentage;
      TextView textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      id = R.id.text_percentages;
      MKBTextViewMedium textPercentages = ViewBindings.findChildViewById(rootView, id);
      if (textPercentages == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ItemDepositTypesBinding((CardView) rootView, constraintLayout,
          constraintLayoutHidden, imageCalculator, imageOpen, layoutDepositCalculate,
          layoutOpenDeposit, textName, textPercentage, textPercentages);
    }
    // Example: if only text_percentage is absent, the seven earlier lookups pass, id holds
    // R.id.text_percentage, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
