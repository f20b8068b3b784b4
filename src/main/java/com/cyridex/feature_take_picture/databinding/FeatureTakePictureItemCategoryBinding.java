/*
 * Binds one category item layout, exposing its two icons and its label as typed fields. bind looks
 * up icon, iconSelected and labelTextView in that order and throws naming the first one missing.
 * inflate builds the layout and passes its root to bind.
 */
package com.cyridex.feature_take_picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

// ViewBinding for feature_take_picture_item_category.xml
public final class FeatureTakePictureItemCategoryBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * icon and iconSelected share the ImageView type, so swapping them in a constructor call
     * compiles but binds each field to the other view.
     */
    public final ImageView icon;
    public final ImageView iconSelected;
    public final MaterialTextView labelTextView;

    public FeatureTakePictureItemCategoryBinding(ConstraintLayout root, ImageView icon, ImageView iconSelected, MaterialTextView labelTextView) {
        this.root = root;
        this.icon = icon;
        this.iconSelected = iconSelected;
        this.labelTextView = labelTextView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static FeatureTakePictureItemCategoryBinding bind(View rootView) {
        int id;
        id = R.id.icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            // The fully qualified R here is the same class as the imported R, so these ids and the
            // layout id come from the same resource table as R.id.icon.
            id = com.countthis.count.things.counting.template.counter.R.id.iconSelected;
            ImageView iconSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconSelected != null) {
                id = com.countthis.count.things.counting.template.counter.R.id.labelTextView;
                MaterialTextView labelTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
                if (labelTextView != null) {
                    // The root is cast to ConstraintLayout; a root of another class throws
                    // ClassCastException.
                    return new FeatureTakePictureItemCategoryBinding((ConstraintLayout) rootView, icon, iconSelected, labelTextView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FeatureTakePictureItemCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeatureTakePictureItemCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach is false so bind gets the item's own root; when attachToRoot is true, parent must
        // be non-null for the addView that follows.
        View root = inflater.inflate(com.countthis.count.things.counting.template.counter.R.layout.feature_take_picture_item_category, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
