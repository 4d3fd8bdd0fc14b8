/*
 * Holds typed references to the thirteen views of the fragment_payments_group_list layout and its
 * MotionLayout root, so calling code can reach them without repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind, and bind can also wrap a tree that already
 * exists. bind looks up each ID in a fixed order and calls the constructor only after every lookup
 * succeeds, so no public field is ever null. If an ID is not found, bind stops at that ID and
 * throws a NullPointerException that names it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

public final class FragmentPaymentsGroupListBinding implements ViewBinding {
  /**
   * Root of the bound tree. Its type comes from the cast in bind, so a layout whose top view is
   * not a MotionLayout fails there with a ClassCastException.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final LinearLayoutCompat addTemplate;

  @NonNull
  public final ConstraintLayout bottomSheets;

  @NonNull
  public final ImageView clear;

  /**
   * The field uses the app's own button class. The lookup result is assigned to that class, so a
   * view with this ID but a different class makes bind throw a ClassCastException.
   */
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
  public final RecyclerView paymentSearchList;

  @NonNull
  public final TextView paymentsText;

  @NonNull
  public final CardView search;

  @NonNull
  public final TextInputEditText searchBar;

  @NonNull
  public final ImageView searchLogo;

  /**
   * The constructor is private, so objects can only come from bind, and bind passes only views it
   * has already found.
   */
  private FragmentPaymentsGroupListBinding(@NonNull MotionLayout rootView,
      @NonNull LinearLayoutCompat addTemplate, @NonNull ConstraintLayout bottomSheets,
      @NonNull ImageView clear, @NonNull MKBGreenNormalButton createNewTemplate,
      @NonNull CardView handleView, @NonNull ConstraintLayout layoutTop,
      @NonNull RecyclerView paymentGroups, @NonNull RecyclerView paymentList,
      @NonNull RecyclerView paymentSearchList, @NonNull TextView paymentsText,
      @NonNull CardView search, @NonNull TextInputEditText searchBar,
      @NonNull ImageView searchLogo) {
    this.rootView = rootView;
    this.addTemplate = addTemplate;
    this.bottomSheets = bottomSheets;
    this.clear = clear;
    this.createNewTemplate = createNewTemplate;
    this.handleView = handleView;
    this.layoutTop = layoutTop;
    this.paymentGroups = paymentGroups;
    this.paymentList = paymentList;
    this.paymentSearchList = paymentSearchList;
    this.paymentsText = paymentsText;
    this.search = search;
    this.searchBar = searchBar;
    this.searchLogo = searchLogo;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentsGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentsGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root. With true the inflater would
    // return parent instead, and bind would search the wrong tree. parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_payments_group_list, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentsGroupListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried.
    // The code after the block turns that ID into the error message.
    missingId: {
      id = R.id.add_template;
      LinearLayoutCompat addTemplate = ViewBindings.findChildViewById(rootView, id);
      if (addTemplate == null) {
        break missingId;
      }

      id = R.id.bottom_sheets;
      ConstraintLayout bottomSheets = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheets == null) {
        break missingId;
      }

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.create_new_template;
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

      id = R.id.payment_search_list;
      RecyclerView paymentSearchList = ViewBindings.findChildViewById(rootView, id);
      if (paymentSearchList == null) {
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

      id = R.id.search_bar;
      TextInputEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_logo;
      ImageView searchLogo = ViewBindings.findChildViewById(rootView, id);
      if (searchLogo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups have returned a view.
      return new FragmentPaymentsGroupListBinding((MotionLayout) rootView, addTemplate,
          bottomSheets, clear, createNewTemplate, handleView, layoutTop, paymentGroups, paymentList,
          paymentSearchList, paymentsText, search, searchBar, searchLogo);
    }
    // Example: if add_template and bottom_sheets are found but clear is not, id equals R.id.clear
    // here. The message carries its full resource name, and the later IDs are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
