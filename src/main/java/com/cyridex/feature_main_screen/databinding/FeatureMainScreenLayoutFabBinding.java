/*
 * Binds the FAB layout, a FrameLayout root around one FloatingActionButton. inflate builds the
 * view tree from the layout resource, and bind resolves the button, throwing if it is absent. The
 * tooltip binding reuses bind on its own fabFrame child.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenLayoutFabBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    public FeatureMainScreenLayoutFabBinding(@NonNull FrameLayout rootView,
            @NonNull FloatingActionButton fab) {
        this.rootView = rootView;
        this.fab = fab;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainScreenLayoutFabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainScreenLayoutFabBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind gets the root itself; attachToParent then decides whether
        // parent.addView runs.
        View root = inflater.inflate(R.layout.feature_main_screen_layout_fab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainScreenLayoutFabBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the block only has to leave id set to R.id.fab, which the
        // exception text below turns into its resource name.
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab != null) {
                // The root must be a FrameLayout or the cast throws, which also applies to the
                // fabFrame view passed in by the tooltip binding.
                return new FeatureMainScreenLayoutFabBinding((FrameLayout) rootView, fab);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
