/*
 * Gives typed access to the buttons of the dataset permission dialog layout. Both inflate variants
 * inflate the layout and hand the view to bind, which looks up every required child in a fixed
 * order and fails on the first one that is missing. The title and message text views must exist
 * but are not kept as fields.
 */
package com.cyridex.feature_dataset_collection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeatureMelsaTroPermissionDialogBinding implements ViewBinding {
    public final MaterialButton allowButton;
    public final MaterialButton declineButton;
    public final MaterialButton privacyButton;
    public final LinearLayout root;

    public FeatureMelsaTroPermissionDialogBinding(LinearLayout rootView, MaterialButton allowButton, MaterialButton declineButton, MaterialButton privacyButton) {
        this.root = rootView;
        this.allowButton = allowButton;
        this.declineButton = declineButton;
        this.privacyButton = privacyButton;
    }

    public static FeatureMelsaTroPermissionDialogBinding bind(View view) {
        // id always holds the view currently being looked up, so when a lookup returns null the
        // exception below can name that view.
        int id = R.id.allowButton;
        MaterialButton allowButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.allowButton);
        if (allowButton != null) {
            id = R.id.declineButton;
            MaterialButton declineButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.declineButton);
            if (declineButton != null) {
                id = R.id.messageTextView;
                // The message and title text views are only checked for presence; nothing else in
                // this class reaches them.
                if (((TextView) ViewBindings.findChildViewById(view, R.id.messageTextView)) != null) {
                    id = R.id.privacyButton;
                    MaterialButton privacyButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.privacyButton);
                    if (privacyButton != null) {
                        id = R.id.titleTextView;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.titleTextView)) != null) {
                            // The cast assumes the layout's root view is a LinearLayout.
                            return new FeatureMelsaTroPermissionDialogBinding((LinearLayout) view, allowButton, declineButton, privacyButton);
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; for example, if allowButton and declineButton resolve
        // but messageTextView does not, id names messageTextView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FeatureMelsaTroPermissionDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    public static FeatureMelsaTroPermissionDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attachToRoot false so it can supply layout parameters while
        // the adding happens below; viewGroup must be non-null when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.feature_dataset_collection_permission_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
