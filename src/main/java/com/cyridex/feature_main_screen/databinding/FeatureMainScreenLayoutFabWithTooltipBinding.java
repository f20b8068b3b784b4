/*
 * Binds a LinearLayout that combines the FAB frame with a tooltip TextView. bind finds the
 * fabFrame child, hands it to FeatureMainScreenLayoutFabBinding.bind, stores that nested binding
 * as a field, and then finds the tooltip. inflate only builds the tree and delegates to bind, and
 * callers reach the button through fabFrame.fab.
 */
package com.cyridex.feature_main_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.countthis.count.things.counting.template.counter.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenLayoutFabWithTooltipBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FeatureMainScreenLayoutFabBinding fabFrame;

    @NonNull
    public final TextView tooltipView;

    public FeatureMainScreenLayoutFabWithTooltipBinding(@NonNull LinearLayout rootView,
            @NonNull FeatureMainScreenLayoutFabBinding fabFrame, @NonNull TextView tooltipView) {
        this.rootView = rootView;
        this.fabFrame = fabFrame;
        this.tooltipView = tooltipView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FeatureMainScreenLayoutFabWithTooltipBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeatureMainScreenLayoutFabWithTooltipBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Left unattached during inflation because bind needs the new root; attaching happens only
        // through the addView below.
        View root = inflater.inflate(R.layout.feature_main_screen_layout_fab_with_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeatureMainScreenLayoutFabWithTooltipBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            // Lookups run fabFrame first, then tooltipView, and the first missing one leaves its
            // ID in id for the error message.
            id = R.id.fabFrame;
            View fabFrame = ViewBindings.findChildViewById(rootView, id);
            if (fabFrame != null) {
                // The nested bind checks the fab inside the frame and throws its own exception
                // naming R.id.fab before tooltipView is looked up, so a layout lacking both the
                // fab and the tooltip reports the fab.
                FeatureMainScreenLayoutFabBinding binding_fabFrame = FeatureMainScreenLayoutFabBinding.bind(fabFrame);
                id = R.id.tooltipView;
                TextView tooltipView = ViewBindings.findChildViewById(rootView, id);
                if (tooltipView != null) {
                    // The cast requires the root to be a LinearLayout.
                    return new FeatureMainScreenLayoutFabWithTooltipBinding((LinearLayout) rootView,
                            binding_fabFrame, tooltipView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
