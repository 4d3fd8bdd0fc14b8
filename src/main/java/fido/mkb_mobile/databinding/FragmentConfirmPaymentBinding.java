/*
 * Binds the fragment_confirm_payment layout by finding eight child views under a ConstraintLayout
 * root and keeping them in public final fields. Among them are a ViewPager2, an IndicatorView, a
 * MaterialButton and an MKBTextViewBold. Both inflate overloads pass the tree to bind, which tries
 * the ids in a fixed order and stops at the first one it cannot find. The private constructor runs
 * only when all eight resolve, so a returned binding never holds a null view.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.zhpan.indicator.IndicatorView;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;

public final class FragmentConfirmPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final LinearLayoutCompat layoutCards;

  @NonNull
  public final LinearLayout layoutInformation;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final MKBTextViewBold paymentName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the views that bind has already found, in field order, and does no checking of its own.
   */
  private FragmentConfirmPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout back, @NonNull MaterialButton doneButton,
      @NonNull IndicatorView indicator, @NonNull LinearLayoutCompat layoutCards,
      @NonNull LinearLayout layoutInformation, @NonNull LinearLayout layoutTop,
      @NonNull MKBTextViewBold paymentName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.doneButton = doneButton;
    this.indicator = indicator;
    this.layoutCards = layoutCards;
    this.layoutInformation = layoutInformation;
    this.layoutTop = layoutTop;
    this.paymentName = paymentName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not turned into params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_confirm_payment, parent, false);
    // Passing true for attachToParent with a null parent calls addView on null and throws
    // NullPointerException, so callers that pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmPaymentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = com.otaliastudios.cameraview.R.id.back;
      // The result type of the lookup is inferred from the variable, so a view with this id that
      // is not a LinearLayout fails here with ClassCastException, not with the missing-view error.
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // Lookups run in field order and the first failure wins. For example, if both indicator and
      // view_pager are absent, the error names indicator, and view_pager is never searched.
      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.layout_cards;
      LinearLayoutCompat layoutCards = ViewBindings.findChildViewById(rootView, id);
      if (layoutCards == null) {
        break missingId;
      }

      id = R.id.layout_information;
      LinearLayout layoutInformation = ViewBindings.findChildViewById(rootView, id);
      if (layoutInformation == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.payment_name;
      MKBTextViewBold paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all eight lookups have passed, so a
      // root of another type surfaces as ClassCastException.
      return new FragmentConfirmPaymentBinding((ConstraintLayout) rootView, back, doneButton,
          indicator, layoutCards, layoutInformation, layoutTop, paymentName, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
