/*
 * Binds a card that holds title, date and description text plus an ExpandableLayout, finding each
 * child by id once so callers can use fields instead of repeated lookups. inflate builds the view
 * tree, may attach it, and passes its root to bind. bind resolves the children in a fixed order
 * and stops at the first one missing. The root CardView is reachable twice, through getRoot and
 * through the father field.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fido.mkb_mobile.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemSuggestionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final ExpandableLayout expandableLayout;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final CardView father;

  @NonNull
  public final TextView title;

  private ItemSuggestionsBinding(@NonNull CardView rootView, @NonNull TextView date,
      @NonNull TextView description, @NonNull ExpandableLayout expandableLayout,
      @NonNull CardView father, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.expandableLayout = expandableLayout;
    this.father = father;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params for the root even though attachToRoot is false.
    // Adding the view to the parent happens only below, when attachToParent is true.
    View root = inflater.inflate(R.layout.item_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionsBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    // Each failed lookup jumps to the shared error path with id still holding the id that failed.
    // For example, if date is found but description is not, id equals R.id.description at the
    // break, and the message names that entry.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      // Needs no lookup; the root view itself fills this field, and the cast fails if the root is
      // not a CardView.
      CardView father = (CardView) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSuggestionsBinding((CardView) rootView, date, description, expandableLayout,
          father, title);
    }
    // getResourceName turns the int id back into its "package:type/entry" name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
