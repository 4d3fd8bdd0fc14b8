/*
 * Gives typed access to the views of the fragment_main_deposit layout. inflate builds the view
 * tree from that layout and hands its root to bind. bind looks up each required child by id, wraps
 * the included app bar through AppBar2Binding, and stores everything in final fields of a new
 * instance. A caller holding an instance can read every field without null checks, since bind
 * either returns a fully populated binding or throws.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class FragmentMainDepositBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the supplied view to CoordinatorLayout,
   * so a root of another type fails with ClassCastException even after every child lookup has
   * succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView allDepositsButton;

  @NonNull
  public final MKBTextViewMedium allDepositsText;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final LinearLayoutCompat buttons;

  @NonNull
  public final ConstraintLayout layoutConstraint;

  @NonNull
  public final CardView myDepositsButton;

  @NonNull
  public final MKBTextViewMedium myDepositsText;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMainDepositBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView allDepositsButton, @NonNull MKBTextViewMedium allDepositsText,
      @NonNull AppBar2Binding appBar, @NonNull LinearLayoutCompat buttons,
      @NonNull ConstraintLayout layoutConstraint, @NonNull CardView myDepositsButton,
      @NonNull MKBTextViewMedium myDepositsText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.allDepositsButton = allDepositsButton;
    this.allDepositsText = allDepositsText;
    this.appBar = appBar;
    this.buttons = buttons;
    this.layoutConstraint = layoutConstraint;
    this.myDepositsButton = myDepositsButton;
    this.myDepositsText = myDepositsText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view. The explicit addView below then attaches it only when the caller
    // asks.
    View root = inflater.inflate(R.layout.fragment_main_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDepositBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.all_deposits_button;
      CardView allDepositsButton = ViewBindings.findChildViewById(rootView, id);
      if (allDepositsButton == null) {
        break missingId;
      }

      id = R.id.all_deposits_text;
      MKBTextViewMedium allDepositsText = ViewBindings.findChildViewById(rootView, id);
      if (allDepositsText == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Bound right after its view is found, so any failure inside AppBar2Binding.bind surfaces
      // before buttons and the later ids are checked.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.buttons;
      LinearLayoutCompat buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.layout_constraint;
      ConstraintLayout layoutConstraint = ViewBindings.findChildViewById(rootView, id);
      if (layoutConstraint == null) {
        break missingId;
      }

      id = R.id.my_deposits_button;
      CardView myDepositsButton = ViewBindings.findChildViewById(rootView, id);
      if (myDepositsButton == null) {
        break missingId;
      }

      id = R.id.my_deposits_text;
      MKBTextViewMedium myDepositsText = ViewBindings.findChildViewById(rootView, id);
      if (myDepositsText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Checks run in the alphabetical order of the fields. If both buttons and view_pager are
      // absent, the break at buttons leaves id set to R.id.buttons, and only that id is named.
      return new FragmentMainDepositBinding((CoordinatorLayout) rootView, allDepositsButton,
          allDepositsText, binding_appBar, buttons, layoutConstraint, myDepositsButton,
          myDepositsText, viewPager);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // ends in id/view_pager when view_pager was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
