/*
 * Binds the humop_pay_widget layout in the same shape as HumopPayLargeWidgetBinding: one TextView
 * found by id, and the root LinearLayout exposed both as getRoot and as layoutWidget. inflate
 * loads the layout and calls bind, which throws only if appwidget_text is absent.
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

public final class HumopPayWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appwidgetText;

  @NonNull
  public final LinearLayout layoutWidget;

  /**
   * Private; called only from bind, with the root passed in twice.
   */
  private HumopPayWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView appwidgetText,
      @NonNull LinearLayout layoutWidget) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
    this.layoutWidget = layoutWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HumopPayWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HumopPayWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation, so bind always sees the inflated root; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.humop_pay_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HumopPayWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only child looked up, so a failure here is the sole way bind can throw.
      id = R.id.appwidget_text;
      TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetText == null) {
        break missingId;
      }

      // The root layout doubles as the widget layout.
      LinearLayout layoutWidget = (LinearLayout) rootView;

      // Both root arguments are the same LinearLayout, already cast above.
      return new HumopPayWidgetBinding((LinearLayout) rootView, appwidgetText, layoutWidget);
    }
    // Builds the error text from the id's full resource name, for example
    // package:id/appwidget_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
