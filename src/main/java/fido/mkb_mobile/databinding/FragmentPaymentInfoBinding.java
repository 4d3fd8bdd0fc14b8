/*
 * Binds the fragment_payment_info layout: a back container, a RecyclerView, two TextViews and a
 * custom green button, all required. Either inflate overload ends in bind, which resolves the five
 * ids in field order under the given root. Success yields a binding with the root cast to
 * ConstraintLayout, and the first absent id yields a NullPointerException carrying that id's
 * resource name.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

public final class FragmentPaymentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final RecyclerView checkList;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final MKBGreenNormalButton gotoMainPage;

  @NonNull
  public final TextView paymentName;

  private FragmentPaymentInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull RecyclerView checkList, @NonNull TextView currentDate,
      @NonNull MKBGreenNormalButton gotoMainPage, @NonNull TextView paymentName) {
    this.rootView = rootView;
    this.back = back;
    this.checkList = checkList;
    this.currentDate = currentDate;
    this.gotoMainPage = gotoMainPage;
    this.paymentName = paymentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the result is detached and its root layout attributes are not
    // applied until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root instead of the parent, so bind
    // receives the layout's own top view in both attach modes.
    View root = inflater.inflate(R.layout.fragment_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The typed locals cast each found view on assignment. A view with a matching id but another
    // class, such as a plain Button under goto_main_page, throws ClassCastException instead of the
    // missing-view error.
    missingId: {
      id = com.otaliastudios.cameraview.R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.check_list;
      RecyclerView checkList = ViewBindings.findChildViewById(rootView, id);
      if (checkList == null) {
        break missingId;
      }

      id = R.id.current_date;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.goto_main_page;
      MKBGreenNormalButton gotoMainPage = ViewBindings.findChildViewById(rootView, id);
      if (gotoMainPage == null) {
        break missingId;
      }

      id = R.id.payment_name;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      return new FragmentPaymentInfoBinding((ConstraintLayout) rootView, back, checkList,
          currentDate, gotoMainPage, paymentName);
    }
    // Resources.getResourceName throws its own NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
