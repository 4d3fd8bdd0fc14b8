/*
 * Binds the fragment_payment_list layout, giving typed access to an add-template container, a
 * create-template button and a payment RecyclerView. inflate produces the view tree and hands its
 * root to bind, which looks up the three required children, in that order, under the root. It
 * returns a binding whose getRoot is the ConstraintLayout root.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

public final class FragmentPaymentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat addTemplate;

  @NonNull
  public final MKBGreenNormalButton createNewTemplate;

  @NonNull
  public final RecyclerView paymentList;

  private FragmentPaymentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat addTemplate, @NonNull MKBGreenNormalButton createNewTemplate,
      @NonNull RecyclerView paymentList) {
    this.rootView = rootView;
    this.addTemplate = addTemplate;
    this.createNewTemplate = createNewTemplate;
    this.paymentList = paymentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; the caller adds getRoot to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns this layout's root, which bind requires; the parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_payment_list, parent, false);
    if (attachToParent) {
      // A non-null parent is needed whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each found view is cast to its local's type on assignment, so an add_template view that is
    // not a LinearLayoutCompat throws ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.add_template;
      LinearLayoutCompat addTemplate = ViewBindings.findChildViewById(rootView, id);
      if (addTemplate == null) {
        break missingId;
      }

      id = R.id.create_new_template;
      MKBGreenNormalButton createNewTemplate = ViewBindings.findChildViewById(rootView, id);
      if (createNewTemplate == null) {
        break missingId;
      }

      id = R.id.payment_list;
      RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      return new FragmentPaymentListBinding((ConstraintLayout) rootView, addTemplate,
          createNewTemplate, paymentList);
    }
    // id is the first id whose lookup returned null; its full resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
