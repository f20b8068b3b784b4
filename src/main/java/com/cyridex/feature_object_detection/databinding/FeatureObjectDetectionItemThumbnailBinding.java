/*
 * Gives typed access to a thumbnail item layout made of a count label, a shapeable image and a
 * remove icon under a ConstraintLayout root. bind finds the three children by ID in that order and
 * stores all of them. A missing child ends binding with a NullPointerException naming its
 * resource. The inflate overloads inflate the layout unattached, attach it only on request, and
 * then delegate to bind.
 */
package com.cyridex.feature_object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class FeatureObjectDetectionItemThumbnailBinding implements ViewBinding {
  public final MaterialTextView countTextView;

  public final ShapeableImageView imageView;

  public final ImageView removeImageView;

  public final ConstraintLayout rootView;

  /**
   * Stores the arguments without checks; only bind ensures they are non-null.
   */
  public FeatureObjectDetectionItemThumbnailBinding(ConstraintLayout rootView,
      MaterialTextView countTextView, ShapeableImageView imageView, ImageView removeImageView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.imageView = imageView;
    this.removeImageView = removeImageView;
  }

  public static FeatureObjectDetectionItemThumbnailBinding bind(View view) {
    int id;
    // If a lookup returns null, control falls out of the nested ifs to the break below, with id
    // set to that lookup's ID; for example, a missing removeImageView leaves id equal to
    // R.id.removeImageView.
    missingId: {
      id = R.id.countTextView;
      MaterialTextView countTextView = ViewBindings.findChildViewById(view, (int)id);
      if (countTextView != null) {
        id = R.id.imageView;
        ShapeableImageView imageView = ViewBindings.findChildViewById(view, (int)id);
        if (imageView != null) {
          id = R.id.removeImageView;
          ImageView removeImageView = ViewBindings.findChildViewById(view, (int)id);
          if (removeImageView != null) {
            // The root is cast to ConstraintLayout, so a root of another type throws
            // ClassCastException after the three lookups pass.
            return new FeatureObjectDetectionItemThumbnailBinding((ConstraintLayout) view, countTextView,
                imageView, removeImageView);
          }
        }
      }
      break missingId;
    }
    // getResourceName converts the numeric ID into its full resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FeatureObjectDetectionItemThumbnailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FeatureObjectDetectionItemThumbnailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root, which bind casts; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.feature_object_detection_item_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
