/*
 * Binds the views of the fragment_branch_list layout to typed public fields: a map view, a search
 * field, a list, a header text and a bottom sheet inside a coordinator root. inflate builds the
 * layout and hands its root to bind. bind looks up six children by id in a fixed order and fails
 * on the first one that is absent.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import fido.mkb_mobile.R;

public final class FragmentBranchListBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; its CoordinatorLayout type is why bind casts the root to
   * that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  @NonNull
  public final RecyclerView branchList;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextView headers;

  @NonNull
  public final MapView mapView;

  /**
   * Called only from bind, after all six children were found.
   */
  private FragmentBranchListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull RecyclerView branchList,
      @NonNull EditText editTextSearch, @NonNull ConstraintLayout father,
      @NonNull TextView headers, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.branchList = branchList;
    this.editTextSearch = editTextSearch;
    this.father = father;
    this.headers = headers;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBranchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBranchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here; attaching happens below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_branch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBranchListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported. With bottom_sheet and branch_list present but
    // editTextSearch absent, id still holds R.id.editTextSearch when the break happens.
    missingId: {
      id = R.id.bottom_sheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.branch_list;
      RecyclerView branchList = ViewBindings.findChildViewById(rootView, id);
      if (branchList == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.father;
      ConstraintLayout father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.headers;
      TextView headers = ViewBindings.findChildViewById(rootView, id);
      if (headers == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Requires the root view itself to be a CoordinatorLayout; any other root type fails this
      // cast.
      return new FragmentBranchListBinding((CoordinatorLayout) rootView, bottomSheet, branchList,
          editTextSearch, father, headers, mapView);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
