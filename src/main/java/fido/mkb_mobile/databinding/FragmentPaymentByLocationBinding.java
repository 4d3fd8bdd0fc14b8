/*
 * Binds the fragment_payment_by_location layout to a holder with a ConstraintLayout root, a
 * LinearLayout and a RecyclerView. inflate builds the view tree and calls bind, which looks up
 * both required ids and throws naming the first one it cannot find.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class FragmentPaymentByLocationBinding implements ViewBinding {
  /**
   * Private root, handed out by getRoot after bind has cast it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPaymentByLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentByLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentByLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the return value is the layout root, not the parent; if attachToParent is
    // true, the code below adds it and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_by_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a ConstraintLayout passes both lookups and then fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static FragmentPaymentByLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id comes from the R class of the com.otaliastudios.cameraview library, not from the
      // app's own R, unlike recycler_view below.
      id = com.otaliastudios.cameraview.R.id.back;
      // The match is assigned to a LinearLayout, so a view of another class with this id throws
      // ClassCastException here.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view, so neither field is ever null.
      return new FragmentPaymentByLocationBinding((ConstraintLayout) rootView, back, recyclerView);
    }
    // id still holds the value of the lookup that failed; when back is absent, the name returned
    // is resolved from that library id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
