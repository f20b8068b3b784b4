/*
 * Inflates and checks the delete-dialog layout, then wraps its ConstraintLayout root. Both inflate
 * overloads end in bind, which requires an icon, a message text, two buttons and a title text to
 * exist under the root, and throws naming the first absent one. The binding that results exposes
 * only the root view, so callers reach the children through it.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenBaseDeleteDialogBinding implements ViewBinding {
  /**
   * The only view this binding holds; getRoot returns this same instance.
   */
  public final ConstraintLayout rootView;

  public FeatureMainScreenBaseDeleteDialogBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FeatureMainScreenBaseDeleteDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FeatureMainScreenBaseDeleteDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but attachToRoot false, so the root's layout params are built
    // from the parent without adding it. Adding happens below only on request, and a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.feature_main_screen_base_delete_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeatureMainScreenBaseDeleteDialogBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves the block with id still set to the lookup that failed, so the code after the
    // block can name that view. For example, if the message and title are both absent, the icon
    // passes and only messageTextView is reported.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.negative_button;
      MaterialButton negativeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FeatureMainScreenBaseDeleteDialogBinding((ConstraintLayout) rootView);
    }
    // getResourceName returns the id's full package:type/entry name, which becomes the end of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
