/*
 * Binds the fragment_monitoring layout's thirteen public views to typed fields under a
 * ConstraintLayout root. Twelve are looked up by id among the root's descendants. father is the
 * root itself, so it and getRoot return the same object. The inflate methods build the hierarchy
 * and hand it to bind. bind builds the object only when every lookup succeeds, otherwise it throws
 * naming the first missing id.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import fido.mkb_mobile.R;

public final class FragmentMonitoringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat appBar;

  @NonNull
  public final FloatingActionButton calculator;

  @NonNull
  public final ConstraintLayout emptyView;

  /**
   * Never looked up, so it can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final Space helper;

  @NonNull
  public final ImageView humo;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView monitoringType;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout pagerHeader;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView tvNoNews;

  /**
   * Arguments are positional, and several neighbours share a type (emptyView and father, humo and
   * img), so swapping two of them in bind's call would still compile but bind the wrong views.
   */
  private FragmentMonitoringBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat appBar, @NonNull FloatingActionButton calculator,
      @NonNull ConstraintLayout emptyView, @NonNull ConstraintLayout father,
      @NonNull Space helper, @NonNull ImageView humo, @NonNull ImageView img,
      @NonNull TextView monitoringType, @NonNull ViewPager pager, @NonNull TabLayout pagerHeader,
      @NonNull ProgressBar progress, @NonNull ConstraintLayout progressLayout,
      @NonNull TextView tvNoNews) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.calculator = calculator;
    this.emptyView = emptyView;
    this.father = father;
    this.helper = helper;
    this.humo = humo;
    this.img = img;
    this.monitoringType = monitoringType;
    this.pager = pager;
    this.pagerHeader = pagerHeader;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.tvNoNews = tvNoNews;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToParent is false. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitoringBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. Only that value matters when a break jumps to the
    // throw.
    int id;
    missingId: {
      id = R.id.appBar;
      LinearLayoutCompat appBar = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.calculator;
      FloatingActionButton calculator = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (calculator == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ConstraintLayout emptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The root view itself is the "father" view
      ConstraintLayout father = (ConstraintLayout) rootView;

      // Right after father is taken, id still holds R.id.empty_view, which does no harm because
      // every following lookup reassigns id before any break can happen.
      id = R.id.helper;
      Space helper = (Space) ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.humo;
      ImageView humo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (humo == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.monitoring_type;
      TextView monitoringType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monitoringType == null) {
        break missingId;
      }

      id = R.id.pager;
      // Cast to the androidx ViewPager class, so a different pager type in the layout under this
      // id would throw ClassCastException.
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_header;
      TabLayout pagerHeader = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (pagerHeader == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ConstraintLayout progressLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv_no_news;
      TextView tvNoNews = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoNews == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same object as father. The argument order must
      // follow the constructor's parameter list.
      return new FragmentMonitoringBinding((ConstraintLayout) rootView, appBar, calculator,
          emptyView, father, helper, humo, img, monitoringType, pager, pagerHeader, progress,
          progressLayout, tvNoNews);
    }
    // For example, a missing tv_no_news gives a message ending in ":id/tv_no_news". Earlier
    // missing ids take precedence because lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
