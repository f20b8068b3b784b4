/*
 * Binds the list batch item layout and keeps only its ConstraintLayout root. bind walks five
 * children in order: batch name text, MaterialDivider, ShapeableImageView, page-count text and
 * selection ImageView. The first absent one ends the walk and is reported in a
 * NullPointerException by its resource name. Both inflate methods end in bind, so a returned
 * binding means all five were present.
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

public final class FeatureMainScreenItemListBatchBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Keeps only the root; children are not cached as fields.
   */
  public FeatureMainScreenItemListBatchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainScreenItemListBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainScreenItemListBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only, and attachment waits for the flag check, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.feature_main_screen_item_list_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainScreenItemListBatchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.batchNameTextView;
      TextView batchNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (batchNameTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider must be a MaterialDivider. Another view type under this id fails with
      // ClassCastException at this assignment rather than the missing-id exception.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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
      // selectionView is the last check, so it is reported only when the four earlier children are
      // all present.
      ImageView selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      // Succeeds only for a ConstraintLayout root; another root type throws ClassCastException
      // here.
      return new FeatureMainScreenItemListBatchBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message text is the fixed prefix followed by the resource name of the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
