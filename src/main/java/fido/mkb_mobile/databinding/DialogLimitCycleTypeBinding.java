/*
 * Holds typed references to an inflated dialog_limit_cycle_type tree: its LinearLayout root and
 * four text options. inflate builds the tree and calls bind. bind looks up the four views one
 * after another and throws, naming the first id that is missing.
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
 * Binding for dialog_limit_cycle_type: the four cycle options.
 */
public final class DialogLimitCycleTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView fourth;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView week;

  private DialogLimitCycleTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView fourth, @NonNull TextView month, @NonNull TextView week) {
    this.rootView = rootView;
    this.day = day;
    this.fourth = fourth;
    this.month = month;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLimitCycleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLimitCycleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout parameters apply; addView is called on
    // parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_limit_cycle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitCycleTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is day, fourth, month, week. For example, if fourth and week are both missing,
      // day succeeds, the break happens at fourth, and only fourth is named in the message.
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.fourth;
      TextView fourth = ViewBindings.findChildViewById(rootView, id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The constructor receives the views in the same order as the lookups; the root cast throws
      // ClassCastException unless it is a LinearLayout.
      return new DialogLimitCycleTypeBinding((LinearLayout) rootView, day, fourth, month, week);
    }
    // id is still the id of the failed lookup, and getResourceName turns it into the name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
