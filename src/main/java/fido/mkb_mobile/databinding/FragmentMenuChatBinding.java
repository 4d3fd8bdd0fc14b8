/*
 * Binds the fragment_menu_chat layout, whose four required children are all MaterialButton views.
 * inflate builds the tree and calls bind. bind checks button_call_center, button_email,
 * button_phone and button_telegram in that order. It then either wraps all four with the
 * ConstraintLayout root or throws for the first one not found.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fido.mkb_mobile.R;

public final class FragmentMenuChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCallCenter;

  @NonNull
  public final MaterialButton buttonEmail;

  @NonNull
  public final MaterialButton buttonPhone;

  @NonNull
  public final MaterialButton buttonTelegram;

  private FragmentMenuChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCallCenter, @NonNull MaterialButton buttonEmail,
      @NonNull MaterialButton buttonPhone, @NonNull MaterialButton buttonTelegram) {
    this.rootView = rootView;
    this.buttonCallCenter = buttonCallCenter;
    this.buttonEmail = buttonEmail;
    this.buttonPhone = buttonPhone;
    this.buttonTelegram = buttonTelegram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu_chat, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and bind runs on the same root either way, so the
      // returned binding is the same whether or not the view was added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.button_call_center;
      // findChildViewById infers its type from this assignment. A view with this id that is not a
      // MaterialButton therefore throws ClassCastException here instead of taking the missing-view
      // path.
      MaterialButton buttonCallCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonCallCenter == null) {
        break missingId;
      }

      id = R.id.button_email;
      MaterialButton buttonEmail = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmail == null) {
        break missingId;
      }

      id = R.id.button_phone;
      MaterialButton buttonPhone = ViewBindings.findChildViewById(rootView, id);
      if (buttonPhone == null) {
        break missingId;
      }

      id = R.id.button_telegram;
      MaterialButton buttonTelegram = ViewBindings.findChildViewById(rootView, id);
      if (buttonTelegram == null) {
        break missingId;
      }

      return new FragmentMenuChatBinding((ConstraintLayout) rootView, buttonCallCenter, buttonEmail,
          buttonPhone, buttonTelegram);
    }
    // id still holds the last value assigned before the break. For example, if button_phone is
    // absent, call center and email pass, the message names button_phone, and button_telegram is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
