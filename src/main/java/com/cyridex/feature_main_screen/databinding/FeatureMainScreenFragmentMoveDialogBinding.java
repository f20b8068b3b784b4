/*
 * Binds the move dialog layout: a LinearLayout root with a RecyclerView and a move button. Both
 * inflate overloads end in bind, which finds the list and then the button and throws naming
 * whichever is absent first. Otherwise bind builds the binding from both views.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenFragmentMoveDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Found under destinationRecyclerView and cast to RecyclerView, so any other view class here
   * throws ClassCastException.
   */
  public final RecyclerView destinationRecyclerView;

  public final MaterialButton moveToButton;

  public FeatureMainScreenFragmentMoveDialogBinding(LinearLayout rootView,
      RecyclerView destinationRecyclerView, MaterialButton moveToButton) {
    this.rootView = rootView;
    this.destinationRecyclerView = destinationRecyclerView;
    this.moveToButton = moveToButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FeatureMainScreenFragmentMoveDialogBinding inflate(
      LayoutInflater inflater) {
    // Inflates without a parent, so the root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static FeatureMainScreenFragmentMoveDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. The addView below does so only when asked, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.feature_main_screen_fragment_move_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeatureMainScreenFragmentMoveDialogBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break keeps id at the lookup that failed. If both views are absent, only
    // destinationRecyclerView is reported.
    missingId: {
      id = R.id.destinationRecyclerView;
      RecyclerView destinationRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (destinationRecyclerView == null) {
        break missingId;
      }

      id = R.id.moveToButton;
      MaterialButton moveToButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (moveToButton == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new FeatureMainScreenFragmentMoveDialogBinding((LinearLayout) rootView,
          destinationRecyclerView, moveToButton);
    }
    // The message carries the full package:type/entry name returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
