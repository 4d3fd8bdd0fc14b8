/*
 * Binds credit_main_layout: a ConstraintLayout root with an included app bar, a LinearLayoutCompat
 * bg, two CardView and TextView pairs for credits and my_credits, and a ViewPager. Inflating goes
 * through inflate into bind, which resolves the seven children in code order and wraps the include
 * in an AppBar2Binding. Any absent ID aborts the whole binding, so no instance exists with a
 * missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import fido.mkb_mobile.R;

public final class CreditMainLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested binding built by AppBar2Binding.bind, not the included view itself.
     */
    @NonNull
    public final AppBar2Binding appBar;

    @NonNull
    public final LinearLayoutCompat bg;

    @NonNull
    public final CardView credits;

    @NonNull
    public final TextView creditsText;

    @NonNull
    public final CardView myCredits;

    @NonNull
    public final TextView myCreditsText;

    @NonNull
    public final ViewPager pager;

    private CreditMainLayoutBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppBar2Binding appBar,
        @NonNull LinearLayoutCompat bg,
        @NonNull CardView credits,
        @NonNull TextView creditsText,
        @NonNull CardView myCredits,
        @NonNull TextView myCreditsText,
        @NonNull ViewPager pager
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.bg = bg;
        this.credits = credits;
        this.creditsText = creditsText;
        this.myCredits = myCredits;
        this.myCreditsText = myCreditsText;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreditMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached with no parent; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreditMainLayoutBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing parent with false lets the inflater build layout params for that parent without
        // attaching it. The manual addView then attaches only on request, and it throws if parent
        // is null.
        @NonNull View root = inflater.inflate(R.layout.credit_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreditMainLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so after a break it names the view that was
        // missing. The message below depends on that order of assignment.
        missingId: {
            id = R.id.app_bar;
            @Nullable View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // Binding the include here means an ID missing inside the app bar fails before bg and
            // the rest are checked.
            @NonNull AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

            id = R.id.bg;
            @Nullable LinearLayoutCompat bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.credits;
            // The local's declared type adds a cast to the generic lookup result. A view of
            // another class under this ID therefore throws ClassCastException rather than breaking
            // out.
            @Nullable CardView credits = ViewBindings.findChildViewById(rootView, id);
            if (credits == null) {
                break missingId;
            }

            id = R.id.credits_text;
            @Nullable TextView creditsText = ViewBindings.findChildViewById(rootView, id);
            if (creditsText == null) {
                break missingId;
            }

            id = R.id.my_credits;
            @Nullable CardView myCredits = ViewBindings.findChildViewById(rootView, id);
            if (myCredits == null) {
                break missingId;
            }

            id = R.id.my_credits_text;
            @Nullable TextView myCreditsText = ViewBindings.findChildViewById(rootView, id);
            if (myCreditsText == null) {
                break missingId;
            }

            id = R.id.pager;
            @Nullable ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Only a ConstraintLayout root passes this cast.
            return new CreditMainLayoutBinding((ConstraintLayout) rootView, binding_appBar, bg,
                credits, creditsText, myCredits, myCreditsText, pager);
        }
        @NonNull String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
