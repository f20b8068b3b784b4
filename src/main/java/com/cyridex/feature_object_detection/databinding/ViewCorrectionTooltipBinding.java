/*
 * Gives typed access to the correction tooltip layout: a content label and a got-it button under a
 * LinearLayout root. bind looks up the label first, then the button, and stores both. If either is
 * absent, it throws a NullPointerException naming the missing ID. The inflate overloads inflate
 * the layout unattached, add it to the parent when asked, and then call bind.
 */
package com.cyridex.feature_object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class ViewCorrectionTooltipBinding implements ViewBinding {
    public final MaterialTextView contentTextView;

    public final MaterialButton gotItButton;

    public final LinearLayout rootView;

    /**
     * Keeps the given references without checking them; instances from bind always have both
     * children present.
     */
    public ViewCorrectionTooltipBinding(LinearLayout rootView,
                                         MaterialTextView contentTextView, MaterialButton gotItButton) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
        this.gotItButton = gotItButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ViewCorrectionTooltipBinding bind(View view) {
        int id;
        // The labeled block sends either failed lookup to one error path below, with id naming the
        // view that was not found.
        missingId:
        {
            // The label is checked before the button, so if both are missing, the message names
            // contentTextView.
            id = R.id.contentTextView;
            MaterialTextView contentTextView = ViewBindings.findChildViewById(view, id);
            if (contentTextView != null) {
                id = R.id.gotItButton;
                MaterialButton gotItButton = ViewBindings.findChildViewById(view, id);
                if (gotItButton != null) {
                    // The root is cast to LinearLayout, so a root of any other type throws
                    // ClassCastException here.
                    return new ViewCorrectionTooltipBinding((LinearLayout) view, contentTextView, gotItButton);
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ViewCorrectionTooltipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCorrectionTooltipBinding inflate(LayoutInflater inflater,
                                                       ViewGroup parent, boolean attachToParent) {
        // False makes inflate return the layout's own root rather than the parent, which is what
        // bind casts to LinearLayout.
        View root = inflater.inflate(R.layout.view_correction_tooltip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
