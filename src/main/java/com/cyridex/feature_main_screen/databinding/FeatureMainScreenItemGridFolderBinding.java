/*
 * Binds the grid folder item layout and keeps only its ConstraintLayout root. bind checks four
 * children in order: folder name text, folder view, image count text and selection ImageView.
 * After the folder view is found, it is also passed to the nested
 * FeatureMainScreenLayoutFolderViewBinding.bind. The first absent id produces a
 * NullPointerException naming it, and inflated views from either inflate method go through the
 * same checks.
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

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenItemGridFolderBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the root only; no children are kept as fields.
   */
  public FeatureMainScreenItemGridFolderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainScreenItemGridFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainScreenItemGridFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is decided by the flag below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.feature_main_screen_item_grid_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainScreenItemGridFolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.folderNameTextView;
      TextView folderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (folderNameTextView == null) {
        break missingId;
      }

      id = R.id.folderView;
      // folderView is typed as a plain View, so any view class under this id passes this check.
      View folderView = ViewBindings.findChildViewById(rootView, id);
      if (folderView == null) {
        break missingId;
      }
      // The nested binding's result is not kept. Any exception it throws propagates out of this
      // bind before imageCountTextView and selectionView are checked.
      FeatureMainScreenLayoutFolderViewBinding.bind(folderView);

      id = R.id.imageCountTextView;
      TextView imageCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (imageCountTextView == null) {
        break missingId;
      }

      id = R.id.selectionView;
      ImageView selectionView = ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last step and fails with ClassCastException if the
      // root is another type.
      return new FeatureMainScreenItemGridFolderBinding((ConstraintLayout) rootView);
    }
    // The name comes from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
