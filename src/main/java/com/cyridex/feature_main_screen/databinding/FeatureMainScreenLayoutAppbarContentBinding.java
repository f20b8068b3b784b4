/*
 * Exposes the app-bar content layout, a LinearLayout holding four image buttons and an appcompat
 * SearchView, as typed final fields. Inflating goes through bind, which looks up the five children
 * in a fixed order and builds the binding only when all are found. The first missing id raises a
 * NullPointerException that names it, so each field of a returned binding is non-null.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.countthis.count.things.counting.template.counter.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Unlike several item bindings, this one keeps every child it checks, so callers get all five
 * views without further lookups.
 */
public final class FeatureMainScreenLayoutAppbarContentBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton addFolderButton;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ImageButton selectionModeButton;

  @NonNull
  public final ImageButton sortButton;

  @NonNull
  public final ImageButton viewModeButton;

  /**
   * Assigns the views directly; only bind verifies that they come from one root.
   */
  public FeatureMainScreenLayoutAppbarContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton addFolderButton, @NonNull SearchView searchView,
      @NonNull ImageButton selectionModeButton, @NonNull ImageButton sortButton,
      @NonNull ImageButton viewModeButton) {
    this.rootView = rootView;
    this.addFolderButton = addFolderButton;
    this.searchView = searchView;
    this.selectionModeButton = selectionModeButton;
    this.sortButton = sortButton;
    this.viewModeButton = viewModeButton;
  }

  /**
   * The override narrows the return type to LinearLayout, so callers get the typed root without a
   * cast.
   */
  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainScreenLayoutAppbarContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainScreenLayoutAppbarContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only, and attachment follows the flag check below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.feature_main_screen_layout_appbar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainScreenLayoutAppbarContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.addFolderButton;
      ImageButton addFolderButton = ViewBindings.findChildViewById(rootView, id);
      if (addFolderButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      // The child must be the androidx.appcompat SearchView. A platform SearchView under this id
      // would fail with ClassCastException at this assignment, not with the missing-id exception.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selectionModeButton;
      ImageButton selectionModeButton = ViewBindings.findChildViewById(rootView, id);
      if (selectionModeButton == null) {
        break missingId;
      }

      id = R.id.sortButton;
      ImageButton sortButton = ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      // viewModeButton is checked last, so it is reported only when the other four are present.
      id = R.id.viewModeButton;
      ImageButton viewModeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewModeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FeatureMainScreenLayoutAppbarContentBinding((LinearLayout) rootView,
          addFolderButton, searchView, selectionModeButton, sortButton, viewModeButton);
    }
    // id holds whichever lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
