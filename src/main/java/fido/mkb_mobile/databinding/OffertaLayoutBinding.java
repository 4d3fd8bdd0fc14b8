/*
 * Wraps the offerta_layout layout. inflate builds the tree and passes its root to bind, which
 * looks up seven required children in a fixed order and keeps them in final fields beside the
 * ConstraintLayout root. The app_bar child becomes a nested AppBarBinding built from that child
 * view, not a plain view field. The other fields give typed access to a check box, a layout, an
 * image view, a progress bar, a text view and a web view.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class OffertaLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox acceptance;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final ConstraintLayout checkLayout;

  @NonNull
  public final ImageView nextBtn;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final WebView webView;

  private OffertaLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox acceptance,
      @NonNull AppBarBinding appBar, @NonNull ConstraintLayout checkLayout,
      @NonNull ImageView nextBtn, @NonNull ProgressBar progress, @NonNull TextView tvProgress,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.acceptance = acceptance;
    this.appBar = appBar;
    this.checkLayout = checkLayout;
    this.nextBtn = nextBtn;
    this.progress = progress;
    this.tvProgress = tvProgress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffertaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffertaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.offerta_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffertaLayoutBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // A failed lookup breaks out with id set to the ID just tried, so later children are skipped.
    // For example, if every child but progress is present, the message names progress, and
    // tv_progress and webView are never searched.
    missingId: {
      id = R.id.acceptance;
      CheckBox acceptance = ViewBindings.findChildViewById(rootView, id);
      if (acceptance == null) {
        break missingId;
      }

      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding gets the app_bar view itself, so its lookups stay inside that child.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.check_layout;
      ConstraintLayout checkLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.next_btn;
      ImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else ClassCastException.
      return new OffertaLayoutBinding((ConstraintLayout) rootView, acceptance, binding_appBar,
          checkLayout, nextBtn, progress, tvProgress, webView);
    }
    // The numeric ID is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
