/*
 * Binds the bottom_limit_operations layout: a LinearLayoutCompat root with two MaterialButtons and
 * a title TextView. inflate creates the layout and forwards the root to bind. bind fetches calcel,
 * makeMain and textTitle in that order and fails with the first missing id's resource name.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fido.mkb_mobile.R;

public final class BottomLimitOperationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The field name repeats the layout id calcel exactly. Renaming the id in the layout means
   * renaming this field and the lookup in bind together.
   */
  @NonNull
  public final MaterialButton calcel;

  @NonNull
  public final MaterialButton makeMain;

  @NonNull
  public final TextView textTitle;

  private BottomLimitOperationsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton calcel, @NonNull MaterialButton makeMain,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.calcel = calcel;
    this.makeMain = makeMain;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat root, which is what a dialog or sheet would set as its
    // content.
    return rootView;
  }

  @NonNull
  public static BottomLimitOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLimitOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_limit_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLimitOperationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are missing, the error reports
      // calcel first.
      id = R.id.calcel;
      MaterialButton calcel = ViewBindings.findChildViewById(rootView, id);
      if (calcel == null) {
        break missingId;
      }

      id = R.id.make_main;
      MaterialButton makeMain = ViewBindings.findChildViewById(rootView, id);
      if (makeMain == null) {
        break missingId;
      }

      // This id is camel case, unlike the others. It is matched exactly as written in the layout.
      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a LinearLayoutCompat, or
      // the cast throws ClassCastException.
      return new BottomLimitOperationsBinding((LinearLayoutCompat) rootView, calcel, makeMain,
          textTitle);
    }
    // id was last set by the failing lookup, so the message names the view that is absent rather
    // than one that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
