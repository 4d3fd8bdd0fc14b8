/*
 * Binds the fragment_edit_card layout to final, typed view references. inflate builds the view
 * tree and hands it to bind. bind looks up each required child in a fixed order and either returns
 * a fully populated binding or throws, naming the first id it could not find. The constructor is
 * private, so instances come only from these static factories, and every field is non-null once an
 * instance exists.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zhpan.indicator.IndicatorView;

import fido.mkb_mobile.R;

public final class FragmentEditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final TextInputEditText etCardName;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final TextInputLayout tiCardName;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentEditCardBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull MaterialButton doneButton, @NonNull TextInputEditText etCardName,
      @NonNull IndicatorView indicator, @NonNull TextInputLayout tiCardName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.doneButton = doneButton;
    this.etCardName = etCardName;
    this.indicator = indicator;
    this.tiCardName = tiCardName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the caller gets a detached root and must add it
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root instead of the
    // parent, which bind needs. The parent here only lends layout params. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_edit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditCardBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is wrapped by AppBarBinding.bind before the remaining lookups, so a
      // failure inside it surfaces ahead of the checks for done_button and the later ids.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.et_card_name;
      TextInputEditText etCardName = ViewBindings.findChildViewById(rootView, id);
      if (etCardName == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ti_card_name;
      TextInputLayout tiCardName = ViewBindings.findChildViewById(rootView, id);
      if (tiCardName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This point is reached only when all six lookups succeed. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentEditCardBinding((ConstraintLayout) rootView, binding_appBar, doneButton,
          etCardName, indicator, tiCardName, viewPager);
    }
    // Example: with app_bar and done_button found and et_card_name absent, id holds
    // R.id.et_card_name, and getResourceName gives its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
