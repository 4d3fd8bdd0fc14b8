/*
 * Holds typed references to an inflated dialog_card_rename tree: the CardView root, two buttons
 * and the card name input field. inflate creates the tree and calls bind. bind looks up the three
 * views in order and throws at the first one missing, with its resource name in the message.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import fido.mkb_mobile.R;

/**
 * Binding for dialog_card_rename: the card name field and the two buttons.
 */
public final class DialogCardRenameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonSave;

  /**
   * The typed field lets callers read or preset the entered card name without another lookup.
   */
  @NonNull
  public final TextInputEditText editCardName;

  private DialogCardRenameBinding(@NonNull CardView rootView, @NonNull MaterialButton buttonCancel,
      @NonNull MaterialButton buttonSave, @NonNull TextInputEditText editCardName) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.editCardName = editCardName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCardRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCardRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; parent is used for layout parameters and, when attachToParent is
    // true, receives the view through addView, so it must be non-null then.
    View root = inflater.inflate(R.layout.dialog_card_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCardRenameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is buttonCancel, buttonSave, edit_card_name. For example, a layout lacking
      // only the name field passes both button checks and fails with edit_card_name in the
      // message.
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

      id = R.id.edit_card_name;
      TextInputEditText editCardName = ViewBindings.findChildViewById(rootView, id);
      if (editCardName == null) {
        break missingId;
      }

      // The root is cast to CardView and throws ClassCastException for any other root type.
      return new DialogCardRenameBinding((CardView) rootView, buttonCancel, buttonSave,
          editCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
