/*
 * Gives typed access to the views of the fragment_operation_more_item layout: a ConstraintLayout
 * root, an included app bar, a LinearLayoutCompat, a LinearLayout and two RecyclerViews. inflate
 * produces the view tree, then bind resolves the five required ids one after another. Any id that
 * is not found stops the work and throws, so callers either get every field set or no binding at
 * all.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class FragmentOperationMoreItemBinding implements ViewBinding {
  /**
   * Private root, read through getRoot; bind casts the view it is given to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final LinearLayoutCompat firstItem;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView recItem;

  @NonNull
  public final RecyclerView recTwo;

  private FragmentOperationMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull LinearLayoutCompat firstItem,
      @NonNull LinearLayout layoutBottom, @NonNull RecyclerView recItem,
      @NonNull RecyclerView recTwo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.firstItem = firstItem;
    this.layoutBottom = layoutBottom;
    this.recItem = recItem;
    this.recTwo = recTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOperationMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOperationMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the return value is this layout's root and not the parent;
    // attaching, if asked for, is done afterwards.
    View root = inflater.inflate(R.layout.fragment_operation_more_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise NullPointerException is
      // thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called directly on a view tree made elsewhere from the same layout; the root must
   * be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentOperationMoreItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so the error path below reports the exact view that
    // failed; with both rec_item and rec_two missing, rec_item is named because it is checked
    // first.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The app bar is an included layout, so it is wrapped in its own AppBar2Binding and reached
      // through the appBar field.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.first_item;
      LinearLayoutCompat firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.rec_item;
      RecyclerView recItem = ViewBindings.findChildViewById(rootView, id);
      if (recItem == null) {
        break missingId;
      }

      id = R.id.rec_two;
      // rec_two is the last lookup; passing it means all five required views exist.
      RecyclerView recTwo = ViewBindings.findChildViewById(rootView, id);
      if (recTwo == null) {
        break missingId;
      }

      return new FragmentOperationMoreItemBinding((ConstraintLayout) rootView, binding_appBar,
          firstItem, layoutBottom, recItem, recTwo);
    }
    // The resource name has the form package:id/entry, so a missing rec_two gives a message ending
    // in :id/rec_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
