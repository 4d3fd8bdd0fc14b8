/*
 * Wraps a view tree inflated from fragment_nfc_controller in one object with typed references to
 * its ConstraintLayout root, an included app bar and three child views. The constructor is
 * private, so both inflate overloads end in bind, the only place an instance is made. bind looks
 * up each required id in a fixed order and throws at the first absent one, so a returned binding
 * never holds a null field.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class FragmentNfcControllerBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; its type is ConstraintLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MKBTextViewMedium textOperation;

  private FragmentNfcControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LinearLayout layoutAdd,
      @NonNull RecyclerView recyclerView, @NonNull MKBTextViewMedium textOperation) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutAdd = layoutAdd;
    this.recyclerView = recyclerView;
    this.textOperation = textOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNfcControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root instead of the parent, while
    // the parent, when given, still supplies layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_nfc_controller, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; if every lookup succeeds but the root is not
   * a ConstraintLayout, the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentNfcControllerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // missing view; when several are absent, the first in the order appBar, layoutAdd,
    // recyclerView, textOperation is reported.
    missingId: {
      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar gets its own binding, so its inner views are reached through the
      // appBar field.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layout_add;
      LinearLayout layoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_operation;
      MKBTextViewMedium textOperation = ViewBindings.findChildViewById(rootView, id);
      if (textOperation == null) {
        break missingId;
      }

      return new FragmentNfcControllerBinding((ConstraintLayout) rootView, binding_appBar,
          layoutAdd, recyclerView, textOperation);
    }
    // getResourceName gives a name of the form package:id/entry; with layout_add missing, the
    // message ends in the app package followed by :id/layout_add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
