/*
 * Binds the selection bar: a LinearLayout root with delete, move-to and share MaterialButtons.
 * inflate builds the tree from the layout resource and passes the root to bind, which checks all
 * three buttons in order and only then constructs the binding. getRoot is declared to return
 * LinearLayout, so callers get the typed root without a cast.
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

public final class FeatureMainScreenLayoutSelectionBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final MaterialButton moveToButton;

    @NonNull
    public final MaterialButton shareButton;

    public FeatureMainScreenLayoutSelectionBarBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton deleteButton, @NonNull MaterialButton moveToButton,
            @NonNull MaterialButton shareButton) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.moveToButton = moveToButton;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainScreenLayoutSelectionBarBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainScreenLayoutSelectionBarBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind receives this layout's root; the addView below
        // attaches it when asked.
        View root = inflater.inflate(R.layout.feature_main_screen_layout_selection_bar, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainScreenLayoutSelectionBarBinding bind(@NonNull View rootView) {

        int id;
        // Nested checks run deleteButton, moveToButton, then shareButton, and on exit id holds the
        // ID of the lookup that failed. If only moveToButton is absent, id is R.id.moveToButton,
        // shareButton is skipped, and the exception names moveToButton.
        missingId: {
            id = R.id.deleteButton;
            MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton != null) {
                id = R.id.moveToButton;
                MaterialButton moveToButton = ViewBindings.findChildViewById(rootView, id);
                if (moveToButton != null) {
                    id = R.id.shareButton;
                    MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
                    if (shareButton != null) {
                        // The cast assumes a LinearLayout root.
                        return new FeatureMainScreenLayoutSelectionBarBinding((LinearLayout) rootView,
                                deleteButton, moveToButton, shareButton);
                    }
                }
            }
        }
        // getResourceName turns the integer ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
