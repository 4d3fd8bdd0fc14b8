/*
 * Binds the credit_id_result_layout screen, a ConstraintLayout root holding an included app bar, a
 * RecyclerView and a LinearLayoutCompat named textEmpty. The inflate overloads hand the new root
 * to bind, which resolves the children in order. bind wraps the included app bar in its own
 * AppBarBinding, so callers reach the bar's inner views through appBar.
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

public final class CreditIdResultLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarBinding appBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayoutCompat textEmpty;

    private CreditIdResultLayoutBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppBarBinding appBar,
        @NonNull RecyclerView recyclerView,
        @NonNull LinearLayoutCompat textEmpty
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.textEmpty = textEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditIdResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditIdResultLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent, when given, only supplies layout params. Attaching is done by hand
        // afterwards and throws if attachToParent is true with a null parent.
        @NonNull View root = inflater.inflate(R.layout.credit_id_result_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditIdResultLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar;
            // The include is found as a plain View first. AppBarBinding.bind then checks the bar's
            // own children and may throw for one of those before recycler_view is even looked up.
            @Nullable View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            @NonNull AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

            id = R.id.recycler_view;
            @Nullable RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textEmpty;
            @Nullable LinearLayoutCompat textEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textEmpty == null) {
                break missingId;
            }

            return new CreditIdResultLayoutBinding((ConstraintLayout) rootView, binding_appBar,
                recyclerView, textEmpty);
        }
        // Reached only through a break, when id holds the ID that failed; getResourceName turns it
        // into a readable name for the message.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
