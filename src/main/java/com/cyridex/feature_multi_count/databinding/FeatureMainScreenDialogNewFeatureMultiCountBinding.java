/*
 * Gives typed access to the multi-count announcement dialog layout. bind looks up five child views
 * by ID in a fixed order but keeps only the close image and the got-it button, along with the
 * root. If any of the five is absent, it throws a NullPointerException naming the first missing
 * ID. Both inflate overloads inflate the layout unattached, optionally add it to the parent, and
 * then run it through bind, so every inflated instance has passed the same presence checks.
 */
package com.cyridex.feature_multi_count.databinding;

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

public final class FeatureMainScreenDialogNewFeatureMultiCountBinding implements ViewBinding {
  public final ImageView closeImageView;

  public final MaterialButton gotItButton;

  public final ConstraintLayout rootView;

  public FeatureMainScreenDialogNewFeatureMultiCountBinding(ConstraintLayout rootView,
                                                             ImageView closeImageView, MaterialButton gotItButton) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.gotItButton = gotItButton;
  }

  public static FeatureMainScreenDialogNewFeatureMultiCountBinding bind(View view) {
    int id;
    // The labeled block gives every failed lookup one shared error path, and id still holds the
    // last ID tried; for example, if gotItButton is absent, id equals R.id.gotItButton when the
    // block exits.
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(view, (int)id);
      if (closeImageView != null) {
        // descriptionTextView, multiCountImageView and titleTextView must be present for binding
        // to succeed, yet they are not stored, so callers cannot reach them through this object.
        id = R.id.descriptionTextView;
        TextView descriptionTextView = ViewBindings.findChildViewById(view, (int)id);
        if (descriptionTextView != null) {
          id = R.id.gotItButton;
          MaterialButton gotItButton = ViewBindings.findChildViewById(view, (int)id);
          if (gotItButton != null) {
            id = R.id.multiCountImageView;
            ImageView multiCountImageView = ViewBindings.findChildViewById(view, (int)id);
            if (multiCountImageView != null) {
              id = R.id.titleTextView;
              TextView titleTextView = ViewBindings.findChildViewById(view, (int)id);
              if (titleTextView != null) {
                // The root is cast to ConstraintLayout, so binding a root of any other type throws
                // ClassCastException after all lookups pass.
                return new FeatureMainScreenDialogNewFeatureMultiCountBinding((ConstraintLayout) view, closeImageView, gotItButton);
              }
            }
          }
        }
      }
      break missingId;
    }
    // getResourceName turns the numeric ID into its full resource name so the message says which
    // view is missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FeatureMainScreenDialogNewFeatureMultiCountBinding inflate(LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  public static FeatureMainScreenDialogNewFeatureMultiCountBinding inflate(LayoutInflater inflater,
                                                                           ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes parent only a source of layout params, so the call returns the
    // layout's own root; attaching is done separately so bind always receives that root rather
    // than the parent.
    View root = inflater.inflate(R.layout.feature_main_screen_dialog_new_feature_multi_count, parent, false);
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
