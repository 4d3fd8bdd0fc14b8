/*
 * Binds fragment_add_humo_limit, a CoordinatorLayout form. It holds amount and card-number text
 * inputs, three MyTextView values each paired with a LinearLayoutCompat container, a nested app
 * bar binding and an MKBGreenNormalButton. Either inflate overload builds the view tree and calls
 * bind. bind resolves ten child views in a fixed order and builds the binding only if every one is
 * found. The first missing view aborts with a NullPointerException naming its resource ID.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;
import fido.mkb_mobile.utils.MyTextView;

/**
 * Binding for fragment_add_humo_limit: the HUMO limit form.
 */
public final class FragmentAddHumoLimitBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText amountLimit;

  /**
   * A nested binding built by AppBar2Binding.bind from the app_bar view, rather than a plain View
   * reference.
   */
  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final MKBGreenNormalButton buttonSaveHumo;

  @NonNull
  public final TextInputEditText cardNumber;

  @NonNull
  public final MyTextView expireDate;

  /**
   * Each MyTextView value has a LinearLayoutCompat counterpart kept as its own field, so the
   * container and the text are reachable separately.
   */
  @NonNull
  public final LinearLayoutCompat expireDateLayout;

  @NonNull
  public final MyTextView limitType;

  @NonNull
  public final LinearLayoutCompat limitTypeLayout;

  @NonNull
  public final MyTextView periodLimit;

  @NonNull
  public final LinearLayoutCompat periodLimitLayout;

  private FragmentAddHumoLimitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText amountLimit, @NonNull AppBar2Binding appBar,
      @NonNull MKBGreenNormalButton buttonSaveHumo, @NonNull TextInputEditText cardNumber,
      @NonNull MyTextView expireDate, @NonNull LinearLayoutCompat expireDateLayout,
      @NonNull MyTextView limitType, @NonNull LinearLayoutCompat limitTypeLayout,
      @NonNull MyTextView periodLimit, @NonNull LinearLayoutCompat periodLimitLayout) {
    this.rootView = rootView;
    this.amountLimit = amountLimit;
    this.appBar = appBar;
    this.buttonSaveHumo = buttonSaveHumo;
    this.cardNumber = cardNumber;
    this.expireDate = expireDate;
    this.expireDateLayout = expireDateLayout;
    this.limitType = limitType;
    this.limitTypeLayout = limitTypeLayout;
    this.periodLimit = periodLimit;
    this.periodLimitLayout = periodLimitLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHumoLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHumoLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to resolve layout params; attaching is left to
    // addView. Inflating with attach set to true would return parent, not the form root that bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_add_humo_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddHumoLimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_limit;
      TextInputEditText amountLimit = ViewBindings.findChildViewById(rootView, id);
      if (amountLimit == null) {
        break missingId;
      }

      // amount_limit is checked before app_bar, so when both are missing the error names
      // amount_limit. The nested AppBar2Binding.bind runs only after the app bar view is found,
      // and anything it throws ends bind at once.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.button_save_humo;
      MKBGreenNormalButton buttonSaveHumo = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveHumo == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextInputEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.expire_date;
      MyTextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expire_date_layout;
      LinearLayoutCompat expireDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireDateLayout == null) {
        break missingId;
      }

      id = R.id.limit_type;
      MyTextView limitType = ViewBindings.findChildViewById(rootView, id);
      if (limitType == null) {
        break missingId;
      }

      // The three container IDs use different naming styles: expire_date_layout is snake case,
      // while limitTypeLayout and periodLimitLayout are camel case. Each must match the layout's
      // ID exactly.
      id = R.id.limitTypeLayout;
      LinearLayoutCompat limitTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitTypeLayout == null) {
        break missingId;
      }

      id = R.id.period_limit;
      MyTextView periodLimit = ViewBindings.findChildViewById(rootView, id);
      if (periodLimit == null) {
        break missingId;
      }

      id = R.id.periodLimitLayout;
      LinearLayoutCompat periodLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodLimitLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. expireDate, limitType and periodLimit share
      // one type, as do the three layouts and the two text inputs, so a swap would compile yet
      // bind the wrong field.
      return new FragmentAddHumoLimitBinding((CoordinatorLayout) rootView, amountLimit,
          binding_appBar, buttonSaveHumo, cardNumber, expireDate, expireDateLayout, limitType,
          limitTypeLayout, periodLimit, periodLimitLayout);
    }
    // Only a break reaches here, with id still naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
