/*
 * Exposes the current-batch bar layout, a LinearLayout holding add, delete and share
 * MaterialButtons, as typed final fields. Both inflate methods pass the inflated view to bind,
 * which looks up the three buttons in that order and constructs the binding only when all are
 * present. The first missing id ends the search and is named in a NullPointerException, so a
 * returned binding never holds a null button.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenLayoutCurrentBatchBarBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialButton shareButton;

  /**
   * Stores the three buttons as given, without checking that they share the root.
   */
  public FeatureMainScreenLayoutCurrentBatchBarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addButton, @NonNull MaterialButton deleteButton,
      @NonNull MaterialButton shareButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
  }

  /**
   * Returns the root as a plain View; callers who need the LinearLayout use the rootView field.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainScreenLayoutCurrentBatchBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainScreenLayoutCurrentBatchBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs only the root's layout params, and attachment is done separately below,
    // so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.feature_main_screen_layout_current_batch_bar, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainScreenLayoutCurrentBatchBarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // If only deleteButton were absent, addButton would pass, id would become R.id.deleteButton,
      // the block would break, and the message would name deleteButton.
      id = R.id.addButton;
      // Each button must be a MaterialButton; a view of another type under its id throws
      // ClassCastException at the assignment.
      MaterialButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown after all
      // three buttons were found.
      return new FeatureMainScreenLayoutCurrentBatchBarBinding((LinearLayout) rootView, addButton,
          deleteButton, shareButton);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
