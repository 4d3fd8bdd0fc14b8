/*
 * Holds typed references to an inflated dialog_info_identification tree: the CardView root, the
 * custom green button and the Lottie animation view. inflate creates the tree and passes it to
 * bind. bind looks up the button and then the animation, and throws at the first one missing.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

/**
 * Binding for dialog_info_identification: an animation and the button that opens identification.
 */
public final class DialogInfoIdentificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The lookup result is assigned to this custom button type, so a view with this id of another
   * class fails with ClassCastException in bind.
   */
  @NonNull
  public final MKBGreenNormalButton gotoMainPage;

  @NonNull
  public final LottieAnimationView lottieView;

  private DialogInfoIdentificationBinding(@NonNull CardView rootView,
      @NonNull MKBGreenNormalButton gotoMainPage, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.gotoMainPage = gotoMainPage;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; parent must be non-null
    // when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_info_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoIdentificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // goto_main_page is checked before lottie_view; if both are missing, the message names
      // goto_main_page.
      id = R.id.goto_main_page;
      MKBGreenNormalButton gotoMainPage = ViewBindings.findChildViewById(rootView, id);
      if (gotoMainPage == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new DialogInfoIdentificationBinding((CardView) rootView, gotoMainPage, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
