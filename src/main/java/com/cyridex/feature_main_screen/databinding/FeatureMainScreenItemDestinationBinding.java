/*
 * Wraps the destination item layout, a LinearLayout holding a MaterialButton and three line views,
 * as typed final fields. Both inflate methods end in bind, which looks up the four children in a
 * fixed order and constructs the binding only when every one is found. The first absent id ends
 * the search and is reported through a NullPointerException, so every field of a returned binding
 * is non-null.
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

public final class FeatureMainScreenItemDestinationBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View bottomVerticalLine;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final View topVerticalLine;

  /**
   * Takes views that were already found; going through bind is what ties them to the same root.
   */
  public FeatureMainScreenItemDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomVerticalLine, @NonNull MaterialButton button,
      @NonNull View horizontalLine, @NonNull View topVerticalLine) {
    this.rootView = rootView;
    this.bottomVerticalLine = bottomVerticalLine;
    this.button = button;
    this.horizontalLine = horizontalLine;
    this.topVerticalLine = topVerticalLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureMainScreenItemDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot() to a container later
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureMainScreenItemDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here, and attachment happens in the next
    // step, so callers must pass a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.feature_main_screen_item_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureMainScreenItemDestinationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // The lookups run bottomVerticalLine, button, horizontalLine, topVerticalLine. If button and
      // topVerticalLine were both absent, only button would be reported, because the block breaks
      // at the first failure.
      id = R.id.bottomVerticalLine;
      View bottomVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomVerticalLine == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.horizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.topVerticalLine;
      View topVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (topVerticalLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException rather than the missing-id exception.
      return new FeatureMainScreenItemDestinationBinding((LinearLayout) rootView,
          bottomVerticalLine, button, horizontalLine, topVerticalLine);
    }
    // id still holds the value set just before the failing lookup, so the name matches the first
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
