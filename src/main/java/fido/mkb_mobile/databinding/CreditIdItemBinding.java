/*
 * Gives typed access to the credit_id_item layout: a CardView root with five MKBTextViewMedium
 * children. Both inflate overloads end in bind, which can also take a root inflated elsewhere.
 * bind resolves each child once, in a fixed order, and throws on the first one it cannot find.
 * Fields are final and set only in the private constructor, so a binding keeps the same views for
 * its whole life.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class CreditIdItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose CardView return type spares callers a cast.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final MKBTextViewMedium clientName;

    @NonNull
    public final MKBTextViewMedium creditId;

    @NonNull
    public final MKBTextViewMedium creditSum;

    @NonNull
    public final MKBTextViewMedium filialCode;

    @NonNull
    public final MKBTextViewMedium som;

    private CreditIdItemBinding(
        @NonNull CardView rootView,
        @NonNull MKBTextViewMedium clientName,
        @NonNull MKBTextViewMedium creditId,
        @NonNull MKBTextViewMedium creditSum,
        @NonNull MKBTextViewMedium filialCode,
        @NonNull MKBTextViewMedium som
    ) {
        this.rootView = rootView;
        this.clientName = clientName;
        this.creditId = creditId;
        this.creditSum = creditSum;
        this.filialCode = filialCode;
        this.som = som;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditIdItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater cannot derive layout params from one and the root
        // comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditIdItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attachment is never left to the inflater: parent only shapes the root's layout params,
        // and the view is added by hand below. That addView throws a NullPointerException if
        // attachToParent is true while parent is null.
        @NonNull View root = inflater.inflate(R.layout.credit_id_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditIdItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id naming the first
        // absent view. For example, with client_name present and credit_id absent, the error names
        // credit_id and the later IDs are never checked.
        missingId: {
            id = R.id.client_name;
            @Nullable MKBTextViewMedium clientName = ViewBindings.findChildViewById(rootView, id);
            if (clientName == null) {
                break missingId;
            }

            id = R.id.credit_id;
            @Nullable MKBTextViewMedium creditId = ViewBindings.findChildViewById(rootView, id);
            if (creditId == null) {
                break missingId;
            }

            id = R.id.credit_sum;
            @Nullable MKBTextViewMedium creditSum = ViewBindings.findChildViewById(rootView, id);
            if (creditSum == null) {
                break missingId;
            }

            id = R.id.filial_code;
            @Nullable MKBTextViewMedium filialCode = ViewBindings.findChildViewById(rootView, id);
            if (filialCode == null) {
                break missingId;
            }

            id = R.id.som;
            @Nullable MKBTextViewMedium som = ViewBindings.findChildViewById(rootView, id);
            if (som == null) {
                break missingId;
            }

            // The cast assumes the layout root is a CardView; any other root type throws
            // ClassCastException here instead.
            return new CreditIdItemBinding((CardView) rootView, clientName, creditId, creditSum,
                filialCode, som);
        }
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
