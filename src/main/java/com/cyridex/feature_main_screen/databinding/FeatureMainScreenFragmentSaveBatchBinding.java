/*
 * Binds the save-batch screen: a CoordinatorLayout root with a toolbar, a position text, a
 * ViewPager2 and a bottom bar bound through FeatureMainScreenLayoutSaveBatchBarBinding. Both
 * inflate overloads pass the inflated root to bind. bind checks and binds the bar first, then the
 * pager, text and toolbar, throwing for the first view that is absent.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenFragmentSaveBatchBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Holds the nested bar binding, not the bar view. Its child views are reached through it.
   */
  public final FeatureMainScreenLayoutSaveBatchBarBinding bottomBar;

  public final ViewPager2 imagesViewPager;

  public final TextView positionTextView;

  public final MaterialToolbar toolbar;

  public FeatureMainScreenFragmentSaveBatchBinding(CoordinatorLayout rootView,
      FeatureMainScreenLayoutSaveBatchBarBinding bottomBar,
      ViewPager2 imagesViewPager, TextView positionTextView,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.imagesViewPager = imagesViewPager;
    this.positionTextView = positionTextView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FeatureMainScreenFragmentSaveBatchBinding inflate(
      LayoutInflater inflater) {
    // A null parent means no layout params are built for the root from a container.
    return inflate(inflater, null, false);
  }

  public static FeatureMainScreenFragmentSaveBatchBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The explicit addView attaches only on request and needs a
    // non-null parent when it does.
    View root = inflater.inflate(R.layout.feature_main_screen_fragment_save_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeatureMainScreenFragmentSaveBatchBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // After a break, id still holds the failed lookup, which the code after the block reports.
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves bind here, before the pager, position text and
      // toolbar are looked up.
      FeatureMainScreenLayoutSaveBatchBarBinding bottomBar_binding = FeatureMainScreenLayoutSaveBatchBarBinding.bind(bottomBar);

      id = R.id.imagesViewPager;
      ViewPager2 imagesViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (imagesViewPager == null) {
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

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FeatureMainScreenFragmentSaveBatchBinding((CoordinatorLayout) rootView,
          bottomBar_binding, imagesViewPager, positionTextView, toolbar);
    }
    // For example, with only imagesViewPager absent, the message ends in id/imagesViewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
