/*
 * Gives typed access to the remove-selected-box dialog layout: a title, a cancel button and a
 * positive button under a ConstraintLayout root. bind checks five child IDs in order and stores
 * three of them. If any is absent, it reports the first missing ID through a NullPointerException.
 * The inflate overloads inflate the layout unattached, add it to the parent only on request, and
 * then delegate to bind.
 */
package com.cyridex.feature_object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class FeatureObjectDetectionDialogRemoveSelectedBoxBinding implements ViewBinding {
  public final MaterialButton cancelButton;

  public final MaterialButton positiveButton;

  public final TextView titleTextView;

  public final ConstraintLayout rootView;

  /**
   * The title comes first in this parameter list, before the root, unlike the field order, so
   * direct callers must match this order.
   */
  public FeatureObjectDetectionDialogRemoveSelectedBoxBinding(TextView titleTextView,
                                                               ConstraintLayout rootView, MaterialButton cancelButton,
                                                               MaterialButton positiveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.positiveButton = positiveButton;
    this.titleTextView = titleTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FeatureObjectDetectionDialogRemoveSelectedBoxBinding bind(View view) {
    int id;
    // Each failed check breaks out of the labeled block explicitly, leaving id set to the ID whose
    // lookup just returned null for the message below.
    missingId: {
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(view, id);
      if (cancelButton != null) {
        // descriptionTextView and starImageView are required but not kept, so a layout lacking
        // either fails to bind even though no field exposes them.
        id = R.id.descriptionTextView;
        TextView descriptionTextView = ViewBindings.findChildViewById(view, id);
        if (descriptionTextView != null) {
          id = R.id.positiveButton;
          MaterialButton positiveButton = ViewBindings.findChildViewById(view, id);
          if (positiveButton != null) {
            id = R.id.starImageView;
            ImageView starImageView = ViewBindings.findChildViewById(view, id);
            if (starImageView != null) {
              id = R.id.titleTextView;
              TextView titleTextView = ViewBindings.findChildViewById(view, id);
              if (titleTextView != null) {
                // Arguments follow the constructor's order: the title, then the root cast to
                // ConstraintLayout, then the two buttons.
                return new FeatureObjectDetectionDialogRemoveSelectedBoxBinding(titleTextView,
                    (ConstraintLayout) view, cancelButton, positiveButton);
              }
              break missingId;
            }
            break missingId;
          }
          break missingId;
        }
        break missingId;
      }
      break missingId;
    }
    // Reached only after a break, so id is always one of the five checked IDs here.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FeatureObjectDetectionDialogRemoveSelectedBoxBinding inflate(
      LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  public static FeatureObjectDetectionDialogRemoveSelectedBoxBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; addView afterward attaches
    // it when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.feature_object_detection_dialog_remove_selected_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
