/*
 * Binds the multi-count limit dialog layout, keeping its positive button and title text view as
 * typed fields. inflate builds the layout and passes its root to bind. bind looks up
 * positiveButton, then titleTextView, and builds the binding only when both are found.
 */
package com.cyridex.feature_take_picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

// ViewBinding for feature_take_picture_dialog_multi_count_max_limit.xml
public final class FeatureTakePictureDialogMultiCountMaxLimitBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton positiveButton;
    public final TextView titleTextView;

    public FeatureTakePictureDialogMultiCountMaxLimitBinding(ConstraintLayout root, MaterialButton positiveButton, TextView titleTextView) {
        this.root = root;
        this.positiveButton = positiveButton;
        this.titleTextView = titleTextView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static FeatureTakePictureDialogMultiCountMaxLimitBinding bind(View rootView) {
        // Stays on the id last looked up, so a missing title reports :id/titleTextView even though
        // positiveButton was found first.
        int id;
        id = R.id.positiveButton;
        MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (positiveButton != null) {
            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView != null) {
                // The root is cast to ConstraintLayout; a root of another class throws
                // ClassCastException instead of the missing-view error.
                return new FeatureTakePictureDialogMultiCountMaxLimitBinding((ConstraintLayout) rootView, positiveButton, titleTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FeatureTakePictureDialogMultiCountMaxLimitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeatureTakePictureDialogMultiCountMaxLimitBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach is false so bind gets the layout's root; when attachToRoot is true the root is
        // added to parent afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.feature_take_picture_dialog_multi_count_max_limit, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
