/*
 * Binds the main-screen layout: a CoordinatorLayout root with a toolbar, a RecyclerView, a
 * no-results text and a plain view called blurView. It also holds three nested bindings, for the
 * app-bar content, the bottom selection bar and the FAB-with-tooltip area. bind checks eight ids
 * in a fixed order and binds each included layout as soon as its view is found. It throws for the
 * first absent view. The divider checked first is required but not kept in the result.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.divider.MaterialDivider;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenFragmentMainScreenBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Nested binding for the included app-bar content, built in bind right after its view is found.
   */
  public final FeatureMainScreenLayoutAppbarContentBinding appbarContent;

  /**
   * Held as a plain View, so bind applies no cast to it and accepts any view class under this id.
   */
  public final View blurView;

  public final FeatureMainScreenLayoutSelectionBarBinding bottomBar;

  public final RecyclerView contentRecyclerView;

  /**
   * Nested binding for the FAB-with-tooltip area. Its button and tooltip views are reached through
   * it.
   */
  public final FeatureMainScreenLayoutFabWithTooltipBinding fabTooltipLayout;

  public final TextView noResultsView;

  public final MaterialToolbar toolbar;

  public FeatureMainScreenFragmentMainScreenBinding(CoordinatorLayout rootView,
      FeatureMainScreenLayoutAppbarContentBinding appbarContent, View blurView,
      FeatureMainScreenLayoutSelectionBarBinding bottomBar,
      RecyclerView contentRecyclerView,
      FeatureMainScreenLayoutFabWithTooltipBinding fabTooltipLayout,
      TextView noResultsView, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbarContent = appbarContent;
    this.blurView = blurView;
    this.bottomBar = bottomBar;
    this.contentRecyclerView = contentRecyclerView;
    this.fabTooltipLayout = fabTooltipLayout;
    this.noResultsView = noResultsView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FeatureMainScreenFragmentMainScreenBinding inflate(
      LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static FeatureMainScreenFragmentMainScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The addView below does so only on request, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.feature_main_screen_fragment_main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeatureMainScreenFragmentMainScreenBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // On a break, id still holds the lookup that failed, and that id is turned into a name after
    // the block.
    missingId: {
      // The divider must exist or bind throws, but it is not passed to the constructor.
      id = R.id.appBarDivider;
      MaterialDivider appBarDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
      if (appBarDivider == null) {
        break missingId;
      }

      id = R.id.appbarContent;
      View appbarContent = ViewBindings.findChildViewById(rootView, id);
      if (appbarContent == null) {
        break missingId;
      }
      // Exceptions from each nested bind propagate at once. A failure here stops bind before
      // blurView and every later id is checked.
      FeatureMainScreenLayoutAppbarContentBinding appbarContent_binding = FeatureMainScreenLayoutAppbarContentBinding.bind(appbarContent);

      id = R.id.blurView;
      View blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Runs only after appbarContent and blurView were found, and before the RecyclerView is
      // looked up.
      FeatureMainScreenLayoutSelectionBarBinding bottomBar_binding = FeatureMainScreenLayoutSelectionBarBinding.bind(bottomBar);

      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.fabTooltipLayout;
      View fabTooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (fabTooltipLayout == null) {
        break missingId;
      }
      // The last nested bind. Only noResultsView and toolbar remain unchecked at this point.
      FeatureMainScreenLayoutFabWithTooltipBinding fabTooltipLayout_binding = FeatureMainScreenLayoutFabWithTooltipBinding.bind(fabTooltipLayout);

      id = R.id.noResultsView;
      TextView noResultsView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noResultsView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The three nested bindings are passed in place of their raw views.
      return new FeatureMainScreenFragmentMainScreenBinding((CoordinatorLayout) rootView,
          appbarContent_binding, blurView, bottomBar_binding, contentRecyclerView,
          fabTooltipLayout_binding, noResultsView, toolbar);
    }
    // For example, if both blurView and toolbar are absent, the message names only blurView, since
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
