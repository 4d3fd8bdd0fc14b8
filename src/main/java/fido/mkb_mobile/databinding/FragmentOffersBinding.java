/*
 * Builds a typed view holder for the fragment_offers layout: a LinearLayoutCompat root, an
 * included app bar bound as AppBar2Binding, a button, a LinearLayoutCompat and a RecyclerView.
 * inflate creates the view tree and hands it to bind, which checks each required id and either
 * returns a fully populated binding or throws naming the first missing id.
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

public final class FragmentOffersBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot, with the LinearLayoutCompat type that bind
   * casts the root to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppBar2Binding appBar;

  @NonNull
  public final MKBGreenNormalButton createNew;

  @NonNull
  public final LinearLayoutCompat emptySuggestion;

  @NonNull
  public final RecyclerView offers;

  private FragmentOffersBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppBar2Binding appBar, @NonNull MKBGreenNormalButton createNew,
      @NonNull LinearLayoutCompat emptySuggestion, @NonNull RecyclerView offers) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.createNew = createNew;
    this.emptySuggestion = emptySuggestion;
    this.offers = offers;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, not the parent, which is what
    // bind needs to receive; the parent only shapes the layout params here.
    View root = inflater.inflate(R.layout.fragment_offers, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order app_bar, create_new, empty_suggestion, offers and stop at the first
   * id not found; a found view of the wrong class fails its typed assignment with
   * ClassCastException.
   */
  @NonNull
  public static FragmentOffersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The break statements jump past the return, so the code after this block runs only when a
    // required view is absent, with id still set to that view's id.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Binding the included layout separately exposes its own views as fields of appBar.
      AppBar2Binding binding_appBar = AppBar2Binding.bind(appBar);

      id = R.id.create_new;
      MKBGreenNormalButton createNew = ViewBindings.findChildViewById(rootView, id);
      if (createNew == null) {
        break missingId;
      }

      id = R.id.empty_suggestion;
      LinearLayoutCompat emptySuggestion = ViewBindings.findChildViewById(rootView, id);
      if (emptySuggestion == null) {
        break missingId;
      }

      id = R.id.offers;
      RecyclerView offers = ViewBindings.findChildViewById(rootView, id);
      if (offers == null) {
        break missingId;
      }

      return new FragmentOffersBinding((LinearLayoutCompat) rootView, binding_appBar, createNew,
          emptySuggestion, offers);
    }
    // For example, with empty_suggestion absent the message reads Missing required view with ID:
    // followed by the package name and :id/empty_suggestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
