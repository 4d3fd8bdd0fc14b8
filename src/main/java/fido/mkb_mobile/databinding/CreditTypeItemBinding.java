/*
 * Holds typed references to one inflated credit_type_item tree: its root and its title. inflate
 * builds the tree and hands it to bind, which looks up the title and throws with the missing
 * view's resource name if it is absent.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

/**
 * Binding for credit_type_item: one credit group row, clickable as a whole.
 */
public final class CreditTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root for it instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout layoutCredit;

  @NonNull
  public final TextView title;

  private CreditTypeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCredit, @NonNull TextView title) {
    this.rootView = rootView;
    this.layoutCredit = layoutCredit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still applies the parent's layout parameters. When
    // attachToParent is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.credit_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout layoutCredit = (ConstraintLayout) rootView;

      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CreditTypeItemBinding((ConstraintLayout) rootView, layoutCredit, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
