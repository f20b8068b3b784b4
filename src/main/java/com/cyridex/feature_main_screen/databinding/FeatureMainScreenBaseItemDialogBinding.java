/*
 * Inflates the item-name dialog layout and exposes its icon, name edit text, enclosing text input
 * layout, title and two buttons as final fields over a ConstraintLayout root. Both inflate
 * overloads end in bind, which looks up the six views in a fixed order and throws for the first
 * one absent. When all six are found, bind passes them to the constructor, so a binding from bind
 * never holds a null view. The fields are set once, which ties each binding to the view tree it
 * was built from.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenBaseItemDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * bind finds this view under the id iconImageView, not an id named after the field.
   */
  public final ImageView iconView;

  public final AppCompatEditText nameEditText;

  public final TextInputLayout nameInputLayout;

  public final MaterialButton negativeButton;

  public final MaterialButton positiveButton;

  public final TextView titleTextView;

  /**
   * Makes no checks of its own. Through bind it is reached only after every view was found, but a
   * direct caller could pass nulls.
   */
  public FeatureMainScreenBaseItemDialogBinding(ConstraintLayout rootView,
      ImageView iconView, AppCompatEditText nameEditText,
      TextInputLayout nameInputLayout, MaterialButton negativeButton,
      MaterialButton positiveButton, TextView titleTextView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.nameEditText = nameEditText;
    this.nameInputLayout = nameInputLayout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleTextView = titleTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FeatureMainScreenBaseItemDialogBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static FeatureMainScreenBaseItemDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself. The optional addView below attaches it,
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.feature_main_screen_base_item_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeatureMainScreenBaseItemDialogBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Each break skips the constructor call with id holding the failed lookup. That value is then
    // turned into a readable name after the block.
    missingId: {
      id = R.id.iconImageView;
      ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      // A view with this id but of a different class throws ClassCastException here instead of the
      // NullPointerException below.
      AppCompatEditText nameEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameInputLayout;
      TextInputLayout nameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameInputLayout == null) {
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

      // The root cast fails with ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new FeatureMainScreenBaseItemDialogBinding((ConstraintLayout) rootView, iconView,
          nameEditText, nameInputLayout, negativeButton, positiveButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without nameInputLayout yields a message ending in id/nameInputLayout.
    // Nothing after the icon and edit text is checked in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
