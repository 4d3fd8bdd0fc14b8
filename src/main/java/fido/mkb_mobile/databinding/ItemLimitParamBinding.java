/*
 * Binds the item_limit_param layout, whose root is a single TextView exposed both through getRoot
 * and as name. inflate builds the layout, and bind wraps the root without any id lookup.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fido.mkb_mobile.R;

public final class ItemLimitParamBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, because the layout's root is itself the text view.
   */
  @NonNull
  public final TextView name;

  private ItemLimitParamBinding(@NonNull TextView rootView, @NonNull TextView name) {
    this.rootView = rootView;
    this.name = name;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitParamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitParamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent used only for layout params; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_limit_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLimitParamBinding bind(@NonNull View rootView) {
    // A null rootView is rejected explicitly with a NullPointerException whose message is
    // rootView; there is no missing-id path because no child is looked up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView name = (TextView) rootView;

    return new ItemLimitParamBinding((TextView) rootView, name);
  }
}
