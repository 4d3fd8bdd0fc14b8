/*
 * Wraps the recycler_money_transfer_list layout. inflate builds the tree and passes its root to
 * bind, which looks up ten required children in a fixed order: eight text views and two linear
 * layouts. They are kept in final fields beside the LinearLayout root. Callers fill the text views
 * through these fields instead of searching the tree by ID each time.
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

import fido.mkb_mobile.R;

public final class RecyclerMoneyTransferListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout linearAmount;

  @NonNull
  public final LinearLayout linearReason;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textCardNumber;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textFio;

  @NonNull
  public final TextView textReason;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textType;

  private RecyclerMoneyTransferListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endDate, @NonNull LinearLayout linearAmount,
      @NonNull LinearLayout linearReason, @NonNull TextView textAmount,
      @NonNull TextView textCardNumber, @NonNull TextView textCountry, @NonNull TextView textFio,
      @NonNull TextView textReason, @NonNull TextView textStatus, @NonNull TextView textType) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.linearAmount = linearAmount;
    this.linearReason = linearReason;
    this.textAmount = textAmount;
    this.textCardNumber = textCardNumber;
    this.textCountry = textCountry;
    this.textFio = textFio;
    this.textReason = textReason;
    this.textStatus = textStatus;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMoneyTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMoneyTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.recycler_money_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMoneyTransferListBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported.
    int id;
    // Lookups run in the order below, and the first miss breaks out with id still holding that ID.
    // For example, if end_date through textCardNumber are found but textCountry is not, the
    // message names textCountry and the four lookups after it, textFio to textType, never run.
    missingId: {
      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.linearAmount;
      LinearLayout linearAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearAmount == null) {
        break missingId;
      }

      id = R.id.linearReason;
      LinearLayout linearReason = ViewBindings.findChildViewById(rootView, id);
      if (linearReason == null) {
        break missingId;
      }

      id = R.id.textAmount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.textCardNumber;
      TextView textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }

      id = R.id.textCountry;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.textFio;
      TextView textFio = ViewBindings.findChildViewById(rootView, id);
      if (textFio == null) {
        break missingId;
      }

      id = R.id.textReason;
      TextView textReason = ViewBindings.findChildViewById(rootView, id);
      if (textReason == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new RecyclerMoneyTransferListBinding((LinearLayout) rootView, endDate, linearAmount,
          linearReason, textAmount, textCardNumber, textCountry, textFio, textReason, textStatus,
          textType);
    }
    // The numeric ID is turned into its resource name so the message names the missing view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
