/*
 * Binds the current-image screen: a CoordinatorLayout root holding a toolbar, a position text, a
 * ShapeableImageView and a bottom bar bound through FeatureMainScreenLayoutCurrentImageBarBinding.
 * Both inflate overloads hand the inflated root to bind. bind checks the bar first and binds it,
 * then checks the image view, text and toolbar, throwing for the first view that is absent.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenFragmentCurrentImageBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Holds the bar's binding rather than its view. Its contents are reached through this nested
   * binding.
   */
  public final FeatureMainScreenLayoutCurrentImageBarBinding bottomBar;

  /**
   * Typed as ShapeableImageView, so a plain ImageView under this id makes bind throw
   * ClassCastException.
   */
  public final ShapeableImageView currentBatchView;

  public final TextView positionTextView;

  public final MaterialToolbar toolbar;

  public FeatureMainScreenFragmentCurrentImageBinding(CoordinatorLayout rootView,
      FeatureMainScreenLayoutCurrentImageBarBinding bottomBar,
      ShapeableImageView currentBatchView, TextView positionTextView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.currentBatchView = currentBatchView;
    this.positionTextView = positionTextView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FeatureMainScreenFragmentCurrentImageBinding inflate(
      LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, since no container exists to
    // build params from.
    return inflate(inflater, null, false);
  }

  public static FeatureMainScreenFragmentCurrentImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The explicit addView below attaches only on request, and
    // it requires a non-null parent.
    View root = inflater.inflate(R.layout.feature_main_screen_fragment_current_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeatureMainScreenFragmentCurrentImageBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Once a lookup breaks out, id keeps the failed lookup's value for the message built after the
    // block.
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // This call runs before the later lookups, so any exception it raises surfaces before the
      // image view, text or toolbar are checked.
      FeatureMainScreenLayoutCurrentImageBarBinding bottomBar_binding = FeatureMainScreenLayoutCurrentImageBarBinding.bind(bottomBar);

      id = R.id.currentBatchView;
      ShapeableImageView currentBatchView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (currentBatchView == null) {
        break missingId;
      }

      id = R.id.positionTextView;
      TextView positionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's top element is not a CoordinatorLayout.
      return new FeatureMainScreenFragmentCurrentImageBinding((CoordinatorLayout) rootView,
          bottomBar_binding, currentBatchView, positionTextView, toolbar);
    }
    // For example, if only currentBatchView is absent, the message ends in id/currentBatchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
