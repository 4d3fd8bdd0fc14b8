/*
 * Holds typed, non-null references to the root and the children of the credit_calculated_layout
 * resource, including the included app bar as its own binding. Both inflate overloads load the
 * layout and end in bind, which finds each child by id in a fixed order and either returns a
 * complete instance or throws. Since the constructor is private, every instance a caller gets has
 * all twelve public fields set, so they can be read without null checks.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;

public final class CreditCalculatedLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final CoordinatorLayout appBarTop;

  @NonNull
  public final MKBTextViewBold companyTextView;

  @NonNull
  public final MKBTextViewBold departmentTextView;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final MKBTextViewBold priorityTextView;

  @NonNull
  public final MKBTextViewBold saldoTextView;

  @NonNull
  public final MKBTextViewBold statusTextView;

  @NonNull
  public final TableLayout tab2;

  @NonNull
  public final TableLayout tab3;

  @NonNull
  public final MKBTextViewBold textView;

  @NonNull
  public final TableLayout tlGridTable;

  private CreditCalculatedLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull CoordinatorLayout appBarTop,
      @NonNull MKBTextViewBold companyTextView, @NonNull MKBTextViewBold departmentTextView,
      @NonNull HorizontalScrollView horizontalView, @NonNull MKBTextViewBold priorityTextView,
      @NonNull MKBTextViewBold saldoTextView, @NonNull MKBTextViewBold statusTextView,
      @NonNull TableLayout tab2, @NonNull TableLayout tab3, @NonNull MKBTextViewBold textView,
      @NonNull TableLayout tlGridTable) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarTop = appBarTop;
    this.companyTextView = companyTextView;
    this.departmentTextView = departmentTextView;
    this.horizontalView = horizontalView;
    this.priorityTextView = priorityTextView;
    this.saldoTextView = saldoTextView;
    this.statusTextView = statusTextView;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.textView = textView;
    this.tlGridTable = tlGridTable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCalculatedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container; pass the parent through
    // the three-argument overload when one is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCalculatedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. The parent still lets LayoutInflater
    // build the root's layout params, and adding the root by hand below keeps the returned view
    // the layout's own root, which bind needs. An attaching inflate would return the parent
    // instead.
    View root = inflater.inflate(R.layout.credit_calculated_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCalculatedLayoutBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is set before each lookup, so after a break it still names the child that was not found;
    // when several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.app_bar_top;
      CoordinatorLayout appBarTop = ViewBindings.findChildViewById(rootView, id);
      if (appBarTop == null) {
        break missingId;
      }

      id = R.id.company_textView;
      MKBTextViewBold companyTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyTextView == null) {
        break missingId;
      }

      id = R.id.department_textView;
      MKBTextViewBold departmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (departmentTextView == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.priority_textView;
      MKBTextViewBold priorityTextView = ViewBindings.findChildViewById(rootView, id);
      if (priorityTextView == null) {
        break missingId;
      }

      id = R.id.saldo_textView;
      MKBTextViewBold saldoTextView = ViewBindings.findChildViewById(rootView, id);
      if (saldoTextView == null) {
        break missingId;
      }

      id = R.id.status_textView;
      MKBTextViewBold statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tab2;
      TableLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      TableLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.textView;
      MKBTextViewBold textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tlGridTable;
      TableLayout tlGridTable = ViewBindings.findChildViewById(rootView, id);
      if (tlGridTable == null) {
        break missingId;
      }

      // The cast succeeds only when the bound root is a ConstraintLayout; any other root throws
      // ClassCastException here, after every lookup has passed.
      return new CreditCalculatedLayoutBinding((ConstraintLayout) rootView, binding_appBar,
          appBarTop, companyTextView, departmentTextView, horizontalView, priorityTextView,
          saldoTextView, statusTextView, tab2, tab3, textView, tlGridTable);
    }
    // Reached only by a break; getResourceName turns the int into the full resource name, so a
    // missing tab2 produces a message ending in id/tab2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
