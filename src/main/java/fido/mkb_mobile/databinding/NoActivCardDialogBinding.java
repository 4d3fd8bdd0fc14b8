/*
 * Wraps the no_activ_card_dialog layout. inflate builds the view tree from that layout and hands
 * its root to bind, which finds four required children by ID and keeps them in final fields beside
 * the ConstraintLayout root. Callers reach the two buttons, the animation view and the text
 * through the public fields, and take the whole tree from getRoot.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;

public final class NoActivCardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MKBGreenNormalButton activ;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final MKBGreenNormalButton noActiv;

  @NonNull
  public final TextView tv;

  private NoActivCardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MKBGreenNormalButton activ, @NonNull LottieAnimationView lottieView,
      @NonNull MKBGreenNormalButton noActiv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.activ = activ;
    this.lottieView = lottieView;
    this.noActiv = noActiv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoActivCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoActivCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens in the next step, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.no_activ_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoActivCardDialogBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if activ and lottie_view exist but no_activ does not, id is R.id.no_activ and tv is
    // never searched.
    missingId: {
      id = R.id.activ;
      MKBGreenNormalButton activ = ViewBindings.findChildViewById(rootView, id);
      if (activ == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.no_activ;
      MKBGreenNormalButton noActiv = ViewBindings.findChildViewById(rootView, id);
      if (noActiv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new NoActivCardDialogBinding((ConstraintLayout) rootView, activ, lottieView, noActiv,
          tv);
    }
    // The numeric ID is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
