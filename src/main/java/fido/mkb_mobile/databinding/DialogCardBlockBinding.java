/*
 * Holds typed references to an inflated dialog_card_block tree: the CardView root, two buttons,
 * the radio group and four radio buttons. inflate builds the tree and passes it to bind. bind
 * looks up the seven views one by one and throws at the first missing id, naming it.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fido.mkb_mobile.R;

/**
 * Binding for dialog_card_block: the block reasons in radioGroup and the two buttons.
 */
public final class DialogCardBlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final RadioButton cardIsGone;

  @NonNull
  public final RadioButton cardStolen;

  @NonNull
  public final RadioButton ownDecision;

  /**
   * Every radio button is looked up from the root on its own, so a button nested inside this group
   * is still found and stored as its own field.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton withdrawByAtm;

  private DialogCardBlockBinding(@NonNull CardView rootView, @NonNull MaterialButton buttonCancel,
      @NonNull MaterialButton buttonSave, @NonNull RadioButton cardIsGone,
      @NonNull RadioButton cardStolen, @NonNull RadioButton ownDecision,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton withdrawByAtm) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.cardIsGone = cardIsGone;
    this.cardStolen = cardStolen;
    this.ownDecision = ownDecision;
    this.radioGroup = radioGroup;
    this.withdrawByAtm = withdrawByAtm;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the parent's layout parameters without attaching; a true
    // attachToParent then calls addView on parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_card_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is buttonCancel, buttonSave, card_is_gone, card_stolen, own_decision,
      // radio_group, withdraw_by_atm. For example, if only card_stolen is missing, the first three
      // lookups succeed, id holds card_stolen at the break, and the message names it.
      id = R.id.buttonCancel;
      MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.card_is_gone;
      RadioButton cardIsGone = ViewBindings.findChildViewById(rootView, id);
      if (cardIsGone == null) {
        break missingId;
      }

      id = R.id.card_stolen;
      RadioButton cardStolen = ViewBindings.findChildViewById(rootView, id);
      if (cardStolen == null) {
        break missingId;
      }

      id = R.id.own_decision;
      RadioButton ownDecision = ViewBindings.findChildViewById(rootView, id);
      if (ownDecision == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.withdraw_by_atm;
      RadioButton withdrawByAtm = ViewBindings.findChildViewById(rootView, id);
      if (withdrawByAtm == null) {
        break missingId;
      }

      // The root is cast to CardView; a layout with another root type fails here with
      // ClassCastException.
      return new DialogCardBlockBinding((CardView) rootView, buttonCancel, buttonSave, cardIsGone,
          cardStolen, ownDecision, radioGroup, withdrawByAtm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
