/*
 * Binds the fragment_monitoring_filter layout's thirteen public views under a ConstraintLayout
 * root. Twelve are found by id, and father is the root itself. The toolbar id comes from a
 * different R class than the others. The inflate methods create the hierarchy and delegate to
 * bind. bind checks the children in a fixed order and builds the object only when all are present,
 * so no public field is ever null.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

public final class FragmentMonitoringFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MKBGreenNormalButton btnDone;

  /**
   * Typed as LinearLayoutCompat despite the btn prefix, and the same holds for btnTo. Casting
   * either to a button class would fail.
   */
  @NonNull
  public final LinearLayoutCompat btnFrom;

  @NonNull
  public final LinearLayoutCompat btnTo;

  @NonNull
  public final LinearLayoutCompat chooseCard;

  @NonNull
  public final CardView dateBlock;

  @NonNull
  public final TextView dateFrom;

  @NonNull
  public final TextView dateTo;

  @NonNull
  public final LinearLayoutCompat fastSelection;

  /**
   * The same object as rootView, so it needs no lookup and is never reported missing.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextView name;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCards;

  /**
   * Four LinearLayoutCompat and four TextView parameters sit among these positional arguments, so
   * two swapped same-typed arguments in bind's call would compile but bind the wrong views.
   */
  private FragmentMonitoringFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MKBGreenNormalButton btnDone,
      @NonNull LinearLayoutCompat btnFrom, @NonNull LinearLayoutCompat btnTo,
      @NonNull LinearLayoutCompat chooseCard, @NonNull CardView dateBlock,
      @NonNull TextView dateFrom, @NonNull TextView dateTo,
      @NonNull LinearLayoutCompat fastSelection, @NonNull ConstraintLayout father,
      @NonNull TextView name, @NonNull Toolbar toolbar, @NonNull TextView tvCards) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnDone = btnDone;
    this.btnFrom = btnFrom;
    this.btnTo = btnTo;
    this.chooseCard = chooseCard;
    this.dateBlock = dateBlock;
    this.dateFrom = dateFrom;
    this.dateTo = dateTo;
    this.fastSelection = fastSelection;
    this.father = father;
    this.name = name;
    this.toolbar = toolbar;
    this.tvCards = tvCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMonitoringFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitoringFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attachToParent is false. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_monitoring_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMonitoringFilterBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so the throw below reports the one that returned
    // null.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Must resolve to an MKBGreenNormalButton or one of its subclasses, or the cast throws
      // ClassCastException.
      id = R.id.btn_done;
      MKBGreenNormalButton btnDone = (MKBGreenNormalButton) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_from;
      LinearLayoutCompat btnFrom = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (btnFrom == null) {
        break missingId;
      }

      id = R.id.btn_to;
      LinearLayoutCompat btnTo = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (btnTo == null) {
        break missingId;
      }

      id = R.id.choose_card;
      LinearLayoutCompat chooseCard = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (chooseCard == null) {
        break missingId;
      }

      id = R.id.date_block;
      CardView dateBlock = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (dateBlock == null) {
        break missingId;
      }

      id = R.id.date_from;
      TextView dateFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.date_to;
      TextView dateTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.fast_selection;
      LinearLayoutCompat fastSelection = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (fastSelection == null) {
        break missingId;
      }

      // The root view itself is the "father" view
      ConstraintLayout father = (ConstraintLayout) rootView;

      // After father is taken, id still holds R.id.fast_selection until this line reassigns it,
      // and no break can happen in between.
      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The toolbar id comes from the application module's resources
      id = uz.fido_biznes.mobile.client.mkb_newrelease.R.id.toolbar;
      // The lookup is still scoped to rootView's descendants, so the layout must contain a Toolbar
      // with that id.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cards;
      TextView tvCards = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCards == null) {
        break missingId;
      }

      // The argument order must follow the constructor exactly. father and the cast rootView are
      // the same object.
      return new FragmentMonitoringFilterBinding((ConstraintLayout) rootView, appBar, btnDone,
          btnFrom, btnTo, chooseCard, dateBlock, dateFrom, dateTo, fastSelection, father, name,
          toolbar, tvCards);
    }
    // For example, a missing date_to gives a message ending in ":id/date_to". Only the first
    // failure in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
