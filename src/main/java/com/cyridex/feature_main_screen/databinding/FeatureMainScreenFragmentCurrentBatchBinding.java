/*
 * Binds the current-batch screen: a CoordinatorLayout root with a toolbar, a position text, a
 * ViewPager2 and a bottom bar. The bottom bar is bound on its own through
 * FeatureMainScreenLayoutCurrentBatchBarBinding. bind checks the bar first and binds its contents
 * at once, then checks the pager, text and toolbar in turn, throwing for the first one absent.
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

public final class FeatureMainScreenFragmentCurrentBatchBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Nested binding for the included bar. The bar's own children are reached through it rather than
   * through fields of this class.
   */
  public final FeatureMainScreenLayoutCurrentBatchBarBinding bottomBar;

  public final ViewPager2 imagesViewPager;

  public final TextView positionTextView;

  public final MaterialToolbar toolbar;

  public FeatureMainScreenFragmentCurrentBatchBinding(CoordinatorLayout rootView,
      FeatureMainScreenLayoutCurrentBatchBarBinding bottomBar,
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

  public static FeatureMainScreenFragmentCurrentBatchBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FeatureMainScreenFragmentCurrentBatchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent, and the
    // manual addView decides attachment. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.feature_main_screen_fragment_current_batch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeatureMainScreenFragmentCurrentBatchBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // Breaking out keeps id at the failed lookup, and the code after the block turns that id into
    // the exception message.
    missingId: {
      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here, before the pager, position text
      // and toolbar are looked up.
      FeatureMainScreenLayoutCurrentBatchBarBinding bottomBar_binding = FeatureMainScreenLayoutCurrentBatchBarBinding.bind(bottomBar);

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

      // The cast throws ClassCastException unless the root is a CoordinatorLayout.
      return new FeatureMainScreenFragmentCurrentBatchBinding((CoordinatorLayout) rootView,
          bottomBar_binding, imagesViewPager, positionTextView, toolbar);
    }
    // getResourceName gives the package:type/entry form of the missing id, for example ending in
    // id/toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
