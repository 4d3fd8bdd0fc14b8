/*
 * Gives typed access to seven views of the fragment_profile layout, whose root is a
 * NestedScrollView. inflate creates the tree, attaches it only when asked, and then calls bind;
 * bind can also wrap a tree that already exists. Lookups run in a fixed order and the constructor
 * runs only after all seven succeed, so no public field is ever null. If an ID is not found, the
 * first such ID is reported in a NullPointerException.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.custom_view.MKBTextViewBold;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView operations;

  @NonNull
  public final LinearLayoutCompat profileLay;

  /**
   * The field uses a class from the circleimageview library. A view with this ID but another class
   * makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final CircleImageView profileLogo;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final MKBTextViewBold title;

  @NonNull
  public final AppCompatImageView verifiedLogo;

  @NonNull
  public final TextView verifiedText;

  /**
   * The constructor is private, so every instance comes from bind after all its views have been
   * found.
   */
  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView operations, @NonNull LinearLayoutCompat profileLay,
      @NonNull CircleImageView profileLogo, @NonNull TextView profileName,
      @NonNull MKBTextViewBold title, @NonNull AppCompatImageView verifiedLogo,
      @NonNull TextView verifiedText) {
    this.rootView = rootView;
    this.operations = operations;
    this.profileLay = profileLay;
    this.profileLogo = profileLogo;
    this.profileName = profileName;
    this.title = title;
    this.verifiedLogo = verifiedLogo;
    this.verifiedText = verifiedText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout's root itself, which is the view bind expects.
    // With true it would return parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id left at the ID that failed. The
    // code below uses it for the error message.
    missingId: {
      id = R.id.operations;
      RecyclerView operations = ViewBindings.findChildViewById(rootView, id);
      if (operations == null) {
        break missingId;
      }

      id = R.id.profile_lay;
      LinearLayoutCompat profileLay = ViewBindings.findChildViewById(rootView, id);
      if (profileLay == null) {
        break missingId;
      }

      id = R.id.profile_logo;
      CircleImageView profileLogo = ViewBindings.findChildViewById(rootView, id);
      if (profileLogo == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.title;
      MKBTextViewBold title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verified_logo;
      AppCompatImageView verifiedLogo = ViewBindings.findChildViewById(rootView, id);
      if (verifiedLogo == null) {
        break missingId;
      }

      id = R.id.verified_text;
      TextView verifiedText = ViewBindings.findChildViewById(rootView, id);
      if (verifiedText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a NestedScrollView, otherwise a
      // ClassCastException is thrown here.
      return new FragmentProfileBinding((NestedScrollView) rootView, operations, profileLay,
          profileLogo, profileName, title, verifiedLogo, verifiedText);
    }
    // Example: if operations through profile_name are found but title is not, id is R.id.title and
    // the exception names it. verified_logo and verified_text are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
