/*
 * Binds the grid batch item layout, whose ConstraintLayout root is the only view the returned
 * object keeps. bind still requires four children under that root: a name text, a
 * ShapeableImageView, a page-count text and a selection ImageView. It throws a
 * NullPointerException naming the first one it cannot find. Both inflate methods feed their
 * freshly inflated view into bind.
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

public final class FeatureMainScreenItemGridBatchBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds only the root; callers reach the children through getRoot() themselves.
   */
  public FeatureMainScreenItemGridBatchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainScreenItemGridBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainScreenItemGridBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the view is added only by the explicit addView below,
    // and only when the caller asks for it.
    View root = inflater.inflate(R.layout.feature_main_screen_item_grid_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainScreenItemGridBatchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.batchNameTextView;
      TextView batchNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (batchNameTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The child has to be a ShapeableImageView. A view of another type under this id fails with
      // ClassCastException at this assignment instead of being reported as missing.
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

      // The root cast runs only after all four children are found, so a wrong root type surfaces
      // as ClassCastException at this point.
      return new FeatureMainScreenItemGridBatchBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is a layout lacking an id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
