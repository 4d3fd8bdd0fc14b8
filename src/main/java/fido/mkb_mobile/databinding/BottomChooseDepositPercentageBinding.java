/*
 * Binds the bottom_choose_deposit_percentage layout: a ConstraintLayout root with a single
 * RecyclerView. inflate builds the layout and hands the root to bind. bind finds the RecyclerView
 * by id and throws NullPointerException with the id's resource name when it is absent.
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

public final class BottomChooseDepositPercentageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private BottomChooseDepositPercentageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received. It is the view callers attach or set as
    // content.
    return rootView;
  }

  @NonNull
  public static BottomChooseDepositPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChooseDepositPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. The parent, if given, only supplies layout parameters to the
    // root, and the attachToParent branch does the adding.
    View root = inflater.inflate(R.layout.bottom_choose_deposit_percentage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChooseDepositPercentageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When the RecyclerView is missing, the break below leaves id set to this value, and that
      // value drives the error message.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when the RecyclerView was found. The cast requires the root to be a
      // ConstraintLayout.
      return new BottomChooseDepositPercentageBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
