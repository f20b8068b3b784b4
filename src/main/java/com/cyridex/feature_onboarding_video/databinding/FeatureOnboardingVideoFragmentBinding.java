/*
 * Binds the onboarding video layout to typed references. inflate builds the view tree from the
 * layout resource, bind looks up each required child by id, and the constructor stores the results
 * in final public fields. Callers then reach the player, pager, tab strip, button and disclaimer
 * text through these fields, and getRoot returns the bound ConstraintLayout. A layout missing any
 * required child fails inside bind, not later when a field is used.
 */
package com.cyridex.feature_onboarding_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureOnboardingVideoFragmentBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView disclaimerTextView;
   @NonNull
   public final MaterialButton nextButton;
   @NonNull
   public final StyledPlayerView playerView;
   @NonNull
   public final TabLayout tabLayout;
   @NonNull
   public final ViewPager2 videoViewPager;

   public FeatureOnboardingVideoFragmentBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView disclaimerTextView,
      @NonNull MaterialButton nextButton,
      @NonNull StyledPlayerView playerView,
      @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 videoViewPager
   ) {
      this.rootView = rootView;
      this.disclaimerTextView = disclaimerTextView;
      this.nextButton = nextButton;
      this.playerView = playerView;
      this.tabLayout = tabLayout;
      this.videoViewPager = videoViewPager;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FeatureOnboardingVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FeatureOnboardingVideoFragmentBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // The parent is passed only so its layout params apply. Attaching is left to the addView
      // below instead of the inflater, so parent must be non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.feature_onboarding_video_fragment, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FeatureOnboardingVideoFragmentBinding bind(@NonNull View rootView) {
      // id always holds the last id looked up, so when a lookup returns null the exception below
      // names exactly that missing view.
      int id = R.id.disclaimerTextView;
      TextView disclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTextView != null) {
         // The guideline must be present, but it is not kept in a field.
         id = R.id.guideline;
         Guideline guideline = ViewBindings.findChildViewById(rootView, id);
         if (guideline != null) {
            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton != null) {
               id = R.id.playerView;
               StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
               if (playerView != null) {
                  id = R.id.tabLayout;
                  TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                  if (tabLayout != null) {
                     id = R.id.videoViewPager;
                     ViewPager2 videoViewPager = ViewBindings.findChildViewById(rootView, id);
                     if (videoViewPager != null) {
                        // The root is cast to ConstraintLayout, so rootView must be that type or a
                        // ClassCastException is raised.
                        return new FeatureOnboardingVideoFragmentBinding((ConstraintLayout)rootView, disclaimerTextView, nextButton, playerView, tabLayout, videoViewPager);
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup fails. The message uses the resource name of the id held at
      // that moment.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
