/*
 * Binds a two-row dialog layout whose rows, delete and updeteCardNumber, are both
 * LinearLayoutCompat. inflate loads history_card_to_card_diolog and hands it to bind. bind
 * requires both rows and otherwise throws, naming the missing one.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class HistoryCardToCardDiologBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat delete;

  @NonNull
  public final LinearLayoutCompat updeteCardNumber;

  /**
   * Only bind calls this, after both rows have been found.
   */
  private HistoryCardToCardDiologBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat delete, @NonNull LinearLayoutCompat updeteCardNumber) {
    this.rootView = rootView;
    this.delete = delete;
    this.updeteCardNumber = updeteCardNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryCardToCardDiologBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryCardToCardDiologBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.history_card_to_card_diolog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryCardToCardDiologBinding bind(@NonNull View rootView) {
    int id;
    // delete is checked first, so if both rows are missing the message names delete.
    missingId: {
      id = R.id.delete;
      LinearLayoutCompat delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.updete_card_number;
      LinearLayoutCompat updeteCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (updeteCardNumber == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a LinearLayoutCompat.
      return new HistoryCardToCardDiologBinding((LinearLayoutCompat) rootView, delete,
          updeteCardNumber);
    }
    // The failed id becomes a name like package:id/updete_card_number for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
