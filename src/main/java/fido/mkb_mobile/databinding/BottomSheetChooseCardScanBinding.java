/*
 * Wraps the bottom_sheet_choose_card_scan layout, whose LinearLayout root holds two
 * MKBTextViewMedium entries: the NFC option and the scan-card option. inflate builds the view tree
 * from the layout resource and may add it to a parent. It then calls bind, which fetches both
 * entries by id and returns a binding only when both are found.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class BottomSheetChooseCardScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKBTextViewMedium layoutNfc;

  @NonNull
  public final MKBTextViewMedium layoutScanCard;

  private BottomSheetChooseCardScanBinding(@NonNull LinearLayout rootView,
      @NonNull MKBTextViewMedium layoutNfc, @NonNull MKBTextViewMedium layoutScanCard) {
    this.rootView = rootView;
    this.layoutNfc = layoutNfc;
    this.layoutScanCard = layoutScanCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChooseCardScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChooseCardScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_choose_card_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChooseCardScanBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id and leaves the labeled block on a miss, so after the
    // block id holds the first id that was not found. For example, if layout_nfc is found but
    // layout_scan_card is not, the message names layout_scan_card.
    missingId: {
      id = R.id.layout_nfc;
      MKBTextViewMedium layoutNfc = ViewBindings.findChildViewById(rootView, id);
      if (layoutNfc == null) {
        break missingId;
      }

      id = R.id.layout_scan_card;
      MKBTextViewMedium layoutScanCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanCard == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new BottomSheetChooseCardScanBinding((LinearLayout) rootView, layoutNfc,
          layoutScanCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
