/*
 * Binds a CoordinatorLayout-rooted layout holding a settings button and a toolbar. bind looks up
 * buttonSettings, then toolbar, and throws naming the first one missing; otherwise it wraps the
 * root and both views. The inflate overloads feed bind a freshly inflated root.
 */
package com.cyridex.feature_take_picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

// ViewBinding for feature_take_picture_fragment_permission_declined.xml
public final class FeatureTakePictureFragmentPermissionDeclinedBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MaterialButton buttonSettings;
    /**
     * Typed as the AppCompat Toolbar, so the layout must use that class rather than the platform
     * android.widget.Toolbar, or the cast in bind fails.
     */
    public final Toolbar toolbar;

    public FeatureTakePictureFragmentPermissionDeclinedBinding(CoordinatorLayout root, MaterialButton buttonSettings, Toolbar toolbar) {
        this.root = root;
        this.buttonSettings = buttonSettings;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static FeatureTakePictureFragmentPermissionDeclinedBinding bind(View rootView) {
        // Left on the failing id: with buttonSettings present and toolbar absent, the message ends
        // in :id/toolbar.
        int id;
        id = R.id.buttonSettings;
        MaterialButton buttonSettings = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonSettings != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                return new FeatureTakePictureFragmentPermissionDeclinedBinding((CoordinatorLayout) rootView, buttonSettings, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FeatureTakePictureFragmentPermissionDeclinedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeatureTakePictureFragmentPermissionDeclinedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach is false so bind sees the layout's own root; a true attachToRoot then adds it to
        // parent, which must be non-null.
        View root = inflater.inflate(R.layout.feature_take_picture_fragment_permission_declined, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
