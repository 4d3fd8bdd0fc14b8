/*
 * Holds typed references to the views of the activity_scan_card layout: a camera PreviewView, a
 * RectOverlay drawn above it, two image views, a back container, a scan button, a card-number text
 * and a line view. Callers get an instance either from inflate, which builds the layout and passes
 * its root to bind, or from bind directly with a root that already exists. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent. The constructor only
 * ever receives views that were all found. The root must be a ConstraintLayout.
 */
package fido.mkb_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fido.mkb_mobile.R;
import fido.mkb_mobile.ui.activity.scan_card.RectOverlay;

public final class ActivityScanCardBinding implements ViewBinding {
  /**
   * Same object that was passed to bind. It is handed back by getRoot and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final PreviewView previewView;

  /**
   * The app's own overlay view type. bind casts whatever view carries rect_overlay to this type.
   */
  @NonNull
  public final RectOverlay rectOverlay;

  @NonNull
  public final MaterialButton scanButton;

  @NonNull
  public final TextView textCardNumber;

  @NonNull
  public final View viewLine;

  private ActivityScanCardBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout back,
      @NonNull ImageView imageLogo, @NonNull ImageView overlay, @NonNull PreviewView previewView,
      @NonNull RectOverlay rectOverlay, @NonNull MaterialButton scanButton,
      @NonNull TextView textCardNumber, @NonNull View viewLine) {
    this.rootView = rootView;
    this.back = back;
    this.imageLogo = imageLogo;
    this.overlay = overlay;
    this.previewView = previewView;
    this.rectOverlay = rectOverlay;
    this.scanButton = scanButton;
    this.textCardNumber = textCardNumber;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment: the caller must add getRoot() to a hierarchy or set
   * it as content itself.
   */
  @NonNull
  public static ActivityScanCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false lets LayoutInflater read the root's
    // layout_ attributes against the parent without adding it yet.
    View root = inflater.inflate(R.layout.activity_scan_card, parent, false);
    // parent must be non-null whenever attachToParent is true, or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCardBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, so no
    // instance is ever built with a null field.
    missingId: {
      id = com.otaliastudios.cameraview.R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.overlay;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rect_overlay;
      RectOverlay rectOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rectOverlay == null) {
        break missingId;
      }

      id = R.id.scan_button;
      MaterialButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.text_card_number;
      TextView textCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCardNumber == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed in is not a ConstraintLayout.
      return new ActivityScanCardBinding((ConstraintLayout) rootView, back, imageLogo, overlay,
          previewView, rectOverlay, scanButton, textCardNumber, viewLine);
    }
    // getResourceName turns the numeric id into a readable "package:id/name" string for the
    // exception message. If the id cannot be resolved, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
