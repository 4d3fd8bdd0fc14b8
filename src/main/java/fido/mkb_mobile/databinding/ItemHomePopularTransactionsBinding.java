/*
 * Binds the item_home_popular_transactions layout, whose root is a LinearLayoutCompat holding a
 * card, an icon, a name and a short name. inflate builds the layout and passes its root to bind.
 * bind looks up the four children by id in order and exposes the root twice: through getRoot and
 * through the father field. Any absent child stops binding with a NullPointerException naming its
 * id.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewMedium;

public final class ItemHomePopularTransactionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardView;

  /**
   * The same object as rootView; bind takes it from a cast of the root rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat father;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final MKBTextViewMedium shortName;

  private ItemHomePopularTransactionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView cardView, @NonNull LinearLayoutCompat father, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull MKBTextViewMedium shortName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.father = father;
    this.icon = icon;
    this.name = name;
    this.shortName = shortName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePopularTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePopularTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached with parent used only for layout params; attachment happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_popular_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePopularTransactionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // father is the root itself, so it has no lookup and can never be the reported missing id;
      // if the root is not a LinearLayoutCompat, this cast throws ClassCastException before the
      // icon lookup runs.
      LinearLayoutCompat father = (LinearLayoutCompat) rootView;

      // From here on, lookups search beneath the root, so these ids must sit on descendants.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.short_name;
      MKBTextViewMedium shortName = ViewBindings.findChildViewById(rootView, id);
      if (shortName == null) {
        break missingId;
      }

      return new ItemHomePopularTransactionsBinding((LinearLayoutCompat) rootView, cardView, father,
          icon, name, shortName);
    }
    // Example: with card_view, icon and name present but short_name absent, id was last set to
    // R.id.short_name, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
