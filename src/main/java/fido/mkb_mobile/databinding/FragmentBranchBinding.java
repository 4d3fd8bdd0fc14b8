/*
 * Binds the views of the fragment_branch layout to typed fields so callers can reach them without
 * repeated lookups. A caller gets an instance in one of two ways: from inflate, which builds the
 * layout and then delegates to bind, or from bind directly on an already inflated tree. bind finds
 * each required child by id in a fixed order. It either builds the object from all of them or
 * throws with the name of the first id it could not find. Every field is final and set once in the
 * constructor, so an instance reflects the tree as it was when bind ran.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;

import fido.mkb_mobile.R;

public final class FragmentBranchBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires; its
   * declared type decides the cast done at the end of bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  @NonNull
  public final TextView branchName;

  @NonNull
  public final TextView distance;

  @NonNull
  public final CardView drag;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView workTime;

  @NonNull
  public final TextView workingDays;

  /**
   * Private, so instances come only from bind, and only after every one of the ten child lookups
   * has returned a non-null view.
   */
  private FragmentBranchBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView address,
      @NonNull LinearLayoutCompat bottomSheet, @NonNull TextView branchName,
      @NonNull TextView distance, @NonNull CardView drag, @NonNull ConstraintLayout father,
      @NonNull MapView mapView, @NonNull TextView phoneNumber, @NonNull TextView workTime,
      @NonNull TextView workingDays) {
    this.rootView = rootView;
    this.address = address;
    this.bottomSheet = bottomSheet;
    this.branchName = branchName;
    this.distance = distance;
    this.drag = drag;
    this.father = father;
    this.mapView = mapView;
    this.phoneNumber = phoneNumber;
    this.workTime = workTime;
    this.workingDays = workingDays;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBranchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // always done by the next step instead, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBranchBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so when a search returns null the break
    // leaves id naming that view. For example, if address is found but bottom_sheet is not, the
    // message names bottom_sheet and the eight later lookups never run.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.branch_name;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.drag;
      CardView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      id = R.id.father;
      ConstraintLayout father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.work_time;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      id = R.id.working_days;
      TextView workingDays = ViewBindings.findChildViewById(rootView, id);
      if (workingDays == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root itself to be a
      // CoordinatorLayout, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new FragmentBranchBinding((CoordinatorLayout) rootView, address, bottomSheet,
          branchName, distance, drag, father, mapView, phoneNumber, workTime, workingDays);
    }
    // Turns the numeric id into its resource name so the message identifies the view by name. The
    // label and this local share a name, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
