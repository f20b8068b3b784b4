/*
 * Binds the rate-result dialog layout. bind requires four children (a rating bar, a skip button, a
 * star image and a title text) but stores only the rating bar and skip button alongside the root
 * ConstraintLayout. inflate builds the tree from the layout resource and hands it to bind.
 */
package com.cyridex.feature_rate_result.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeatureRateResultDialogRateResultBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final RatingBar ratingBar;
   @NonNull
   public final MaterialButton skipButton;

   public FeatureRateResultDialogRateResultBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RatingBar ratingBar,
      @NonNull MaterialButton skipButton
   ) {
      this.rootView = rootView;
      this.ratingBar = ratingBar;
      this.skipButton = skipButton;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FeatureRateResultDialogRateResultBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FeatureRateResultDialogRateResultBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // The inflater never attaches the view; attaching is done here with addView, which needs a
      // non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.feature_rate_result_dialog_rate_result, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FeatureRateResultDialogRateResultBinding bind(@NonNull View rootView) {
      int id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar != null) {
         // The skipButton field is filled from the view with id skipMaterialButton, so the field
         // name and the layout id differ.
         id = R.id.skipMaterialButton;
         MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
         if (skipButton != null) {
            // The star image and title text are checked only for presence. Removing either from
            // the layout makes bind throw even though no field uses them.
            id = R.id.starImageView;
            ImageView starImageView = ViewBindings.findChildViewById(rootView, id);
            if (starImageView != null) {
               id = R.id.titleTextView;
               TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
               if (titleTextView != null) {
                  return new FeatureRateResultDialogRateResultBinding((ConstraintLayout)rootView, ratingBar, skipButton);
               }
            }
         }
      }

      // id names the first view found missing, checked in the order rating bar, skip button, star
      // image, title.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
