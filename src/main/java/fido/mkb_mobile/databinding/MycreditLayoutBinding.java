/*
 * Binds a screen built on a ConstraintLayout root with eleven named children: eight
 * ConstraintLayout sections (appl, application, offline, offlineCredit, online, onlineCredit,
 * topBar and one more), an empty-state LinearLayoutCompat with a MyTextView, an ImageView and a
 * RecyclerView. inflate creates it from mycredit_layout and passes the root to bind. bind looks up
 * every child in turn and fails fast on the first one absent, so a binding exists only when all
 * eleven are present.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.utils.MyTextView;

public final class MycreditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appl;

  @NonNull
  public final ConstraintLayout application;

  /**
   * Uses the app's MyTextView type, so the view under R.id.empty_text must be a MyTextView or a
   * subclass of it.
   */
  @NonNull
  public final MyTextView emptyText;

  @NonNull
  public final LinearLayoutCompat emptyView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout offline;

  @NonNull
  public final ConstraintLayout offlineCredit;

  @NonNull
  public final ConstraintLayout online;

  @NonNull
  public final ConstraintLayout onlineCredit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Private and fed only by bind, so each field is set exactly once to a view that was already
   * checked for null.
   */
  private MycreditLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout appl,
      @NonNull ConstraintLayout application, @NonNull MyTextView emptyText,
      @NonNull LinearLayoutCompat emptyView, @NonNull ImageView icon,
      @NonNull ConstraintLayout offline, @NonNull ConstraintLayout offlineCredit,
      @NonNull ConstraintLayout online, @NonNull ConstraintLayout onlineCredit,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.appl = appl;
    this.application = application;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.icon = icon;
    this.offline = offline;
    this.offlineCredit = offlineCredit;
    this.online = online;
    this.onlineCredit = onlineCredit;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MycreditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycreditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's ConstraintLayout root is returned. The parent only
    // supplies layout params, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.mycredit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycreditLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ids, from appl to top_bar. With several views
      // missing, the earliest in that order is reported; for example, if both icon and top_bar are
      // absent, the message names icon.
      id = R.id.appl;
      ConstraintLayout appl = ViewBindings.findChildViewById(rootView, id);
      if (appl == null) {
        break missingId;
      }

      id = R.id.application;
      ConstraintLayout application = ViewBindings.findChildViewById(rootView, id);
      if (application == null) {
        break missingId;
      }

      id = R.id.empty_text;
      MyTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // A LinearLayoutCompat, unlike most of the other sections, so the id's view type in the
      // layout must match.
      LinearLayoutCompat emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.offline;
      ConstraintLayout offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.offline_credit;
      ConstraintLayout offlineCredit = ViewBindings.findChildViewById(rootView, id);
      if (offlineCredit == null) {
        break missingId;
      }

      id = R.id.online;
      ConstraintLayout online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.online_credit;
      ConstraintLayout onlineCredit = ViewBindings.findChildViewById(rootView, id);
      if (onlineCredit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The list is only located here. Adapters and layout managers are not touched by the
      // binding.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_bar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // All eleven children must have been found before this runs. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new MycreditLayoutBinding((ConstraintLayout) rootView, appl, application, emptyText,
          emptyView, icon, offline, offlineCredit, online, onlineCredit, recyclerView, topBar);
    }
    // Turns the id of the first missing view into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
