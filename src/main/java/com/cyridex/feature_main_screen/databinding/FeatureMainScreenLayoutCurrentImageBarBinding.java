/*
 * Binds the current-image bar layout: a LinearLayout root holding a delete and a share
 * MaterialButton. Both inflate overloads turn the layout resource into a view tree and pass its
 * root to bind. bind resolves and checks the two buttons and constructs a binding only after both
 * are found, so a binding obtained through bind or inflate has non-null buttons.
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

public final class FeatureMainScreenLayoutCurrentImageBarBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final MaterialButton shareButton;

    public FeatureMainScreenLayoutCurrentImageBarBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton deleteButton, @NonNull MaterialButton shareButton) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainScreenLayoutCurrentImageBarBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainScreenLayoutCurrentImageBarBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; attaching is left to the explicit addView, so
        // the inflated root itself, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.feature_main_screen_layout_current_image_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainScreenLayoutCurrentImageBarBinding bind(@NonNull View rootView) {

        int id;
        // A failed lookup falls out of this block with id still holding that view's ID: if
        // deleteButton is found but shareButton is not, id is R.id.shareButton and the exception
        // names it.
        missingId: {
            id = R.id.deleteButton;
            MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton != null) {
                id = R.id.shareButton;
                MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
                if (shareButton != null) {
                    // The cast assumes the layout's root is a LinearLayout; any other root type
                    // throws ClassCastException.
                    return new FeatureMainScreenLayoutCurrentImageBarBinding((LinearLayout) rootView,
                            deleteButton, shareButton);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
