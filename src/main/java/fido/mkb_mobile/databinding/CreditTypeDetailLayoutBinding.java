/*
 * Binds credit_type_detail_layout, a ConstraintLayout root with an included app bar and a
 * RecyclerView. inflate delivers the root to bind, which builds an AppBar2Binding for the include,
 * then finds the RecyclerView, and throws on whichever is missing first.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class CreditTypeDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBar2Binding appBar;

    @NonNull
    public final RecyclerView recyclerView;

    private CreditTypeDetailLayoutBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppBar2Binding appBar,
        @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditTypeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditTypeDetailLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Attaching is never left to the inflater. With attachToParent true the view is added by
        // hand, and parent must be non-null.
        @NonNull View root = inflater.inflate(R.layout.credit_type_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditTypeDetailLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.app_bar;
            @Nullable View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // Binding the include first means a view missing inside the app bar throws from
            // AppBar2Binding.bind before recycler_view is looked up.
            @NonNull AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

            id = R.id.recycler_view;
            @Nullable RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new CreditTypeDetailLayoutBinding((ConstraintLayout) rootView, binding_appBar,
                recyclerView);
        }
        // Only reached by a break, so id names the view that was not found.
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
