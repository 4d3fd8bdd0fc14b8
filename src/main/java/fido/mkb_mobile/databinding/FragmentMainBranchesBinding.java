/*
 * Binds the fragment_main_branches layout, a CoordinatorLayout root holding ten required children,
 * among them a MapView and a CardView. inflate builds the tree and hands it to bind. bind looks up
 * each child by id in a fixed order and either returns a binding with every field non-null or
 * throws, naming the first id not found. Unlike the list-with-view binding, father here is
 * searched for as a child, so it is a distinct descendant of the root.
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

import com.google.android.gms.maps.MapView;

import fido.mkb_mobile.R;

public final class FragmentMainBranchesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayoutCompat atm;

  @NonNull
  public final LinearLayoutCompat bottomSheet;

  @NonNull
  public final LinearLayoutCompat branches;

  @NonNull
  public final CardView drag;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LinearLayoutCompat miniBanks;

  @NonNull
  public final LinearLayoutCompat operu;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private FragmentMainBranchesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayoutCompat atm, @NonNull LinearLayoutCompat bottomSheet,
      @NonNull LinearLayoutCompat branches, @NonNull CardView drag,
      @NonNull ConstraintLayout father, @NonNull MapView mapView,
      @NonNull LinearLayoutCompat miniBanks, @NonNull LinearLayoutCompat operu,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.atm = atm;
    this.bottomSheet = bottomSheet;
    this.branches = branches;
    this.drag = drag;
    this.father = father;
    this.mapView = mapView;
    this.miniBanks = miniBanks;
    this.operu = operu;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the caller receives a detached root and must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the inflater's result for bind. The parent only
    // supplies layout params. A true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_main_branches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBranchesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookups run in alphabetical id order, and none uses another's result, so reordering
      // them changes only which id is reported when several are absent.
      id = R.id.atm;
      // findChildViewById returns the found view cast to the target type. A view with this id but
      // of another class throws ClassCastException here instead of breaking out.
      LinearLayoutCompat atm = ViewBindings.findChildViewById(rootView, id);
      if (atm == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.branches;
      LinearLayoutCompat branches = ViewBindings.findChildViewById(rootView, id);
      if (branches == null) {
        break missingId;
      }

      id = R.id.drag;
      CardView drag = ViewBindings.findChildViewById(rootView, id);
      if (drag == null) {
        break missingId;
      }

      // Because father is found by a search of descendants, it can never be the root itself here.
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

      id = R.id.mini_banks;
      LinearLayoutCompat miniBanks = ViewBindings.findChildViewById(rootView, id);
      if (miniBanks == null) {
        break missingId;
      }

      id = R.id.operu;
      LinearLayoutCompat operu = ViewBindings.findChildViewById(rootView, id);
      if (operu == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 and view2 are typed as plain View, so any view class carrying these ids passes their
      // checks.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // This point is reached only after all ten lookups succeed. The root must be a
      // CoordinatorLayout, or the cast throws ClassCastException.
      return new FragmentMainBranchesBinding((CoordinatorLayout) rootView, atm, bottomSheet,
          branches, drag, father, mapView, miniBanks, operu, view1, view2);
    }
    // Example: with atm through father found but map_view absent, id holds R.id.map_view and the
    // exception carries its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
