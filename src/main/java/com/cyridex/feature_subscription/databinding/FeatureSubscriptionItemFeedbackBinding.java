/*
 * Binds the feedback list item, a LinearLayout root holding date, feedback and name text views.
 * Both inflate overloads produce a detached tree and pass it to bind. bind requires all three text
 * views and stores each one, so every looked-up view is reachable from the binding.
 */
package com.cyridex.feature_subscription.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.countthis.count.things.counting.template.counter.R;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureSubscriptionItemFeedbackBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView dateTextView;

    public final TextView feedBackTextView;

    public final TextView nameTextView;

    public FeatureSubscriptionItemFeedbackBinding(LinearLayout rootView, TextView dateTextView,
            TextView feedBackTextView, TextView nameTextView) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.feedBackTextView = feedBackTextView;
        this.nameTextView = nameTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
    
    public static FeatureSubscriptionItemFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    public static FeatureSubscriptionItemFeedbackBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the item's own root, while passing parent
        // still lets the inflater give it layout params suited to that container.
        View root = inflater.inflate(R.layout.feature_subscription_item_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureSubscriptionItemFeedbackBinding bind(View rootView) {
        int id;
        // A failed lookup breaks here with id set to the view being sought. For example, a layout
        // without the name view passes two lookups, leaves id = R.id.nameTextView, and the message
        // carries that id's resource name.
        missingId: {
            id = R.id.dateTextView;
            TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
            if (dateTextView == null) {
                break missingId;
            }
            id = R.id.feedBackTextView;
            TextView feedBackTextView = ViewBindings.findChildViewById(rootView, id);
            if (feedBackTextView == null) {
                break missingId;
            }
            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // Requires a LinearLayout root; another root type throws ClassCastException.
            return new FeatureSubscriptionItemFeedbackBinding((LinearLayout) rootView, dateTextView,
                    feedBackTextView, nameTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
