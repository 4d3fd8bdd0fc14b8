/*
 * Wraps the tree inflated from R.layout.item_add_home_transactions, whose root is a
 * LinearLayoutCompat. inflate builds it and hands the root to bind, which finds the add and name
 * children by ID and uses the root itself as father; a missing child makes bind throw
 * NullPointerException with that ID's resource name.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class ItemAddHomeTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView add;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat father;

  @NonNull
  public final TextView name;

  private ItemAddHomeTransactionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView add, @NonNull LinearLayoutCompat father, @NonNull TextView name) {
    this.rootView = rootView;
    this.add = add;
    this.father = father;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddHomeTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddHomeTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; attaching happens
    // below only if asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_home_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddHomeTransactionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // father is the root, not a descendant, so it is cast rather than looked up and can never
      // take the missing-ID path.
      LinearLayoutCompat father = (LinearLayoutCompat) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemAddHomeTransactionsBinding((LinearLayoutCompat) rootView, add, father, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
