/*
 * Binds one multi-count item layout, exposing a shaped image view and a remove icon as typed
 * fields. bind finds imageView and then removeImageView, throwing with the first missing id.
 * inflate supplies bind a newly inflated root.
 */
package com.cyridex.feature_take_picture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

// ViewBinding for feature_take_picture_item_multi_count.xml
public final class FeatureTakePictureItemMultiCountBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Looked up as a Material ShapeableImageView, so a plain ImageView under this id fails the
     * cast in bind.
     */
    public final ShapeableImageView imageView;
    public final ImageView removeImageView;

    public FeatureTakePictureItemMultiCountBinding(ConstraintLayout root, ShapeableImageView imageView, ImageView removeImageView) {
        this.root = root;
        this.imageView = imageView;
        this.removeImageView = removeImageView;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static FeatureTakePictureItemMultiCountBinding bind(View rootView) {
        // With imageView absent the chain stops at once and the message ends in :id/imageView;
        // removeImageView is then not looked up.
        int id;
        id = R.id.imageView;
        ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.removeImageView;
            ImageView removeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (removeImageView != null) {
                return new FeatureTakePictureItemMultiCountBinding((ConstraintLayout) rootView, imageView, removeImageView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FeatureTakePictureItemMultiCountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeatureTakePictureItemMultiCountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Attach is false so bind gets the item's root; a true attachToRoot then adds it to
        // parent, which must be non-null.
        View root = inflater.inflate(R.layout.feature_take_picture_item_multi_count, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }
}
