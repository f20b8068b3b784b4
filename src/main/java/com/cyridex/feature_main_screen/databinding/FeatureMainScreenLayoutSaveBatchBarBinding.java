/*
 * Binds the save-batch bar: a LinearLayout root with a save and a share MaterialButton. inflate
 * turns the layout resource into views and passes the root to bind. bind must find both buttons
 * before it creates a binding, so bindings it returns carry both buttons.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenLayoutSaveBatchBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialButton shareButton;

    public FeatureMainScreenLayoutSaveBatchBarBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton saveButton, @NonNull MaterialButton shareButton) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainScreenLayoutSaveBatchBarBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainScreenLayoutSaveBatchBarBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own root, which bind
        // requires; parent only supplies layout params.
        View root = inflater.inflate(R.layout.feature_main_screen_layout_save_batch_bar, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainScreenLayoutSaveBatchBarBinding bind(@NonNull View rootView) {

        int id;
        // Lookups go saveButton, then shareButton; the first one missing keeps its ID in id when
        // control leaves the block. For example, a missing saveButton yields a message naming it,
        // and shareButton is never searched.
        missingId: {
            id = R.id.saveButton;
            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton != null) {
                id = R.id.shareButton;
                MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
                if (shareButton != null) {
                    // Requires a LinearLayout root; any other root type throws ClassCastException
                    // here.
                    return new FeatureMainScreenLayoutSaveBatchBarBinding((LinearLayout) rootView,
                            saveButton, shareButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
