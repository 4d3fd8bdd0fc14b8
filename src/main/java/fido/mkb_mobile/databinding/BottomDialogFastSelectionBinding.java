/*
 * Binds the bottom_dialog_fast_selection layout: a ConstraintLayout root with seven RadioButtons,
 * a RadioGroup, an ImageView and a TextView. inflate builds the layout and passes its root to
 * bind. bind takes father directly from the root, then looks up the ten children by id in the
 * order they are declared. It builds the binding only when all ten are found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

public final class BottomDialogFastSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here, so father and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final RadioButton forLastMonth;

  @NonNull
  public final RadioButton forLastWeek;

  @NonNull
  public final RadioButton forMonth;

  @NonNull
  public final RadioButton forToday;

  @NonNull
  public final RadioButton forWeek;

  @NonNull
  public final RadioButton forYear;

  @NonNull
  public final RadioButton forYesterday;

  @NonNull
  public final ImageView hover;

  /**
   * Looked up independently of the buttons. Nothing in bind checks that the seven buttons are
   * children of this group, so that relationship comes from the layout alone.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvReason;

  private BottomDialogFastSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout father, @NonNull RadioButton forLastMonth,
      @NonNull RadioButton forLastWeek, @NonNull RadioButton forMonth, @NonNull RadioButton forToday,
      @NonNull RadioButton forWeek, @NonNull RadioButton forYear,
      @NonNull RadioButton forYesterday, @NonNull ImageView hover, @NonNull RadioGroup radioGroup,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.father = father;
    this.forLastMonth = forLastMonth;
    this.forLastWeek = forLastWeek;
    this.forMonth = forMonth;
    this.forToday = forToday;
    this.forWeek = forWeek;
    this.forYear = forYear;
    this.forYesterday = forYesterday;
    this.hover = hover;
    this.radioGroup = radioGroup;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogFastSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogFastSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root gets layout parameters from parent without being added.
    // Adding happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.bottom_dialog_fast_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogFastSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup and outside the id mechanism: a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout father = (ConstraintLayout) rootView;

      // From here on, each lookup first stores its id. Example: if for_today is absent, the first
      // three lookups succeed, the fourth returns null, and the break leaves id equal to
      // for_today's id.
      id = R.id.for_last_month;
      RadioButton forLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (forLastMonth == null) {
        break missingId;
      }

      id = R.id.for_last_week;
      RadioButton forLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (forLastWeek == null) {
        break missingId;
      }

      id = R.id.for_month;
      RadioButton forMonth = ViewBindings.findChildViewById(rootView, id);
      if (forMonth == null) {
        break missingId;
      }

      id = R.id.for_today;
      RadioButton forToday = ViewBindings.findChildViewById(rootView, id);
      if (forToday == null) {
        break missingId;
      }

      id = R.id.for_week;
      RadioButton forWeek = ViewBindings.findChildViewById(rootView, id);
      if (forWeek == null) {
        break missingId;
      }

      id = R.id.for_year;
      RadioButton forYear = ViewBindings.findChildViewById(rootView, id);
      if (forYear == null) {
        break missingId;
      }

      id = R.id.for_yesterday;
      RadioButton forYesterday = ViewBindings.findChildViewById(rootView, id);
      if (forYesterday == null) {
        break missingId;
      }

      // hover is a plain ImageView. It is found the same way as the radio buttons and is just as
      // mandatory.
      id = R.id.hover;
      ImageView hover = ViewBindings.findChildViewById(rootView, id);
      if (hover == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as father, so both fields point to the
      // same object.
      return new BottomDialogFastSelectionBinding((ConstraintLayout) rootView, father, forLastMonth,
          forLastWeek, forMonth, forToday, forWeek, forYear, forYesterday, hover, radioGroup,
          tvReason);
    }
    // Turns the last id tried, which is the one that returned null, into its resource name. If the
    // id is unknown to the Resources, getResourceName throws NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
