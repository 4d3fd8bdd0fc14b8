/*
 * Binds credit_operation_history_layout, whose ConstraintLayout root carries an included app bar,
 * a CoordinatorLayout, a HorizontalScrollView, three MKBTextViewBold labels and a TableLayout.
 * inflate produces the root and passes it to bind. bind finds each child by ID in a fixed
 * sequence, builds an AppBar2Binding for the include, and throws as soon as one ID is absent. The
 * resulting binding only holds references; it sets no content.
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

public final class CreditOperationHistoryLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBar2Binding appBar;

    /**
     * Looked up under its own ID, app_bar_top, separately from the included app_bar; both must be
     * present.
     */
    @NonNull
    public final CoordinatorLayout appBarTop;

    @NonNull
    public final HorizontalScrollView horizontalView;

    @NonNull
    public final MKBTextViewBold priorityTextView;

    @NonNull
    public final MKBTextViewBold saldoTextView;

    @NonNull
    public final MKBTextViewBold statusTextView;

    /**
     * Only the TableLayout itself is bound; children of the table with no ID checked in bind get
     * no field here.
     */
    @NonNull
    public final TableLayout tlGridTable;

    private CreditOperationHistoryLayoutBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppBar2Binding appBar,
        @NonNull CoordinatorLayout appBarTop,
        @NonNull HorizontalScrollView horizontalView,
        @NonNull MKBTextViewBold priorityTextView,
        @NonNull MKBTextViewBold saldoTextView,
        @NonNull MKBTextViewBold statusTextView,
        @NonNull TableLayout tlGridTable
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appBarTop = appBarTop;
        this.horizontalView = horizontalView;
        this.priorityTextView = priorityTextView;
        this.saldoTextView = saldoTextView;
        this.statusTextView = statusTextView;
        this.tlGridTable = tlGridTable;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditOperationHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditOperationHistoryLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot stays false, so the inflater only uses parent for layout params. Attaching
        // happens explicitly below and needs a non-null parent.
        @NonNull View root = inflater.inflate(R.layout.credit_operation_history_layout, parent,
            false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditOperationHistoryLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labeled block skips the constructor and lands on the error path,
        // with id still set to the ID that was just looked up and not found.
        missingId: {
            id = R.id.app_bar;
            @Nullable View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // The nested bind validates the included bar's own children, so a failure there
            // surfaces before app_bar_top is checked.
            @NonNull AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

            id = R.id.app_bar_top;
            @Nullable CoordinatorLayout appBarTop = ViewBindings.findChildViewById(rootView, id);
            if (appBarTop == null) {
                break missingId;
            }

            id = R.id.horizontalView;
            // The generic result is cast to HorizontalScrollView on assignment. A view of another
            // class here throws ClassCastException, not the missing-view error.
            @Nullable HorizontalScrollView horizontalView = ViewBindings.findChildViewById(rootView,
                id);
            if (horizontalView == null) {
                break missingId;
            }

            id = R.id.priority_textView;
            @Nullable MKBTextViewBold priorityTextView = ViewBindings.findChildViewById(rootView,
                id);
            if (priorityTextView == null) {
                break missingId;
            }

            id = R.id.saldo_textView;
            @Nullable MKBTextViewBold saldoTextView = ViewBindings.findChildViewById(rootView, id);
            if (saldoTextView == null) {
                break missingId;
            }

            id = R.id.status_textView;
            @Nullable MKBTextViewBold statusTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusTextView == null) {
                break missingId;
            }

            id = R.id.tlGridTable;
            @Nullable TableLayout tlGridTable = ViewBindings.findChildViewById(rootView, id);
            if (tlGridTable == null) {
                break missingId;
            }

            return new CreditOperationHistoryLayoutBinding((ConstraintLayout) rootView,
                binding_appBar, appBarTop, horizontalView, priorityTextView, saldoTextView,
                statusTextView, tlGridTable);
        }
        // getResourceName expands the numeric ID into its package, type and entry name for the
        // exception text.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
