/*
 * Binds the grid image item layout and keeps only the ConstraintLayout root. bind insists on four
 * children under that root: image name text, ShapeableImageView, page-count text and selection
 * ImageView. It throws a NullPointerException naming the first one missing. Both inflate methods
 * funnel the inflated view through bind, so a returned object means all four were present.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenItemGridImageBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Keeps the root alone; children must be fetched from getRoot() by the caller.
   */
  public FeatureMainScreenItemGridImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainScreenItemGridImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainScreenItemGridImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent-specific layout params,
    // and addView below then attaches it only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.feature_main_screen_item_grid_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainScreenItemGridImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The order of the checks fixes which id is reported. A layout lacking both
      // imageNameTextView and selectionView reports imageNameTextView.
      id = R.id.imageNameTextView;
      TextView imageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageNameTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pagesCountTextView;
      TextView pagesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (pagesCountTextView == null) {
        break missingId;
      }

      id = R.id.selectionView;
      ImageView selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout root has a
      // different type.
      return new FeatureMainScreenItemGridImageBinding((ConstraintLayout) rootView);
    }
    // getResources is taken from rootView, so the name resolves against that view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
