/*
 * Gives a header row typed access to its two TextViews, amount and date, under a LinearLayout
 * root. Control goes from inflate to bind, which resolves text_amount and then text_date. It
 * either returns a complete binding or throws, naming the first id it could not find.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

/**
 * Binding for item_local_monitoring_header, a date and day total row.
 */
public final class ItemLocalMonitoringHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  private ItemLocalMonitoringHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textAmount, @NonNull TextView textDate) {
    this.rootView = rootView;
    this.textAmount = textAmount;
    this.textDate = textDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalMonitoringHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalMonitoringHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. attachToParent decides below whether
    // parent.addView runs, and true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_local_monitoring_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalMonitoringHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      // Reached only after text_amount was found. If text_date is missing, id now holds
      // R.id.text_date and the message names it.
      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      return new ItemLocalMonitoringHeaderBinding((LinearLayout) rootView, textAmount, textDate);
    }
    // Not reached when both lookups succeed, because the block returns before falling through.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
