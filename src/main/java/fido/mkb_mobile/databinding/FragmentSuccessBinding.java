/*
 * Wraps the fragment_success layout and exposes a header, an amount text, an animation view, a
 * block of info buttons, buttons to save a check and a template, and a button back to the main
 * page. The inflate methods create the tree and call bind. bind finds the nine required views one
 * by one and stops at the first one absent. On success the private constructor stores them in
 * final fields, and getRoot returns the top LinearLayout.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

/**
 * Binding for fragment_success: result header and amount, the actions block and the home button.
 */
public final class FragmentSuccessBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * App-specific button class, so the view under goto_main_page must be of that class.
   */
  @NonNull
  public final MKBGreenNormalButton gotoMainPage;

  /**
   * The four MaterialButton fields share one type, so each is matched only by its id.
   */
  @NonNull
  public final MaterialButton infoPayment;

  @NonNull
  public final MaterialButton infoQrCode;

  /**
   * A LinearLayout container under layout_infos, exposed separately from the buttons it may hold.
   */
  @NonNull
  public final LinearLayout layoutInfos;

  /**
   * Animation view from the Lottie library, found under lottie_view like any other child.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Both text fields are plain TextView.
   */
  @NonNull
  public final TextView paymentAmount;

  @NonNull
  public final MaterialButton saveCheck;

  @NonNull
  public final MaterialButton saveTemplate;

  @NonNull
  public final TextView successHeader;

  /**
   * Private. Instances come only from bind, after all nine views are confirmed present.
   */
  private FragmentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MKBGreenNormalButton gotoMainPage, @NonNull MaterialButton infoPayment,
      @NonNull MaterialButton infoQrCode, @NonNull LinearLayout layoutInfos,
      @NonNull LottieAnimationView lottieView, @NonNull TextView paymentAmount,
      @NonNull MaterialButton saveCheck, @NonNull MaterialButton saveTemplate,
      @NonNull TextView successHeader) {
    this.rootView = rootView;
    this.gotoMainPage = gotoMainPage;
    this.infoPayment = infoPayment;
    this.infoQrCode = infoQrCode;
    this.layoutInfos = layoutInfos;
    this.lottieView = lottieView;
    this.paymentAmount = paymentAmount;
    this.saveCheck = saveCheck;
    this.saveTemplate = saveTemplate;
    this.successHeader = successHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated top view. The parent is used only for
    // layout parameters unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    // Tracks the id being searched. When a break leaves the block, it still holds the failing id.
    int id;
    missingId: {
      // Lookups run in this order, so a missing save_check with everything else present fails on
      // the seventh step and names save_check.
      id = R.id.goto_main_page;
      MKBGreenNormalButton gotoMainPage = ViewBindings.findChildViewById(rootView, id);
      if (gotoMainPage == null) {
        break missingId;
      }

      id = R.id.info_payment;
      MaterialButton infoPayment = ViewBindings.findChildViewById(rootView, id);
      if (infoPayment == null) {
        break missingId;
      }

      id = R.id.info_qr_code;
      MaterialButton infoQrCode = ViewBindings.findChildViewById(rootView, id);
      if (infoQrCode == null) {
        break missingId;
      }

      id = R.id.layout_infos;
      LinearLayout layoutInfos = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfos == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      // Cast to LottieAnimationView on assignment. A different view class here throws
      // ClassCastException.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.save_check;
      MaterialButton saveCheck = ViewBindings.findChildViewById(rootView, id);
      if (saveCheck == null) {
        break missingId;
      }

      id = R.id.save_template;
      MaterialButton saveTemplate = ViewBindings.findChildViewById(rootView, id);
      if (saveTemplate == null) {
        break missingId;
      }

      id = R.id.success_header;
      TextView successHeader = ViewBindings.findChildViewById(rootView, id);
      if (successHeader == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block.
      return new FragmentSuccessBinding((LinearLayout) rootView, gotoMainPage, infoPayment,
          infoQrCode, layoutInfos, lottieView, paymentAmount, saveCheck, saveTemplate,
          successHeader);
    }
    // getResourceName yields package:id/name for the id left in id, and the exception message ends
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
