/*
 * Holds direct references to the icon image and title text of a tutorial item layout whose root
 * must be a ConstraintLayout. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up each child by ID and builds the binding only when both views are found. If
 * one is missing, it throws a NullPointerException naming the first ID it could not find.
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

public final class FeatureTutorialCeItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView iconImageView;
    public final MaterialTextView titleTextView;

    public FeatureTutorialCeItemBinding(ConstraintLayout rootView, ImageView iconImageView, MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FeatureTutorialCeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached and added to the parent by hand only when attachToParent
     * is true, so parent must be non-null in that case. The one-argument overload passes null and
     * false.
     */
    public static FeatureTutorialCeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feature_tutorial_ce_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureTutorialCeItemBinding bind(View rootView) {
        int iconImageView = R.id.iconImageView;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, iconImageView);
        if (icon != null) {
            int textTitle = R.id.titleTextView;
            MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, textTitle);
            if (title != null) {
                // The cast throws ClassCastException if the inflated root is not a
                // ConstraintLayout.
                return new FeatureTutorialCeItemBinding((ConstraintLayout) rootView, icon, title);
            }
            // The first ID variable is reused to carry the ID that failed, so when the icon is
            // found but the title is not, the message below names R.id.titleTextView.
            iconImageView = textTitle;
        }
        String strResourceName = rootView.getResources().getResourceName(iconImageView);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }
}
