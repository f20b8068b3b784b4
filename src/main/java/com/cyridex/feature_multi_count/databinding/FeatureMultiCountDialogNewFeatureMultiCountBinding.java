/*
 * Wraps the views of the multi-count feature dialog layout so callers can reach its close icon and
 * got-it button directly. Either inflate method builds the layout and passes its root to bind,
 * which checks that every required child exists before it builds the holder. getRoot then returns
 * that same root for display.
 */
package com.cyridex.feature_multi_count.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import views.ViewLookup;

import binding.RootViewProvider;

public final class FeatureMultiCountDialogNewFeatureMultiCountBinding implements RootViewProvider {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final MaterialButton gotItButton;

    /**
     * Stores the views as given without checking them; going through bind is what guarantees each
     * one is non-null.
     */
    public FeatureMultiCountDialogNewFeatureMultiCountBinding(ConstraintLayout rootView, ImageView closeImageView, MaterialButton gotItButton) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.gotItButton = gotItButton;
    }

    @NonNull
    public static FeatureMultiCountDialogNewFeatureMultiCountBinding bind(@NonNull View rootView) {
        // i holds the id being looked up at each step, so when a check fails the exception below
        // names the first missing view.
        int i = R.id.closeImageView;
        ImageView imageView = (ImageView) ViewLookup.findChildViewById(rootView, R.id.closeImageView);
        if (imageView != null) {
            // The description, image and title views must exist but are not kept, since no field
            // of this holder exposes them.
            i = R.id.descriptionTextView;
            if ((TextView) ViewLookup.findChildViewById(rootView, R.id.descriptionTextView) != null) {
                i = R.id.gotItButton;
                MaterialButton materialButton = (MaterialButton) ViewLookup.findChildViewById(rootView, R.id.gotItButton);
                if (materialButton != null) {
                    i = R.id.multiCountImageView;
                    if ((ImageView) ViewLookup.findChildViewById(rootView, R.id.multiCountImageView) != null) {
                        i = R.id.titleTextView;
                        if ((TextView) ViewLookup.findChildViewById(rootView, R.id.titleTextView) != null) {
                            // The cast assumes the layout's top view is a ConstraintLayout; any
                            // other root type fails here with a ClassCastException.
                            return new FeatureMultiCountDialogNewFeatureMultiCountBinding((ConstraintLayout) rootView, imageView, materialButton);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FeatureMultiCountDialogNewFeatureMultiCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // binding.RootViewProvider
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FeatureMultiCountDialogNewFeatureMultiCountBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent and leaves attaching to the step below; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.feature_multi_count_dialog_new_feature_multi_count, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
