/*
 * Binds the debug info layout, whose views are inflated straight into a required parent. bind only
 * confirms that a debugTextView exists somewhere under the given view and keeps that view itself
 * as the root. There is no unattached inflate overload, so these views always end up inside the
 * parent.
 */
package com.cyridex.feature_object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.countthis.count.things.counting.template.counter.R;

import androidx.viewbinding.ViewBindings;

public final class ViewDetectionDebugInfoViewBinding implements ViewBinding {
  public final View rootView;

  public ViewDetectionDebugInfoViewBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ViewDetectionDebugInfoViewBinding bind(View rootView) {
    // debugTextView is checked so binding fails early if it is absent, but it is not stored, so
    // callers must look it up themselves.
    TextView debugTextView = ViewBindings.findChildViewById(rootView, R.id.debugTextView);
    if (debugTextView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.debugTextView)));
    }
    return new ViewDetectionDebugInfoViewBinding((View) rootView);
  }

  public static ViewDetectionDebugInfoViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater adds the inflated views to parent,
    // so bind searches parent's subtree, and the parent itself becomes rootView.
    inflater.inflate(R.layout.view_detection_debug_info_view, parent);
    return bind(parent);
  }
}
