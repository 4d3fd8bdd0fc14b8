/*
 * Wraps R.layout.item_all_services, whose entire tree is one MKBTextViewMedium, so bind needs no
 * ID lookups: it casts the given root and exposes that one view both through getRoot and as
 * textView.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class ItemAllServicesBinding implements ViewBinding {
  @NonNull
  private final MKBTextViewMedium rootView;

  @NonNull
  public final MKBTextViewMedium textView;

  private ItemAllServicesBinding(@NonNull MKBTextViewMedium rootView,
      @NonNull MKBTextViewMedium textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MKBTextViewMedium getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the text view itself, which bind then casts.
    View root = inflater.inflate(R.layout.item_all_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllServicesBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps both fields non-null; the exception
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    MKBTextViewMedium textView = (MKBTextViewMedium) rootView;

    return new ItemAllServicesBinding((MKBTextViewMedium) rootView, textView);
  }
}
