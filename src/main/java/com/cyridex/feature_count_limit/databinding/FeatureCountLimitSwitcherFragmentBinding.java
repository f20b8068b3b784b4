/*
 * View binding that finds the switch inside a layout that is already inflated and keeps it with
 * the root. It has no inflate method, so callers bind a view they inflated themselves.
 */
package com.cyridex.feature_count_limit.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding for the count switcher: the switch that shows used/free counts inside a FrameLayout root.
 */
public final class FeatureCountLimitSwitcherFragmentBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final SwitchMaterial switcherSwitch;

    public FeatureCountLimitSwitcherFragmentBinding(FrameLayout rootView, SwitchMaterial switcherSwitch) {
        this.rootView = rootView;
        this.switcherSwitch = switcherSwitch;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static FeatureCountLimitSwitcherFragmentBinding bind(View rootView) {
        // The search covers the views below the root, not the root itself.
        SwitchMaterial switcherSwitch = ViewBindings.findChildViewById(rootView, R.id.switcherSwitch);
        if (switcherSwitch == null) {
            // A missing switch fails at once, and the message names the id's resource, so a layout
            // mismatch shows up at bind time.
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(R.id.switcherSwitch)));
        }
        // The root must be a FrameLayout, or this cast throws.
        return new FeatureCountLimitSwitcherFragmentBinding((FrameLayout) rootView, switcherSwitch);
    }
}
