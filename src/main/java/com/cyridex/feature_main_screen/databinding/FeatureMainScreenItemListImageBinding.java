/*
 * Binds the list image item layout and keeps only its ConstraintLayout root. bind requires five
 * children under the root: a MaterialDivider, image name text, ShapeableImageView, page-count text
 * and selection ImageView. It stops at the first one it cannot find and throws a
 * NullPointerException naming it. Both inflate methods send the inflated view through bind, so a
 * returned object means every child was present.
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
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenItemListImageBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the root; no child references are kept.
   */
  public FeatureMainScreenItemListImageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainScreenItemListImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent providing layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainScreenItemListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root parent-specific layout params, and addView
    // below attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.feature_main_screen_item_list_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainScreenItemListImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // If only the divider and imageView were absent, the divider would be reported, because it
      // is looked up first.
      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageNameTextView;
      TextView imageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageNameTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      // A view of a type other than ShapeableImageView under this id fails with ClassCastException
      // at this assignment.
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

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new FeatureMainScreenItemListImageBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
