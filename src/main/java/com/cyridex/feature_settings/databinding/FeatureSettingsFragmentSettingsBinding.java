/*
 * Binds the settings screen layout, whose root is a CoordinatorLayout, to one final field per
 * child view: a toolbar, a data collection switch with its divider, eight buttons and a version
 * text. inflate creates the tree from the layout resource and passes it to bind. bind looks up all
 * twelve children by id and passes them, with the root, to the constructor. If any child is
 * missing, bind throws instead of returning a partial binding, so every field is non-null once
 * bind succeeds.
 */
package com.cyridex.feature_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureSettingsFragmentSettingsBinding implements ViewBinding {
   /**
    * This is the cast root passed to bind, and getRoot returns it unchanged.
    */
   @NonNull
   public final CoordinatorLayout rootView;
   @NonNull
   public final MaterialButton contactUsButton;
   @NonNull
   public final MaterialButton countWithUsButton;
   @NonNull
   public final SwitchMaterial dataCollectionSwitch;
   @NonNull
   public final MaterialButton faqCeButton;
   @NonNull
   public final MaterialButton faqYoloButton;
   @NonNull
   public final MaterialButton privacyPolicyButton;
   @NonNull
   public final MaterialButton rateAppButton;
   @NonNull
   public final MaterialButton shareAppButton;
   @NonNull
   public final MaterialDivider switchDivider;
   @NonNull
   public final MaterialButton termsOfUseButton;
   @NonNull
   public final MaterialToolbar toolbar;
   @NonNull
   public final TextView versionTextView;

   /**
    * Only stores references, with no lookups or null checks. Callers using it directly must supply
    * the views themselves; bind is the path that guarantees they exist.
    */
   public FeatureSettingsFragmentSettingsBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton contactUsButton,
      @NonNull MaterialButton countWithUsButton,
      @NonNull SwitchMaterial dataCollectionSwitch,
      @NonNull MaterialButton faqCeButton,
      @NonNull MaterialButton faqYoloButton,
      @NonNull MaterialButton privacyPolicyButton,
      @NonNull MaterialButton rateAppButton,
      @NonNull MaterialButton shareAppButton,
      @NonNull MaterialDivider switchDivider,
      @NonNull MaterialButton termsOfUseButton,
      @NonNull MaterialToolbar toolbar,
      @NonNull TextView versionTextView
   ) {
      this.rootView = rootView;
      this.contactUsButton = contactUsButton;
      this.countWithUsButton = countWithUsButton;
      this.dataCollectionSwitch = dataCollectionSwitch;
      this.faqCeButton = faqCeButton;
      this.faqYoloButton = faqYoloButton;
      this.privacyPolicyButton = privacyPolicyButton;
      this.rateAppButton = rateAppButton;
      this.shareAppButton = shareAppButton;
      this.switchDivider = switchDivider;
      this.termsOfUseButton = termsOfUseButton;
      this.toolbar = toolbar;
      this.versionTextView = versionTextView;
   }

   @Override
   @NonNull
   public final View getRoot() {
      return this.rootView;
   }

   @NonNull
   public static FeatureSettingsFragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as inflating with a null parent and no attachment, so the returned root carries no
      // layout params from a container.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FeatureSettingsFragmentSettingsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
   ) {
      // attachToParent is never forwarded to the inflater; the view is attached with addView after
      // inflation, which requires a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.feature_settings_fragment_settings, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static FeatureSettingsFragmentSettingsBinding bind(@NonNull View rootView) {
      // Each lookup assigns id before searching, so when a result is null, id still names that
      // view and the final throw reports it. Lookups run in declared field order and stop at the
      // first absent view.
      int id = R.id.contactUsButton;
      // findChildViewById returns a generic type, so a view with the right id but the wrong class
      // fails with a ClassCastException at this assignment rather than yielding null.
      MaterialButton contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton != null) {
         id = R.id.countWithUsButton;
         MaterialButton countWithUsButton = ViewBindings.findChildViewById(rootView, id);
         if (countWithUsButton != null) {
            id = R.id.dataCollectionSwitch;
            SwitchMaterial dataCollectionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (dataCollectionSwitch != null) {
               id = R.id.faqCeButton;
               MaterialButton faqCeButton = ViewBindings.findChildViewById(rootView, id);
               if (faqCeButton != null) {
                  id = R.id.faqYoloButton;
                  MaterialButton faqYoloButton = ViewBindings.findChildViewById(rootView, id);
                  if (faqYoloButton != null) {
                     id = R.id.privacyPolicyButton;
                     MaterialButton privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
                     if (privacyPolicyButton != null) {
                        id = R.id.rateAppButton;
                        MaterialButton rateAppButton = ViewBindings.findChildViewById(rootView, id);
                        if (rateAppButton != null) {
                           id = R.id.shareAppButton;
                           MaterialButton shareAppButton = ViewBindings.findChildViewById(rootView, id);
                           if (shareAppButton != null) {
                              id = R.id.switchDivider;
                              MaterialDivider switchDivider = ViewBindings.findChildViewById(rootView, id);
                              if (switchDivider != null) {
                                 id = R.id.termsOfUseButton;
                                 MaterialButton termsOfUseButton = ViewBindings.findChildViewById(rootView, id);
                                 if (termsOfUseButton != null) {
                                    // The toolbar and version text are the last two checks. A
                                    // layout missing both reports only the toolbar, since the
                                    // search stops there.
                                    id = R.id.toolbar;
                                    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                       id = R.id.versionTextView;
                                       TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
                                       if (versionTextView != null) {
                                          // Casting the root to CoordinatorLayout requires the
                                          // layout's top element to be that type; otherwise a
                                          // ClassCastException is thrown after all twelve children
                                          // were found.
                                          return new FeatureSettingsFragmentSettingsBinding(
                                             (CoordinatorLayout)rootView,
                                             contactUsButton,
                                             countWithUsButton,
                                             dataCollectionSwitch,
                                             faqCeButton,
                                             faqYoloButton,
                                             privacyPolicyButton,
                                             rateAppButton,
                                             shareAppButton,
                                             switchDivider,
                                             termsOfUseButton,
                                             toolbar,
                                             versionTextView
                                          );
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only if a lookup failed. getResourceName turns the id into its full resource name
      // for the message, and the failure surfaces as a NullPointerException.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
