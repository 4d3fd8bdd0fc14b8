/*
 * Binds the bottom_sheet_change_language layout: a LinearLayout root with four LinearLayout rows,
 * fetched by id as layoutEnglish, layoutRussian, layoutUzb and layoutUzbC. inflate builds the
 * layout and passes the root to bind. bind returns a binding only after all four rows are found,
 * and otherwise throws NullPointerException with the first missing row's resource name.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class BottomSheetChangeLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four row fields is a LinearLayout. A view with the matching id but a different
   * type would fail with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout layoutEnglish;

  @NonNull
  public final LinearLayout layoutRussian;

  @NonNull
  public final LinearLayout layoutUzb;

  @NonNull
  public final LinearLayout layoutUzbC;

  private BottomSheetChangeLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEnglish, @NonNull LinearLayout layoutRussian,
      @NonNull LinearLayout layoutUzb, @NonNull LinearLayout layoutUzbC) {
    this.rootView = rootView;
    this.layoutEnglish = layoutEnglish;
    this.layoutRussian = layoutRussian;
    this.layoutUzb = layoutUzb;
    this.layoutUzbC = layoutUzbC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetChangeLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetChangeLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only shapes the root's layout parameters.
    // Attaching is left to the attachToParent branch, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_change_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetChangeLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Break target for every failed lookup. Leaving the block early skips the constructor and goes
    // straight to the error.
    missingId: {
      id = R.id.layout_english;
      LinearLayout layoutEnglish = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnglish == null) {
        break missingId;
      }

      id = R.id.layout_russian;
      LinearLayout layoutRussian = ViewBindings.findChildViewById(rootView, id);
      if (layoutRussian == null) {
        break missingId;
      }

      id = R.id.layout_uzb;
      LinearLayout layoutUzb = ViewBindings.findChildViewById(rootView, id);
      if (layoutUzb == null) {
        break missingId;
      }

      // The last lookup. Only when this row is also present does control reach the constructor
      // below.
      id = R.id.layout_uzb_c;
      LinearLayout layoutUzbC = ViewBindings.findChildViewById(rootView, id);
      if (layoutUzbC == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, the type getRoot declares. A root of another type throws
      // ClassCastException.
      return new BottomSheetChangeLanguageBinding((LinearLayout) rootView, layoutEnglish,
          layoutRussian, layoutUzb, layoutUzbC);
    }
    // Converts the numeric id of the missing row into its resource name so the exception message
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
