/*
 * Gives callers typed access to the timer text of the special-offer notification layout. inflate
 * adds the layout's views straight into a caller-supplied parent and then binds that parent, so
 * the parent becomes the root. bind checks that four child views exist and keeps only the timer
 * text view.
 */
package com.cyridex.feature_special_offer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class ViewSpecialOfferNotificationLayoutBinding implements ViewBinding {
    public final View rootView;

    public final MaterialTextView timerTextView;

    public ViewSpecialOfferNotificationLayoutBinding(View rootView, MaterialTextView timerTextView) {
        this.rootView = rootView;
        this.timerTextView = timerTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
    
    /**
     * parent must be non-null. inflate with a root attaches the new views to that root, and the
     * parent, not a new child view, is then bound and searched.
     */
    public static ViewSpecialOfferNotificationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_special_offer_notification_layout, parent);
        return bind(parent);
    }

    public static ViewSpecialOfferNotificationLayoutBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still set to the view being sought,
        // which skips the return. For example, a missing subtitle view leaves id =
        // R.id.subtitleTextView, and that id is turned into its resource name for the exception
        // message.
        missingId: {
            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }
            id = R.id.subtitleTextView;
            MaterialTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }
            id = R.id.timerTextView;
            MaterialTextView timerTextView = ViewBindings.findChildViewById(rootView, id);
            if (timerTextView == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new ViewSpecialOfferNotificationLayoutBinding(rootView, timerTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
