/*
 * Gives typed access to the views of the fragment_create_limit layout, whose root is a
 * CoordinatorLayout. It covers the amount and card number inputs, the expiry, limit type and
 * period rows, a save button and the app bar include. Construction always goes through bind, which
 * resolves each child by ID in a fixed order, wraps the app bar in AppBar2Binding and only then
 * calls the private constructor. Any absent view ends bind with an exception naming that view's
 * ID, so a returned binding never has a null field.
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
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;
import fido.mkb_mobile.utils.MyTextView;

public final class FragmentCreateLimitBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to that type; getRoot hands back this
   * same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText amountLimit;

  @NonNull
  public final TextInputLayout amountLimitLayout;

  /**
   * Nested binding over the included app bar. This layout finds it under the ID appBar, while the
   * other layouts in this package use app_bar.
   */
  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final MKBGreenNormalButton buttonSave;

  @NonNull
  public final TextInputEditText cardNumber;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final MyTextView expireDate;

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

  /**
   * Private, so instances exist only after bind has found and checked every view.
   */
  private FragmentCreateLimitBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText amountLimit, @NonNull TextInputLayout amountLimitLayout,
      @NonNull AppBar2Binding appBar, @NonNull MKBGreenNormalButton buttonSave,
      @NonNull TextInputEditText cardNumber, @NonNull TextInputLayout cardNumberLayout,
      @NonNull MyTextView expireDate, @NonNull LinearLayoutCompat expireDateLayout,
      @NonNull MyTextView limitType, @NonNull LinearLayoutCompat limitTypeLayout,
      @NonNull MyTextView periodLimit, @NonNull LinearLayoutCompat periodLimitLayout) {
    this.rootView = rootView;
    this.amountLimit = amountLimit;
    this.amountLimitLayout = amountLimitLayout;
    this.appBar = appBar;
    this.buttonSave = buttonSave;
    this.cardNumber = cardNumber;
    this.cardNumberLayout = cardNumberLayout;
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
  public static FragmentCreateLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: default layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root. The optional parent
    // only shapes the layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_create_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateLimitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view being sought. That
    // is how the code after the block knows which ID to report.
    missingId: {
      id = R.id.amount_limit;
      // Checking starts with amount_limit. When several views are missing, only the earliest in
      // this sequence appears in the message.
      TextInputEditText amountLimit = ViewBindings.findChildViewById(rootView, id);
      if (amountLimit == null) {
        break missingId;
      }

      id = R.id.amount_limit_layout;
      TextInputLayout amountLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLimitLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // AppBar2Binding.bind checks the include's own children and may throw its own error before
      // the later lookups here run.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.button_save;
      MKBGreenNormalButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextInputEditText cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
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

      // These IDs are camelCase in the resources (limitType, limitTypeLayout, periodLimit,
      // periodLimitLayout), unlike the snake_case ones above. A rename in the layout must keep
      // these R.id references in step.
      id = R.id.limitType;
      MyTextView limitType = ViewBindings.findChildViewById(rootView, id);
      if (limitType == null) {
        break missingId;
      }

      id = R.id.limitTypeLayout;
      LinearLayoutCompat limitTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitTypeLayout == null) {
        break missingId;
      }

      id = R.id.periodLimit;
      MyTextView periodLimit = ViewBindings.findChildViewById(rootView, id);
      if (periodLimit == null) {
        break missingId;
      }

      id = R.id.periodLimitLayout;
      LinearLayoutCompat periodLimitLayout = ViewBindings.findChildViewById(rootView, id);
      if (periodLimitLayout == null) {
        break missingId;
      }

      // Only reached when all lookups found a view. The cast requires the layout's root element to
      // be a CoordinatorLayout.
      return new FragmentCreateLimitBinding((CoordinatorLayout) rootView, amountLimit,
          amountLimitLayout, binding_appBar, buttonSave, cardNumber, cardNumberLayout, expireDate,
          expireDateLayout, limitType, limitTypeLayout, periodLimit, periodLimitLayout);
    }
    // The numeric ID becomes its full resource name, so the NullPointerException names the missing
    // view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
