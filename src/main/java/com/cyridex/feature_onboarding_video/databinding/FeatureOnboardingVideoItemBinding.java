/*
 * Binds the onboarding video item layout, a ConstraintLayout holding a title and a description
 * TextView, to final fields. inflate creates the view tree and bind resolves both children,
 * failing if either is absent.
 */
package com.cyridex.feature_onboarding_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.countthis.count.things.counting.template.counter.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureOnboardingVideoItemBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final TextView descriptionTextView;
   @NonNull
   public final TextView titleTextView;

   public FeatureOnboardingVideoItemBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTextView,
      @NonNull TextView titleTextView
   ) {
      this.rootView = rootView;
      this.descriptionTextView = descriptionTextView;
      this.titleTextView = titleTextView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FeatureOnboardingVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FeatureOnboardingVideoItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // Inflated against parent for its layout params but never attached by the inflater. When
      // attachToParent is true, parent must be non-null.
      View root = inflater.inflate(R.layout.feature_onboarding_video_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FeatureOnboardingVideoItemBinding bind(@NonNull View rootView) {
      // Lookups run description first, then title, and id tracks the current one so the thrown
      // message names whichever is missing first.
      int id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView != null) {
         id = R.id.titleTextView;
         TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
         if (titleTextView != null) {
            // rootView must be a ConstraintLayout, otherwise the cast fails.
            return new FeatureOnboardingVideoItemBinding((ConstraintLayout)rootView, descriptionTextView, titleTextView);
         }
      }

      // For example, a layout lacking only the title reaches this line with id set to
      // R.id.titleTextView.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
