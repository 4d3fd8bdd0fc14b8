/*
 * Binds a widget layout that holds one TextView, appwidgetText, and exposes the root LinearLayout
 * twice, as getRoot and as layoutWidget. inflate loads humop_pay_large_widget and passes it to
 * bind. Only appwidget_text is looked up, so it is the only id bind can report as missing.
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

public final class HumopPayLargeWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appwidgetText;

  @NonNull
  public final LinearLayout layoutWidget;

  /**
   * Private; bind passes the same LinearLayout object as both rootView and layoutWidget.
   */
  private HumopPayLargeWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appwidgetText, @NonNull LinearLayout layoutWidget) {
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
  public static HumopPayLargeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HumopPayLargeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is added by hand when requested; a true flag with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.humop_pay_large_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HumopPayLargeWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches below the root, so the root itself could not be found this way and is
      // taken directly afterwards.
      id = R.id.appwidget_text;
      TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetText == null) {
        break missingId;
      }

      // The root layout doubles as the widget layout.
      LinearLayout layoutWidget = (LinearLayout) rootView;

      // rootView and layoutWidget are one object, so a change made through either field affects
      // the same view.
      return new HumopPayLargeWidgetBinding((LinearLayout) rootView, appwidgetText, layoutWidget);
    }
    // The missing id is resolved to a name such as package:id/appwidget_text for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
