/*
 * Binds the card layout feature_main_screen_shareble_batch_image: a MaterialCardView root
 * containing a ConstraintLayout and several text and image views. bind checks six child views in a
 * fixed order but keeps only the result image and the object and total count text views as fields.
 * The content layout and the objectsTextView and totalTextView views must exist but are not
 * exposed. inflate builds the tree from the layout resource and delegates to bind.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenSharebleBatchImageBinding implements ViewBinding {

    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final TextView objectCountTextView;

    @NonNull
    public final ImageView resultImageView;

    @NonNull
    public final TextView totalCountTextView;

    public FeatureMainScreenSharebleBatchImageBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView objectCountTextView, @NonNull ImageView resultImageView,
            @NonNull TextView totalCountTextView) {
        this.rootView = rootView;
        this.objectCountTextView = objectCountTextView;
        this.resultImageView = resultImageView;
        this.totalCountTextView = totalCountTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainScreenSharebleBatchImageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainScreenSharebleBatchImageBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the card root; attaching is left to the addView that
        // follows when attachToParent is true.
        View root = inflater.inflate(
                com.countthis.count.things.counting.template.counter.R.layout.feature_main_screen_shareble_batch_image,
                parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainScreenSharebleBatchImageBinding bind(@NonNull View rootView) {

        int id;
        // The first absent view stops the chain and leaves its ID in id. With content and
        // objectCountTextView present but objectsTextView missing, id is R.id.objectsTextView, and
        // neither resultImageView nor the total views are looked up.
        missingId: {
            // content is looked up by the app's own R like every other ID.
            id = R.id.content;
            // Only presence is checked; this reference is not kept after the test.
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = com.countthis.count.things.counting.template.counter.R.id.objectCountTextView;
                TextView objectCountTextView = ViewBindings.findChildViewById(rootView, id);
                if (objectCountTextView != null) {
                    id = com.countthis.count.things.counting.template.counter.R.id.objectsTextView;
                    // Must be present for the binding to succeed, even though no field keeps it.
                    TextView objectsTextView = ViewBindings.findChildViewById(rootView, id);
                    if (objectsTextView != null) {
                        id = com.countthis.count.things.counting.template.counter.R.id.resultImageView;
                        ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
                        if (resultImageView != null) {
                            id = com.countthis.count.things.counting.template.counter.R.id.totalCountTextView;
                            TextView totalCountTextView = ViewBindings.findChildViewById(rootView, id);
                            if (totalCountTextView != null) {
                                id = com.countthis.count.things.counting.template.counter.R.id.totalTextView;
                                // Last check; like content and objectsTextView, it gates
                                // construction but is not stored.
                                TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
                                if (totalTextView != null) {
                                    // The root must be a MaterialCardView, otherwise this cast
                                    // throws ClassCastException.
                                    return new FeatureMainScreenSharebleBatchImageBinding(
                                            (MaterialCardView) rootView, objectCountTextView,
                                            resultImageView, totalCountTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the failing ID goes into
        // the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
