/*
 * Binds the views of the fragment_menu_payments layout to typed fields so callers can skip
 * repeated id lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind checks each
 * required child in a fixed order and builds the object only when all six are present, so every
 * public field is non-null for the life of the instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

public final class FragmentMenuPaymentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKBGreenNormalButton createNewTemplate;

  @NonNull
  public final RecyclerView paymentGroups;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final TextView paymentsText;

  @NonNull
  public final CardView search;

  @NonNull
  public final LinearLayoutCompat templates;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * null-checked.
   */
  private FragmentMenuPaymentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKBGreenNormalButton createNewTemplate, @NonNull RecyclerView paymentGroups,
      @NonNull RecyclerView paymentList, @NonNull TextView paymentsText, @NonNull CardView search,
      @NonNull LinearLayoutCompat templates) {
    this.rootView = rootView;
    this.createNewTemplate = createNewTemplate;
    this.paymentGroups = paymentGroups;
    this.paymentList = paymentList;
    this.paymentsText = paymentsText;
    this.search = search;
    this.templates = templates;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from any
    // parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attachToParent false so the root's layout params
    // are built for that parent without adding it; the add is done separately below. Passing true
    // requires a non-null parent, or parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_menu_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required view. id is set before every lookup, so a
   * break leaves it naming the view that was missing. The root must be a ConstraintLayout and each
   * child must match its field type, or a cast throws ClassCastException.
   */
  @NonNull
  public static FragmentMenuPaymentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_new_template;
      MKBGreenNormalButton createNewTemplate = (MKBGreenNormalButton) ViewBindings.findChildViewById(rootView, id);
      if (createNewTemplate == null) {
        break missingId;
      }

      id = R.id.payment_groups;
      RecyclerView paymentGroups = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentGroups == null) {
        break missingId;
      }

      id = R.id.payment_list;
      RecyclerView paymentList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentList == null) {
        break missingId;
      }

      id = R.id.payments_text;
      TextView paymentsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentsText == null) {
        break missingId;
      }

      id = R.id.search;
      CardView search = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.templates;
      LinearLayoutCompat templates = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (templates == null) {
        break missingId;
      }

      return new FragmentMenuPaymentsBinding((ConstraintLayout) rootView, createNewTemplate,
          paymentGroups, paymentList, paymentsText, search, templates);
    }
    // getResourceName turns the int id into a full resource name of the form package:type/entry.
    // For example, a missing payment_list gives a message ending in ":id/payment_list". Only the
    // first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
