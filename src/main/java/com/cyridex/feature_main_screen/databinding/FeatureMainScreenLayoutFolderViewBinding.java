/*
 * Binds the folder-view layout, whose root is a GridLayout; no child views are bound, so the
 * binding holds only the root. inflate creates the view tree and bind wraps it.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;

import com.countthis.count.things.counting.template.counter.R;

import androidx.viewbinding.ViewBinding;

public final class FeatureMainScreenLayoutFolderViewBinding implements ViewBinding {

    @NonNull
    public final GridLayout rootView;

    public FeatureMainScreenLayoutFolderViewBinding(@NonNull GridLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainScreenLayoutFolderViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainScreenLayoutFolderViewBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feature_main_screen_layout_folder_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainScreenLayoutFolderViewBinding bind(@NonNull View rootView) {
        // Checked explicitly because there is no child lookup whose failure would report a missing
        // view; a null root fails here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a GridLayout or the cast throws.
        return new FeatureMainScreenLayoutFolderViewBinding((GridLayout) rootView);
    }
}
