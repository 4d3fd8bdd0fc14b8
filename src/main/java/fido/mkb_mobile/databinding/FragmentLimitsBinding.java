/*
 * Binds the fragment_limits layout, a CoordinatorLayout root with an included app bar, a
 * ViewPager, a DotsIndicator and a RecyclerView. inflate builds the tree and hands it to bind.
 * bind checks each required child in a fixed order and either returns a binding with every field
 * non-null or throws, naming the first id not found. Instances come only from these static
 * factories, since the constructor is private.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import fido.mkb_mobile.R;

public final class FragmentLimitsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final ViewPager cardsViewPager;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final RecyclerView recyclerViewCards;

  private FragmentLimitsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBar2Binding appBar,
      @NonNull ViewPager cardsViewPager, @NonNull DotsIndicator indicator,
      @NonNull RecyclerView recyclerViewCards) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardsViewPager = cardsViewPager;
    this.indicator = indicator;
    this.recyclerViewCards = recyclerViewCards;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the returned root is detached and the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root, which bind
    // needs, rather than the parent. The parent only supplies layout params. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar's own binding runs before the pager, indicator and list are searched, so its
      // failures are reported first.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.cardsViewPager;
      ViewPager cardsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardsViewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.recyclerViewCards;
      RecyclerView recyclerViewCards = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCards == null) {
        break missingId;
      }

      // This point is reached only after all four lookups succeed. The root must be a
      // CoordinatorLayout, or the cast throws ClassCastException.
      return new FragmentLimitsBinding((CoordinatorLayout) rootView, binding_appBar, cardsViewPager,
          indicator, recyclerViewCards);
    }
    // Example: with appBar and cardsViewPager found but indicator absent, id holds R.id.indicator
    // and the exception carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
