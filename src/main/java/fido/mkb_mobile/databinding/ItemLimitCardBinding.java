/*
 * Binds the item_limit_card layout, a CardView root with ten required children: a
 * constraint-layout container, two images, a relative layout and six text views. inflate builds
 * the view tree and passes its root to bind. bind looks up each child by id in a fixed order and
 * passes all of them to the private constructor. If any lookup finds nothing, bind stops there and
 * throws a NullPointerException naming that id, so a binding exists only when the whole set was
 * found. The fields are final references, and the class holds no other state.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class ItemLimitCardBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; it is the view given to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Found by the id father beneath the root, so here it is a child container and not the root
   * view.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final ImageView imageCardType;

  @NonNull
  public final ImageView imageMoreOptions;

  @NonNull
  public final TextView main;

  @NonNull
  public final RelativeLayout relativeLayoutCardBlocked;

  @NonNull
  public final MKBTextViewBold textBalance;

  @NonNull
  public final MKBTextViewMedium textCardExpireDate;

  @NonNull
  public final MKBTextViewBold textCardName;

  @NonNull
  public final MKBTextViewMedium textCardNumber;

  @NonNull
  public final TextView textError;

  /**
   * Private, so every instance comes from bind, which has already ensured that none of the ten
   * children is null.
   */
  private ItemLimitCardBinding(@NonNull CardView rootView, @NonNull ConstraintLayout father,
      @NonNull ImageView imageCardType, @NonNull ImageView imageMoreOptions, @NonNull TextView main,
      @NonNull RelativeLayout relativeLayoutCardBlocked, @NonNull MKBTextViewBold textBalance,
      @NonNull MKBTextViewMedium textCardExpireDate, @NonNull MKBTextViewBold textCardName,
      @NonNull MKBTextViewMedium textCardNumber, @NonNull TextView textError) {
    this.rootView = rootView;
    this.father = father;
    this.imageCardType = imageCardType;
    this.imageMoreOptions = imageMoreOptions;
    this.main = main;
    this.relativeLayoutCardBlocked = relativeLayoutCardBlocked;
    this.textBalance = textBalance;
    this.textCardExpireDate = textCardExpireDate;
    this.textCardName = textCardName;
    this.textCardNumber = textCardNumber;
    this.textError = textError;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLimitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLimitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params, and attachment is done by hand below; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_limit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so a layout missing an id throws even after its root has been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemLimitCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out leaves id pointing at the
    // missing view for the message built after the block.
    missingId: {
      id = R.id.father;
      // findChildViewById looks only beneath rootView, so the root's own id would not match here.
      ConstraintLayout father = ViewBindings.findChildViewById(rootView, id);
      if (father == null) {
        break missingId;
      }

      id = R.id.imageCardType;
      ImageView imageCardType = ViewBindings.findChildViewById(rootView, id);
      if (imageCardType == null) {
        break missingId;
      }

      id = R.id.imageMoreOptions;
      ImageView imageMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (imageMoreOptions == null) {
        break missingId;
      }

      id = R.id.main;
      TextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.relativeLayoutCardBlocked;
      RelativeLayout relativeLayoutCardBlocked = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCardBlocked == null) {
        break missingId;
      }

      id = R.id.textBalance;
      MKBTextViewBold textBalance = ViewBindings.findChildViewById(rootView, id);
      if (textBalance == null) {
        break missingId;
      }

      id = R.id.textCardExpireDate;
      MKBTextViewMedium textCardExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (textCardExpireDate == null) {
        break missingId;
      }

      id = R.id.textCardName;
      MKBTextViewBold textCardName = ViewBindings.findChildViewById(rootView, id);
      if (textCardName == null) {
        break missingId;
      }

      id = R.id.textCardNumber;
      MKBTextViewMedium textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }

      id = R.id.textError;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      // The cast assumes a CardView root; any other root type throws ClassCastException after all
      // ten lookups succeed.
      return new ItemLimitCardBinding((CardView) rootView, father, imageCardType, imageMoreOptions,
          main, relativeLayoutCardBlocked, textBalance, textCardExpireDate, textCardName,
          textCardNumber, textError);
    }
    // Example: if the layout lacks textCardName, the seven earlier lookups pass, id holds
    // R.id.textCardName, and the message reports that resource name; textCardNumber and textError
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
