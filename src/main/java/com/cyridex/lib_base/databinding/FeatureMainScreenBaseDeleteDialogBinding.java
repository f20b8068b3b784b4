/*
 * Binds the delete dialog layout to typed fields for its message text, negative and positive
 * buttons and title, over a ConstraintLayout root. bind requires five children, including an icon
 * ImageView that it checks but does not store. If any of them is missing, it throws a
 * NullPointerException naming the first one it could not find. The inflate overloads only inflate
 * and optionally attach before delegating to bind.
 */
package com.cyridex.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureMainScreenBaseDeleteDialogBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView messageTextView;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    public final TextView titleView;

    /**
     * Parameter order differs from field order: message and title come first, then root and the
     * two buttons. The second argument is stored in titleView.
     */
    public FeatureMainScreenBaseDeleteDialogBinding(TextView messageTextView, TextView titleTextView, ConstraintLayout rootView, MaterialButton negativeButton, MaterialButton positiveButton) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleView = titleTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FeatureMainScreenBaseDeleteDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is done by hand after an unattached inflate, so parent is needed only when
     * attachToParent is true.
     */
    public static FeatureMainScreenBaseDeleteDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feature_main_screen_base_delete_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are checked in the order icon, message, negative, positive, title. On a miss, the
     * nearest enclosing ID variable takes the failing ID and passes it outward until it lands in
     * iconImageView. Example: with every view but the positive button present, negativeButton
     * becomes R.id.positive_button, iconImageView takes that value, and the message names it.
     */
    public static FeatureMainScreenBaseDeleteDialogBinding bind(View rootView) {
        int iconImageView = R.id.iconImageView;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, iconImageView);
        if (icon != null) {
            int messageTextView = R.id.messageTextView;
            TextView message = (TextView) ViewBindings.findChildViewById(rootView, messageTextView);
            if (message != null) {
                int negativeButton = R.id.negative_button;
                MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, negativeButton);
                if (button != null) {
                    int positiveButton = R.id.positive_button;
                    MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(rootView, positiveButton);
                    if (button2 != null) {
                        int textTitle = R.id.titleTextView;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, textTitle);
                        if (title != null) {
                            // The arguments follow the constructor's order, so the message
                            // precedes the title and the root follows both.
                            return new FeatureMainScreenBaseDeleteDialogBinding(message, title, (ConstraintLayout) rootView, button, button2);
                        }
                        negativeButton = textTitle;
                    } else {
                        negativeButton = positiveButton;
                    }
                }
                iconImageView = negativeButton;
            } else {
                iconImageView = messageTextView;
            }
        }
        String strResourceName = rootView.getResources().getResourceName(iconImageView);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }
}
