/*
 * Wraps the batch-image card layout and exposes its root card and three of its children as final
 * fields. Callers either inflate the layout with one of the two inflate methods or pass an
 * existing view to bind, and both paths end in bind. bind checks that six child ids are present
 * and builds the object only when all of them are found. A missing child stops the search at the
 * first absent id and raises a NullPointerException that names it, so a returned binding always
 * holds non-null views.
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
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenItemBatchImageBinding implements ViewBinding {

  /**
   * Root of the inflated layout; bind casts the view it receives to MaterialCardView, so a layout
   * whose root is another type fails with ClassCastException.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView objectCountTextView;

  @NonNull
  public final ImageView resultImageView;

  @NonNull
  public final TextView totalCountTextView;

  /**
   * Stores the views as given and does no lookup itself, so callers who bypass bind must supply
   * children that belong to this root.
   */
  public FeatureMainScreenItemBatchImageBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView objectCountTextView, @NonNull ImageView resultImageView,
      @NonNull TextView totalCountTextView) {
    this.rootView = rootView;
    this.objectCountTextView = objectCountTextView;
    this.resultImageView = resultImageView;
    this.totalCountTextView = totalCountTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainScreenItemBatchImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is inflated detached, with no parent to build its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainScreenItemBatchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root, and
    // attachment is left to the check below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.feature_main_screen_item_batch_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainScreenItemBatchImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The lookup has to find a ConstraintLayout child with that id.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that after a break it holds the id that failed. If
      // objectsTextView were absent, the first two lookups would pass, id would equal
      // R.id.objectsTextView, and the message would name that id.
      id = R.id.objectCountTextView;
      TextView objectCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (objectCountTextView == null) {
        break missingId;
      }

      id = R.id.objectsTextView;
      // objectsTextView and totalTextView must exist for bind to succeed, even though the binding
      // keeps only three children.
      TextView objectsTextView = ViewBindings.findChildViewById(rootView, id);
      if (objectsTextView == null) {
        break missingId;
      }

      id = R.id.resultImageView;
      ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
      if (resultImageView == null) {
        break missingId;
      }

      id = R.id.totalCountTextView;
      TextView totalCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalCountTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      return new FeatureMainScreenItemBatchImageBinding((MaterialCardView) rootView,
          objectCountTextView, resultImageView, totalCountTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
