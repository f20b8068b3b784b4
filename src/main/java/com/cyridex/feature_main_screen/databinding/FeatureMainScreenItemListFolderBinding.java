/*
 * Binds the list folder item layout and keeps only its ConstraintLayout root. bind checks five
 * children in order: divider, folder name text, folder view, image count text and selection
 * ImageView. It also hands the folder view to the nested
 * FeatureMainScreenLayoutFolderViewBinding.bind. The first absent id is reported in a
 * NullPointerException. Either inflate method runs the inflated view through the same checks.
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

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenItemListFolderBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the root alone; callers get children from getRoot().
   */
  public FeatureMainScreenItemListFolderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainScreenItemListFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainScreenItemListFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attachment happens afterwards if
    // requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.feature_main_screen_item_list_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainScreenItemListFolderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is checked first, so a layout missing several children reports the divider
      // whenever it is among them.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.folderNameTextView;
      TextView folderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (folderNameTextView == null) {
        break missingId;
      }

      id = R.id.folderView;
      View folderView = ViewBindings.findChildViewById(rootView, id);
      if (folderView == null) {
        break missingId;
      }
      // The nested binding's return value is not kept. An exception from it propagates
      // immediately, so imageCountTextView and selectionView are not checked in that case.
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

      // The final cast requires a ConstraintLayout root, otherwise it throws ClassCastException.
      return new FeatureMainScreenItemListFolderBinding((ConstraintLayout) rootView);
    }
    // id holds the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
