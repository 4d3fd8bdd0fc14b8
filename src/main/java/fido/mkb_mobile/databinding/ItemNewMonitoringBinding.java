/*
 * Binds a CardView row holding a service icon and name, amount and date TextViews, with the card
 * exposed both by getRoot and by the public father field. bind casts the root to CardView first,
 * then finds ic_service, name, tv_amount and tv_date in that order. All four must exist for the
 * private constructor to run; otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

/**
 * Binding for item_new_monitoring, one transaction row; father is the root itself.
 */
public final class ItemNewMonitoringBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set from the root cast in bind, so it is the same CardView that getRoot returns.
   */
  @NonNull
  public final CardView father;

  @NonNull
  public final ImageView icService;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  private ItemNewMonitoringBinding(@NonNull CardView rootView, @NonNull CardView father,
      @NonNull ImageView icService, @NonNull TextView name, @NonNull TextView tvAmount,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.father = father;
    this.icService = icService;
    this.name = name;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns CardView, narrower than the View declared by ViewBinding, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemNewMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_new_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewMonitoringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before the lookups means a layout whose root is not a CardView fails with
      // ClassCastException before any id is checked.
      CardView father = (CardView) rootView;

      id = R.id.ic_service;
      ImageView icService = ViewBindings.findChildViewById(rootView, id);
      if (icService == null) {
        break missingId;
      }

      // The id here is R.id.name. If it is missing, the ic_service view already found is dropped.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemNewMonitoringBinding((CardView) rootView, father, icService, name, tvAmount,
          tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
