/*
 * Binds a LinearLayout row with amount, date and name TextViews and exposes the root a second time
 * as father. bind casts the root first, then finds the three text views by id in the order amount,
 * date, name. The first one missing makes it throw; otherwise the private constructor stores them
 * with the root.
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
 * Binding for item_local_monitoring; father is the root itself.
 */
public final class ItemLocalMonitoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, but public, so callers can reach the root without getRoot.
   */
  @NonNull
  public final LinearLayout father;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textName;

  private ItemLocalMonitoringBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout father,
      @NonNull TextView textAmount, @NonNull TextView textDate, @NonNull TextView textName) {
    this.rootView = rootView;
    this.father = father;
    this.textAmount = textAmount;
    this.textDate = textDate;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout params.
    View root = inflater.inflate(R.layout.item_local_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalMonitoringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // father comes from casting the root, not from a lookup, so it cannot be missing. A root
      // that is not a LinearLayout fails here with ClassCastException before any id is checked.
      LinearLayout father = (LinearLayout) rootView;

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // rootView is cast again, and both the root and father arguments receive the same instance.
      return new ItemLocalMonitoringBinding((LinearLayout) rootView, father, textAmount, textDate,
          textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
