/*
 * Binds the fragment_calculate_deposit layout to typed fields. These are a nested app bar binding,
 * an amount field with its TextInputLayout wrapper, a calculate button, a create text, a scroll
 * container and seven MKBTextViewMedium labels. inflate creates the view tree and passes its root
 * to bind. bind looks up thirteen children in order and builds the object only when all of them
 * exist. The app bar is the one child not stored as a raw view: the view found for it is passed
 * through AppBar2Binding.bind, and callers reach its contents through that binding.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.AmountEditText;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class FragmentCalculateDepositBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to this ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding produced from the view under R.id.app_bar, not the view itself.
   */
  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final CardView calculateButton;

  @NonNull
  public final TextView createText;

  @NonNull
  public final AmountEditText etAmount;

  @NonNull
  public final NestedScrollView layoutConstraint;

  @NonNull
  public final MKBTextViewMedium textDepositDate;

  @NonNull
  public final MKBTextViewMedium textDepositName;

  @NonNull
  public final MKBTextViewMedium textDescription;

  @NonNull
  public final MKBTextViewMedium textMaxAmount;

  @NonNull
  public final MKBTextViewMedium textMinAmount;

  @NonNull
  public final MKBTextViewMedium textPercentage;

  @NonNull
  public final MKBTextViewMedium textReplenishment;

  @NonNull
  public final TextInputLayout tiAmount;

  /**
   * Private, so only bind creates instances, passing the app bar binding and twelve views that
   * were all found.
   */
  private FragmentCalculateDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull CardView calculateButton,
      @NonNull TextView createText, @NonNull AmountEditText etAmount,
      @NonNull NestedScrollView layoutConstraint, @NonNull MKBTextViewMedium textDepositDate,
      @NonNull MKBTextViewMedium textDepositName, @NonNull MKBTextViewMedium textDescription,
      @NonNull MKBTextViewMedium textMaxAmount, @NonNull MKBTextViewMedium textMinAmount,
      @NonNull MKBTextViewMedium textPercentage, @NonNull MKBTextViewMedium textReplenishment,
      @NonNull TextInputLayout tiAmount) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calculateButton = calculateButton;
    this.createText = createText;
    this.etAmount = etAmount;
    this.layoutConstraint = layoutConstraint;
    this.textDepositDate = textDepositDate;
    this.textDepositName = textDepositName;
    this.textDescription = textDescription;
    this.textMaxAmount = textMaxAmount;
    this.textMinAmount = textMinAmount;
    this.textPercentage = textPercentage;
    this.textReplenishment = textReplenishment;
    this.tiAmount = tiAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculateDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalculateDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added to it below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_calculate_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalculateDepositBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is set before each search so that a failed lookup leaves the missing view's id behind. If
    // app_bar is absent, nothing else is searched and the message names app_bar.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the app bar view is found, before the twelve later
      // lookups. It therefore still runs when one of those lookups fails and this method then
      // throws.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.calculate_button;
      CardView calculateButton = ViewBindings.findChildViewById(rootView, id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.create_text;
      TextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.et_amount;
      AmountEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      NestedScrollView layoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.text_deposit_date;
      MKBTextViewMedium textDepositDate = ViewBindings.findChildViewById(rootView, id);
      if (textDepositDate == null) {
        break missingId;
      }

      id = R.id.text_deposit_name;
      MKBTextViewMedium textDepositName = ViewBindings.findChildViewById(rootView, id);
      if (textDepositName == null) {
        break missingId;
      }

      id = R.id.text_description;
      MKBTextViewMedium textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_max_amount;
      MKBTextViewMedium textMaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (textMaxAmount == null) {
        break missingId;
      }

      id = R.id.text_min_amount;
      MKBTextViewMedium textMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (textMinAmount == null) {
        break missingId;
      }

      id = R.id.text_percentage;
      MKBTextViewMedium textPercentage = ViewBindings.findChildViewById(rootView, id);
      if (textPercentage == null) {
        break missingId;
      }

      id = R.id.text_replenishment;
      MKBTextViewMedium textReplenishment = ViewBindings.findChildViewById(rootView, id);
      if (textReplenishment == null) {
        break missingId;
      }

      id = R.id.ti_amount;
      TextInputLayout tiAmount = ViewBindings.findChildViewById(rootView, id);
      if (tiAmount == null) {
        break missingId;
      }

      // All thirteen parts are present here; the root must itself be a ConstraintLayout for the
      // cast to succeed.
      return new FragmentCalculateDepositBinding((ConstraintLayout) rootView, binding_appBar,
          calculateButton, createText, etAmount, layoutConstraint, textDepositDate, textDepositName,
          textDescription, textMaxAmount, textMinAmount, textPercentage, textReplenishment,
          tiAmount);
    }
    // Resolves the id of the first missing view to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
