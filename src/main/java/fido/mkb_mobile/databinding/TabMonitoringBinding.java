/*
 * Binds a custom tab view from tab_monitoring that shows a title and a total. inflate builds the
 * tree and hands it to bind, which checks for both text views, title first, before constructing
 * the instance. Callers can set the two texts through the fields and place the root from getRoot
 * into a tab.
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
 * Binding for tab_monitoring, a custom tab view with a title and a total.
 */
public final class TabMonitoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  private TabMonitoringBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.title = title;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the right layout params without attaching. Attaching follows
    // only on request, with a non-null parent.
    View root = inflater.inflate(R.layout.tab_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMonitoringBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is checked before total. When both are missing, the exception names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A non-LinearLayout root throws
      // ClassCastException here.
      return new TabMonitoringBinding((LinearLayout) rootView, title, total);
    }
    // id still holds the failed lookup, e.g. R.id.total, whose resource name ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
