/*
 * Binds the news layout, whose root is a LinearLayoutCompat rather than a ConstraintLayout, to its
 * app bar and a RecyclerView. inflate creates the root detached or attached by hand, then hands it
 * to bind. bind requires both children, wraps the app bar child into a nested binding, and throws
 * with the first missing id's name if either is absent.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot returns that type and the cast in bind expects it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final RecyclerView news;

  private FragmentNewsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppBar2Binding appBar,
      @NonNull RecyclerView news) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.news = news;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the layout root, which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so a missing app bar is reported here with its
      // own id.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.news;
      RecyclerView news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayoutCompat and raises
      // ClassCastException otherwise.
      return new FragmentNewsBinding((LinearLayoutCompat) rootView, binding_appBar, news);
    }
    // The id still holds the last lookup attempted, so the message names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
