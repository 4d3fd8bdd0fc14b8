/*
 * Binds credit_operation_layout, a ConstraintLayout root containing two included layouts and two
 * TextInputLayout fields. One field wraps a TextInputEditText and the other an AmountEditText. The
 * root also holds two TextViews, maxAmount and textMaxAmount, a NestedScrollView and an
 * MKBGreenNormalButton. inflate hands the root to bind, which walks ten IDs in code order, turns
 * the two includes into AppBar2Binding and ChooseCardBinding instances, and throws on the first
 * absent ID. Every field is final and non-null once construction succeeds.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.AmountEditText;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

public final class CreditOperationLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBar2Binding appBar;

    /**
     * A nested binding for the choose_card include, not the included view, so its inner views are
     * reached through it.
     */
    @NonNull
    public final ChooseCardBinding chooseCard;

    @NonNull
    public final TextInputEditText editTextProvider;

    /**
     * Typed as the custom AmountEditText, so the view under et_amount must be that class or a
     * subclass.
     */
    @NonNull
    public final AmountEditText etAmount;

    /**
     * The view under layout_constraint must be a NestedScrollView, because the lookup below casts
     * to that type.
     */
    @NonNull
    public final NestedScrollView layoutConstraint;

    @NonNull
    public final TextView maxAmount;

    @NonNull
    public final MKBGreenNormalButton payButton;

    @NonNull
    public final TextInputLayout textInputAmount;

    @NonNull
    public final TextInputLayout textInputProvider;

    @NonNull
    public final TextView textMaxAmount;

    private CreditOperationLayoutBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppBar2Binding appBar,
        @NonNull ChooseCardBinding chooseCard,
        @NonNull TextInputEditText editTextProvider,
        @NonNull AmountEditText etAmount,
        @NonNull NestedScrollView layoutConstraint,
        @NonNull TextView maxAmount,
        @NonNull MKBGreenNormalButton payButton,
        @NonNull TextInputLayout textInputAmount,
        @NonNull TextInputLayout textInputProvider,
        @NonNull TextView textMaxAmount
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.chooseCard = chooseCard;
        this.editTextProvider = editTextProvider;
        this.etAmount = etAmount;
        this.layoutConstraint = layoutConstraint;
        this.maxAmount = maxAmount;
        this.payButton = payButton;
        this.textInputAmount = textInputAmount;
        this.textInputProvider = textInputProvider;
        this.textMaxAmount = textMaxAmount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditOperationLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater never attaches here. With attachToParent true the view is added manually,
        // which fails with a NullPointerException if parent is null.
        @NonNull View root = inflater.inflate(R.layout.credit_operation_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditOperationLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each ID is assigned before its lookup, so when a break exits this block, id names the
        // missing view. For example, if choose_card is present but editTextProvider is not, the
        // message names editTextProvider.
        missingId: {
            id = R.id.app_bar;
            @Nullable View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            @NonNull AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

            id = R.id.choose_card;
            // Both includes are fetched as plain Views and then bound, and each nested bind checks
            // its own children before the next outer ID is tried.
            @Nullable View chooseCard = ViewBindings.findChildViewById(rootView, id);
            if (chooseCard == null) {
                break missingId;
            }
            @NonNull ChooseCardBinding binding_chooseCard = ChooseCardBinding.bind(chooseCard);

            id = R.id.editTextProvider;
            // The declared type turns the generic lookup into a checked cast. A view of another
            // class under this ID therefore throws ClassCastException instead of breaking out.
            @Nullable TextInputEditText editTextProvider = ViewBindings.findChildViewById(rootView, id);
            if (editTextProvider == null) {
                break missingId;
            }

            id = R.id.et_amount;
            @Nullable AmountEditText etAmount = ViewBindings.findChildViewById(rootView, id);
            if (etAmount == null) {
                break missingId;
            }

            id = R.id.layout_constraint;
            @Nullable NestedScrollView layoutConstraint = ViewBindings.findChildViewById(rootView,
                id);
            if (layoutConstraint == null) {
                break missingId;
            }

            id = R.id.max_amount;
            @Nullable TextView maxAmount = ViewBindings.findChildViewById(rootView, id);
            if (maxAmount == null) {
                break missingId;
            }

            id = R.id.pay_button;
            @Nullable MKBGreenNormalButton payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.text_input_amount;
            @Nullable TextInputLayout textInputAmount = ViewBindings.findChildViewById(rootView, id);
            if (textInputAmount == null) {
                break missingId;
            }

            id = R.id.textInputProvider;
            @Nullable TextInputLayout textInputProvider = ViewBindings.findChildViewById(rootView, id);
            if (textInputProvider == null) {
                break missingId;
            }

            id = R.id.text_max_amount;
            @Nullable TextView textMaxAmount = ViewBindings.findChildViewById(rootView, id);
            if (textMaxAmount == null) {
                break missingId;
            }

            // The root cast likewise requires the layout's top element to be a ConstraintLayout.
            return new CreditOperationLayoutBinding((ConstraintLayout) rootView, binding_appBar,
                binding_chooseCard, editTextProvider, etAmount, layoutConstraint, maxAmount,
                payButton, textInputAmount, textInputProvider, textMaxAmount);
        }
        // Runs only after a break; the integer ID is turned back into its resource name for the
        // message.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
