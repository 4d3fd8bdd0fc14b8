/*
 * Wraps the recycler_money_transfer_types layout. inflate builds the tree and passes its root to
 * bind, which looks up three required children in a fixed order and keeps them in final fields
 * beside the LinearLayout root. The fields give typed access to an image view, an
 * MKBTextViewMedium text view and a LinearLayoutCompat child.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class RecyclerMoneyTransferTypesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MKBTextViewMedium textName;

  @NonNull
  public final LinearLayoutCompat westernUnion;

  private RecyclerMoneyTransferTypesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull MKBTextViewMedium textName,
      @NonNull LinearLayoutCompat westernUnion) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textName = textName;
    this.westernUnion = westernUnion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMoneyTransferTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMoneyTransferTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.recycler_money_transfer_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMoneyTransferTypesBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // The first miss breaks out with id still holding that ID. For example, if imageView is found
    // but textName is not, the message names textName and the third lookup never runs.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textName;
      MKBTextViewMedium textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.western_union;
      LinearLayoutCompat westernUnion = ViewBindings.findChildViewById(rootView, id);
      if (westernUnion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else ClassCastException.
      return new RecyclerMoneyTransferTypesBinding((LinearLayout) rootView, imageView, textName,
          westernUnion);
    }
    // The numeric ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
