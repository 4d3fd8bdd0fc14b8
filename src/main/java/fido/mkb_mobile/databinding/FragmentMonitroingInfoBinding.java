/*
 * Wraps the views of the fragment_monitroing_info layout so callers reach each one through a typed
 * final field instead of repeated id lookups. Callers get an instance from inflate, which builds
 * the view tree and hands its root to bind, or from bind directly on a tree inflated elsewhere.
 * bind looks up each required child in a fixed order and wraps the included app bar in its own
 * binding. Only then does it call the private constructor, so every field of a built instance
 * refers to a view found in that tree. A missing child aborts binding with a NullPointerException
 * naming that child's resource id.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBGreenNormalButton;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class FragmentMonitroingInfoBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; the father field holds this same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MKBTextViewMedium amount;

  @NonNull
  public final LinearLayoutCompat amountLayout;

  /**
   * Binding for the included app bar, built from the view with id appBar rather than holding that
   * view itself.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MKBTextViewMedium cardNumber;

  @NonNull
  public final LinearLayoutCompat cardNumberLayout;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final MKBTextViewMedium date;

  /**
   * Not looked up by id: bind fills it with the root view cast to LinearLayoutCompat, so it is the
   * same instance as rootView.
   */
  @NonNull
  public final LinearLayoutCompat father;

  @NonNull
  public final LinearLayoutCompat l3;

  @NonNull
  public final MKBTextViewMedium location;

  @NonNull
  public final LinearLayoutCompat locationText;

  @NonNull
  public final MKBTextViewMedium name;

  @NonNull
  public final MKBGreenNormalButton qrCode;

  @NonNull
  public final MKBTextViewMedium terminal;

  @NonNull
  public final LinearLayoutCompat terminalText;

  @NonNull
  public final MKBTextViewMedium transactionId;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentMonitroingInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MKBTextViewMedium amount, @NonNull LinearLayoutCompat amountLayout,
      @NonNull AppBarBinding appBar, @NonNull MKBTextViewMedium cardNumber,
      @NonNull LinearLayoutCompat cardNumberLayout, @NonNull RecyclerView content,
      @NonNull MKBTextViewMedium date, @NonNull LinearLayoutCompat father,
      @NonNull LinearLayoutCompat l3, @NonNull MKBTextViewMedium location,
      @NonNull LinearLayoutCompat locationText, @NonNull MKBTextViewMedium name,
      @NonNull MKBGreenNormalButton qrCode, @NonNull MKBTextViewMedium terminal,
      @NonNull LinearLayoutCompat terminalText, @NonNull MKBTextViewMedium transactionId) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLayout = amountLayout;
    this.appBar = appBar;
    this.cardNumber = cardNumber;
    this.cardNumberLayout = cardNumberLayout;
    this.content = content;
    this.date = date;
    this.father = father;
    this.l3 = l3;
    this.location = location;
    this.locationText = locationText;
    this.name = name;
    this.qrCode = qrCode;
    this.terminal = terminal;
    this.terminalText = terminalText;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static FragmentMonitroingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMonitroingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind receives the layout's own
    // root rather than the parent that attaching would return; attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_monitroing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already-inflated tree; rootView must be a LinearLayoutCompat, or the cast that fills
   * father throws ClassCastException.
   */
  @NonNull
  public static FragmentMonitroingInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the first child not
    // found; for example, if amount exists but amount_layout does not, the block exits at the
    // second check and the message names amount_layout, with later ids never looked up.
    missingId: {
      id = R.id.amount;
      MKBTextViewMedium amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayoutCompat amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      id = R.id.appBar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Runs only after the null check on appBar, so the nested bind always gets a real view;
      // anything it throws propagates unchanged and is not reported through id.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.card_number;
      MKBTextViewMedium cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.card_number_layout;
      LinearLayoutCompat cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLayout == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      MKBTextViewMedium date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      LinearLayoutCompat father = (LinearLayoutCompat) rootView;

      id = R.id.l3;
      LinearLayoutCompat l3 = ViewBindings.findChildViewById(rootView, id);
      if (l3 == null) {
        break missingId;
      }

      id = R.id.location;
      MKBTextViewMedium location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_text;
      LinearLayoutCompat locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.name;
      MKBTextViewMedium name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.qr_code;
      MKBGreenNormalButton qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.terminal;
      MKBTextViewMedium terminal = ViewBindings.findChildViewById(rootView, id);
      if (terminal == null) {
        break missingId;
      }

      id = R.id.terminal_text;
      LinearLayoutCompat terminalText = ViewBindings.findChildViewById(rootView, id);
      if (terminalText == null) {
        break missingId;
      }

      id = R.id.transaction_id;
      MKBTextViewMedium transactionId = ViewBindings.findChildViewById(rootView, id);
      if (transactionId == null) {
        break missingId;
      }

      // Reached only when all fifteen id lookups succeeded, so no argument here is null.
      return new FragmentMonitroingInfoBinding((LinearLayoutCompat) rootView, amount, amountLayout,
          binding_appBar, cardNumber, cardNumberLayout, content, date, father, l3, location,
          locationText, name, qrCode, terminal, terminalText, transactionId);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
