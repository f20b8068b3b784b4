/*
 * Binds a layout whose root is itself a DetectionView, so no child lookups are needed. bind casts
 * the given view and stores that same object as both the root and detectionView. The inflate
 * overloads inflate the layout unattached, optionally add it to the parent, and then call bind.
 */
package com.cyridex.feature_object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.cyridex.lib_count_detection_view.DetectionView;
import com.countthis.count.things.counting.template.counter.R;

public final class FeatureObjectDetectionItemDetectionImageBinding implements ViewBinding {
  public final DetectionView rootView;

  public final DetectionView detectionView;

  public FeatureObjectDetectionItemDetectionImageBinding(DetectionView rootView,
      DetectionView detectionView) {
    this.rootView = rootView;
    this.detectionView = detectionView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FeatureObjectDetectionItemDetectionImageBinding bind(View rootView) {
    // The explicit null check gives a NullPointerException named after the argument, since no
    // lookup runs that could fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a DetectionView; both fields then refer to the
    // one cast object.
    DetectionView detectionView = (DetectionView) rootView;
    return new FeatureObjectDetectionItemDetectionImageBinding((DetectionView) rootView,
        detectionView);
  }

  public static FeatureObjectDetectionItemDetectionImageBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FeatureObjectDetectionItemDetectionImageBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout's own DetectionView root, which the cast in bind
    // requires.
    View root = inflater.inflate(R.layout.feature_object_detection_item_detection_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
