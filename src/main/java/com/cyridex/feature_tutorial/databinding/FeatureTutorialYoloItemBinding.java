/*
 * Gives typed access to the icon and title views of the tutorial item layout inflated from
 * feature_tutorial_yolo_item, over a ConstraintLayout root. bind requires both children to be
 * present. It returns the binding when they are, and otherwise throws a NullPointerException
 * carrying the resource name of the missing ID.
 */
package com.cyridex.feature_tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureTutorialYoloItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView iconImageView;
    public final MaterialTextView titleTextView;

    public FeatureTutorialYoloItemBinding(ConstraintLayout rootView, ImageView iconImageView, MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FeatureTutorialYoloItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent only after inflation and only when attachToParent is true, so
     * passing true with a null parent fails.
     */
    public static FeatureTutorialYoloItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feature_tutorial_yolo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureTutorialYoloItemBinding bind(View rootView) {
        int iconImageView = R.id.iconImageView;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, iconImageView);
        if (icon != null) {
            int textTitle = R.id.titleTextView;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, textTitle);
            if (title != null) {
                return new FeatureTutorialYoloItemBinding((ConstraintLayout) rootView, icon, title);
            }
            // When the title lookup fails, its ID replaces the icon ID in the shared variable, so
            // the error message names the title rather than the icon.
            iconImageView = textTitle;
        }
        String strResourceName = rootView.getResources().getResourceName(iconImageView);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }
}
