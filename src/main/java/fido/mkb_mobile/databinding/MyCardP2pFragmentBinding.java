/*
 * Binds a screen layout holding an included app bar, a card number input field, two ImageCarousel
 * views (carouselFrom and carouselTo), an AmountEditText and a transfer button. inflate creates
 * the view tree from my_card_p2p_fragment and passes its root to bind. bind resolves the children
 * in a fixed order, and turns the app bar into its own AppBar2Binding as soon as it is found, so
 * that field holds a binding rather than a bare view. Any absent child stops bind with a
 * NullPointerException naming its id.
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
import com.google.android.material.textfield.TextInputLayout;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.AmountEditText;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

public final class MyCardP2pFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included app bar, built from the view found under R.id.app_bar.
   */
  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final TextInputLayout cardNumberLayout;

  @NonNull
  public final ImageCarousel carouselFrom;

  @NonNull
  public final ImageCarousel carouselTo;

  @NonNull
  public final AmountEditText etAmount;

  @NonNull
  public final MaterialButton transferButton;

  private MyCardP2pFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBar2Binding appBar, @NonNull TextInputLayout cardNumberLayout,
      @NonNull ImageCarousel carouselFrom, @NonNull ImageCarousel carouselTo,
      @NonNull AmountEditText etAmount, @NonNull MaterialButton transferButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardNumberLayout = cardNumberLayout;
    this.carouselFrom = carouselFrom;
    this.carouselTo = carouselTo;
    this.etAmount = etAmount;
    this.transferButton = transferButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCardP2pFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCardP2pFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned and the parent only provides layout
    // params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.my_card_p2p_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCardP2pFragmentBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Looked up as a plain View because it is handed to AppBar2Binding.bind instead of being
      // stored directly.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind surfaces ahead of
      // a missing-id error for any later child.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.card_number_layout;
      TextInputLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.carousel_from;
      ImageCarousel carouselFrom = ViewBindings.findChildViewById(rootView, id);
      if (carouselFrom == null) {
        break missingId;
      }

      id = R.id.carousel_to;
      ImageCarousel carouselTo = ViewBindings.findChildViewById(rootView, id);
      if (carouselTo == null) {
        break missingId;
      }

      id = R.id.et_amount;
      AmountEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      // If every view except transfer_button is found, the app bar binding already built is
      // dropped and the message names transfer_button.
      id = R.id.transfer_button;
      MaterialButton transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      return new MyCardP2pFragmentBinding((ConstraintLayout) rootView, binding_appBar,
          cardNumberLayout, carouselFrom, carouselTo, etAmount, transferButton);
    }
    // Maps the id held at the break back to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
