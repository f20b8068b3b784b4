/*
 * Wraps the survey dialog layout so callers reach its later, skip and survey buttons through typed
 * fields instead of repeated id lookups. The inflate overloads build the layout and hand its root
 * to bind. bind checks six ids in alphabetical order and throws at the first one it cannot find,
 * naming it. Otherwise it builds the binding from the three buttons it kept, so a binding from
 * bind has no null field.
 */
package com.cyridex.feature_survey_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

// ViewBinding for feature_survey_dialog_fragment.xml
public final class FeatureSurveyDialogFragmentBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, cast to ConstraintLayout, so a layout whose root is
     * of another class fails with ClassCastException.
     */
    public final ConstraintLayout root;
    public final MaterialButton laterButton;
    public final ImageButton skipButton;
    public final MaterialButton surveyButton;

    public FeatureSurveyDialogFragmentBinding(ConstraintLayout root, MaterialButton laterButton, ImageButton skipButton, MaterialButton surveyButton) {
        this.root = root;
        this.laterButton = laterButton;
        this.skipButton = skipButton;
        this.surveyButton = surveyButton;

    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static FeatureSurveyDialogFragmentBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so a failed check still names the missing view;
        // e.g. with skipButton absent, description and laterButton pass, the chain stops at
        // skipButton, and the message ends in :id/skipButton.
        int id;
        // description, surveyImageView and title are only checked for presence
        id = R.id.description;
        if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
            id = R.id.laterButton;
            // A null result passes the cast, but a found view of another class throws
            // ClassCastException here rather than the missing-view error.
            MaterialButton laterButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (laterButton != null) {
                id = R.id.skipButton;
                ImageButton skipButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (skipButton != null) {
                    id = R.id.surveyButton;
                    MaterialButton surveyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (surveyButton != null) {
                        id = R.id.surveyImageView;
                        if ((ImageView) ViewBindings.findChildViewById(rootView, id) != null) {
                            id = R.id.title;
                            if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                return new FeatureSurveyDialogFragmentBinding((ConstraintLayout) rootView, laterButton, skipButton, surveyButton);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FeatureSurveyDialogFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeatureSurveyDialogFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach is passed as false so bind receives the layout's own root rather than parent,
        // while a non-null parent still supplies layout params; when attachToRoot is true the root
        // is added afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.feature_survey_dialog_fragment, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
