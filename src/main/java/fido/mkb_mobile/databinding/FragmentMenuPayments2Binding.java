/*
 * Binds the fragment_menu_payments2 layout to nine descendant views held in public final fields,
 * with a root that bind casts to CoordinatorLayout. inflate expands the layout, using the parent
 * only for layout parameters, adds it to that parent when asked, and hands the view to bind. bind
 * checks each id in a fixed order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first id it could not find.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

public final class FragmentMenuPayments2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the layout's outermost view to be a CoordinatorLayout and
   * searches only below it for the other views.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat addTemplate;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MKBGreenNormalButton createNewTemplate;

  @NonNull
  public final CardView handleView;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView paymentGroups;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final TextView paymentsText;

  @NonNull
  public final CardView search;

  /**
   * Reachable only from bind, so every argument has already been checked for null.
   */
  private FragmentMenuPayments2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat addTemplate, @NonNull ConstraintLayout bottomSheet,
      @NonNull MKBGreenNormalButton createNewTemplate, @NonNull CardView handleView,
      @NonNull ConstraintLayout layoutTop, @NonNull RecyclerView paymentGroups,
      @NonNull RecyclerView paymentList, @NonNull TextView paymentsText,
      @NonNull CardView search) {
    this.rootView = rootView;
    this.addTemplate = addTemplate;
    this.bottomSheet = bottomSheet;
    this.createNewTemplate = createNewTemplate;
    this.handleView = handleView;
    this.layoutTop = layoutTop;
    this.paymentGroups = paymentGroups;
    this.paymentList = paymentList;
    this.paymentsText = paymentsText;
    this.search = search;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuPayments2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuPayments2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as this layout's root;
    // passing null, as the one-argument inflate does, leaves out the layout parameters the parent
    // would supply.
    View root = inflater.inflate(R.layout.fragment_menu_payments2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuPayments2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.add_template;
      LinearLayoutCompat addTemplate = ViewBindings.findChildViewById(rootView, id);
      if (addTemplate == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.create_new_template;
      // Assigned to MKBGreenNormalButton, so a view of another class under create_new_template
      // throws ClassCastException here rather than the missing-view error.
      MKBGreenNormalButton createNewTemplate = ViewBindings.findChildViewById(rootView, id);
      if (createNewTemplate == null) {
        break missingId;
      }

      id = R.id.handle_view;
      CardView handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.payment_groups;
      RecyclerView paymentGroups = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroups == null) {
        break missingId;
      }

      id = R.id.payment_list;
      RecyclerView paymentList = ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.payments_text;
      TextView paymentsText = ViewBindings.findChildViewById(rootView, id);
      if (paymentsText == null) {
        break missingId;
      }

      id = R.id.search;
      CardView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // All nine checks have passed; the root cast runs last and throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentMenuPayments2Binding((CoordinatorLayout) rootView, addTemplate,
          bottomSheet, createNewTemplate, handleView, layoutTop, paymentGroups, paymentList,
          paymentsText, search);
    }
    // For example, if only search is missing, id still holds R.id.search, and the message ends
    // with its resource name, fido.mkb_mobile:id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
