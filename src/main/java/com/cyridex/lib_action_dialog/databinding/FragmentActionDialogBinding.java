/*
 * Holds the views of the action dialog layout: a title, a message, and positive and negative
 * buttons. Inflating builds the layout and passes its root to bind. bind confirms that all five
 * children exist, the icon included, before it makes a holder, so callers can use the fields
 * without null checks.
 */
package com.cyridex.lib_action_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import views.ViewLookup;

import binding.RootViewProvider;

public final class FragmentActionDialogBinding implements RootViewProvider {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final TextView titleTextView;

    /**
     * The parameters come in a different order from the fields: the two text views first, then the
     * root and the two buttons; bind passes its arguments in this same order.
     */
    public FragmentActionDialogBinding(TextView messageTextView, TextView titleTextView, ConstraintLayout rootView, MaterialButton negativeButton, MaterialButton positiveButton) {
        this.rootView = rootView;
        this.messageTextView = messageTextView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static FragmentActionDialogBinding bind(@NonNull View rootView) {
        // Each lookup first records its id in i. For example, if positive_button is absent, i is
        // R.id.positive_button and the thrown message ends with that view's full resource name.
        int i = R.id.iconImageView;
        // The icon must be present but is only checked, not stored.
        if ((ImageView) ViewLookup.findChildViewById(rootView, R.id.iconImageView) != null) {
            i = R.id.messageTextView;
            TextView textView = (TextView) ViewLookup.findChildViewById(rootView, R.id.messageTextView);
            if (textView != null) {
                i = R.id.negative_button;
                MaterialButton materialButton = (MaterialButton) ViewLookup.findChildViewById(rootView, R.id.negative_button);
                if (materialButton != null) {
                    i = R.id.positive_button;
                    MaterialButton materialButton2 = (MaterialButton) ViewLookup.findChildViewById(rootView, R.id.positive_button);
                    if (materialButton2 != null) {
                        i = R.id.titleTextView;
                        TextView textView2 = (TextView) ViewLookup.findChildViewById(rootView, R.id.titleTextView);
                        if (textView2 != null) {
                            // The root is cast to ConstraintLayout, so a layout with a different
                            // top-level view type fails here.
                            return new FragmentActionDialogBinding(textView, textView2, (ConstraintLayout) rootView, materialButton, materialButton2);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // binding.RootViewProvider
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentActionDialogBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only to build layout params and does not attach the root;
        // addView does the attaching, which needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_action_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
