/*
 * Binds the fragment_list_with_view layout to typed references for a RecyclerView and a separate
 * empty-state group with its image and text. inflate builds the tree and passes it to bind. bind
 * searches the required children in order and throws with the first absent id's resource name.
 * father needs no search, because it is the root view itself, so it and getRoot return the same
 * object.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class FragmentListWithViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyView;

  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final Space helper;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvNoNews;

  private FragmentListWithViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyView, @NonNull ConstraintLayout father,
      @NonNull Space helper, @NonNull ImageView img, @NonNull RecyclerView list,
      @NonNull TextView tvNoNews) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.father = father;
    this.helper = helper;
    this.img = img;
    this.list = list;
    this.tvNoNews = tvNoNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListWithViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWithViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the inflater's result for bind. The parent only
    // lends layout params. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_list_with_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWithViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      ConstraintLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView and would not match the root's
      // own id, so the root is taken here by a cast instead. A non-ConstraintLayout root throws
      // ClassCastException at this point.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.helper;
      Space helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_no_news;
      TextView tvNoNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNews == null) {
        break missingId;
      }

      // The same root object is passed twice: once as rootView and once as father.
      return new FragmentListWithViewBinding((ConstraintLayout) rootView, emptyView, father, helper,
          img, list, tvNoNews);
    }
    // Example: with empty_view, helper and img found but list absent, id holds R.id.list and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
