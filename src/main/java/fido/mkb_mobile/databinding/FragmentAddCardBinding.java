/*
 * Collects the views of fragment_add_card, a CoordinatorLayout screen. Its app bar is kept as a
 * nested AppBar2Binding built from the app_bar view, not as a raw View. bind looks up nine views
 * in a fixed order and stops at the first absent one, throwing a NullPointerException that names
 * its ID. Both inflate overloads end in bind.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.zhpan.indicator.IndicatorView;

import fido.mkb_mobile.R;

/**
 * Binding for fragment_add_card: card designs pager, card fields, main-card switch and done button.
 */
public final class FragmentAddCardBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding for the app bar, built in bind by passing the view with ID app_bar to
   * AppBar2Binding.bind.
   */
  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaskedEditText etCardExpire;

  @NonNull
  public final TextInputEditText etCardName;

  @NonNull
  public final MaskedEditText etCardNumber;

  /**
   * Only the reference to the IndicatorView is kept; this class makes no link between it and
   * viewPager.
   */
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView scanner;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentAddCardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull MaterialButton doneButton,
      @NonNull MaskedEditText etCardExpire, @NonNull TextInputEditText etCardName,
      @NonNull MaskedEditText etCardNumber, @NonNull IndicatorView indicator,
      @NonNull ImageView scanner, @NonNull SwitchCompat switchView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.doneButton = doneButton;
    this.etCardExpire = etCardExpire;
    this.etCardName = etCardName;
    this.etCardNumber = etCardNumber;
    this.indicator = indicator;
    this.scanner = scanner;
    this.switchView = switchView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so bind always receives the CoordinatorLayout root
    // rather than the parent. If attachToParent is true, the root is added to parent afterwards.
    // The parent is passed only for layout params.
    View root = inflater.inflate(R.layout.fragment_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar is checked for null before AppBar2Binding.bind runs, so a missing app_bar is
      // reported under its own ID. An exception from that nested bind propagates, and none of the
      // later views are looked up.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.et_card_expire;
      MaskedEditText etCardExpire = ViewBindings.findChildViewById(rootView, id);
      if (etCardExpire == null) {
        break missingId;
      }

      id = R.id.et_card_name;
      TextInputEditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      MaskedEditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.scanner;
      ImageView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. etCardExpire and etCardNumber share the
      // MaskedEditText type, so swapping them would still compile but would bind the wrong fields.
      return new FragmentAddCardBinding((CoordinatorLayout) rootView, binding_appBar, doneButton,
          etCardExpire, etCardName, etCardNumber, indicator, scanner, switchView, viewPager);
    }
    // Reached only through a break. id then names the first view found missing in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
