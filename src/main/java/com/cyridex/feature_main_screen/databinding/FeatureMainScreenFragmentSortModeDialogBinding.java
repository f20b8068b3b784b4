/*
 * Binds the sort-mode dialog: a LinearLayout root with two buttons. Both inflate overloads end in
 * bind, which looks up the creation-date button and then the name button. bind throws naming the
 * first one absent, and otherwise returns a binding holding both buttons.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenFragmentSortModeDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Found under creationDateButton and cast to MaterialButton, so a plain Button with this id
   * throws ClassCastException.
   */
  public final MaterialButton creationDateButton;

  public final MaterialButton nameButton;

  public FeatureMainScreenFragmentSortModeDialogBinding(LinearLayout rootView,
      MaterialButton creationDateButton, MaterialButton nameButton) {
    this.rootView = rootView;
    this.creationDateButton = creationDateButton;
    this.nameButton = nameButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FeatureMainScreenFragmentSortModeDialogBinding inflate(
      LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static FeatureMainScreenFragmentSortModeDialogBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The addView below does so only on request, with a
    // non-null parent.
    View root = inflater.inflate(R.layout.feature_main_screen_fragment_sort_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeatureMainScreenFragmentSortModeDialogBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break keeps id at the failed lookup. If both buttons are absent, creationDateButton is the
    // one reported.
    missingId: {
      id = R.id.creationDateButton;
      MaterialButton creationDateButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (creationDateButton == null) {
        break missingId;
      }

      id = R.id.nameButton;
      MaterialButton nameButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nameButton == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a LinearLayout.
      return new FeatureMainScreenFragmentSortModeDialogBinding((LinearLayout) rootView,
          creationDateButton, nameButton);
    }
    // getResourceName supplies the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
