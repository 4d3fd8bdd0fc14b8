/*
 * Binds credit_type_detail_item, a CardView root holding two MKBGreenNormalButton instances and
 * six TextViews. The inflate overloads inflate the layout and feed the root to bind. bind finds
 * the eight children in code order and throws on the first missing one. There are no included
 * layouts here, so every field is a direct view reference and every missing-view error names an ID
 * from this layout.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

public final class CreditTypeDetailItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Both buttons are typed as MKBGreenNormalButton, so the views under calculate_button and
     * create_button must be that class.
     */
    @NonNull
    public final MKBGreenNormalButton calculateButton;

    @NonNull
    public final MKBGreenNormalButton createButton;

    @NonNull
    public final TextView formCredit;

    @NonNull
    public final TextView maxAmount;

    @NonNull
    public final TextView period;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView purpose;

    @NonNull
    public final TextView yearPercent;

    private CreditTypeDetailItemBinding(
        @NonNull CardView rootView,
        @NonNull MKBGreenNormalButton calculateButton,
        @NonNull MKBGreenNormalButton createButton,
        @NonNull TextView formCredit,
        @NonNull TextView maxAmount,
        @NonNull TextView period,
        @NonNull TextView productName,
        @NonNull TextView purpose,
        @NonNull TextView yearPercent
    ) {
        this.rootView = rootView;
        this.calculateButton = calculateButton;
        this.createButton = createButton;
        this.formCredit = formCredit;
        this.maxAmount = maxAmount;
        this.period = period;
        this.productName = productName;
        this.purpose = purpose;
        this.yearPercent = yearPercent;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditTypeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent; the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditTypeDetailItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attachment is kept out of the inflater, and parent, if any, only shapes layout params. A
        // true attachToParent with a null parent throws at addView.
        @NonNull View root = inflater.inflate(R.layout.credit_type_detail_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditTypeDetailItemBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block jumps past the constructor to the error path, where id still
        // holds the ID that failed. For example, with both buttons found but form_credit missing,
        // the message names form_credit.
        missingId: {
            id = R.id.calculate_button;
            @Nullable MKBGreenNormalButton calculateButton = ViewBindings.findChildViewById(rootView,
                id);
            if (calculateButton == null) {
                break missingId;
            }

            id = R.id.create_button;
            @Nullable MKBGreenNormalButton createButton = ViewBindings.findChildViewById(rootView,
                id);
            if (createButton == null) {
                break missingId;
            }

            id = R.id.form_credit;
            @Nullable TextView formCredit = ViewBindings.findChildViewById(rootView, id);
            if (formCredit == null) {
                break missingId;
            }

            // max_amount is also an ID in credit_operation_layout. The lookup searches only below
            // rootView, so a view with that ID elsewhere cannot be picked up.
            id = R.id.max_amount;
            @Nullable TextView maxAmount = ViewBindings.findChildViewById(rootView, id);
            if (maxAmount == null) {
                break missingId;
            }

            id = R.id.period;
            @Nullable TextView period = ViewBindings.findChildViewById(rootView, id);
            if (period == null) {
                break missingId;
            }

            id = R.id.product_name;
            @Nullable TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.purpose;
            @Nullable TextView purpose = ViewBindings.findChildViewById(rootView, id);
            if (purpose == null) {
                break missingId;
            }

            id = R.id.year_percent;
            @Nullable TextView yearPercent = ViewBindings.findChildViewById(rootView, id);
            if (yearPercent == null) {
                break missingId;
            }

            // The root must be a CardView for this cast to succeed; the eight children follow in
            // constructor parameter order.
            return new CreditTypeDetailItemBinding((CardView) rootView, calculateButton, createButton,
                formCredit, maxAmount, period, productName, purpose, yearPercent);
        }
        // getResourceName expands the failing integer ID into its full resource name for the
        // message.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
