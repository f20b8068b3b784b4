/*
 * View binding for one page of the count-with-us pager. Its only entry point, inflate, creates the
 * page view and looks up the icon and the title.
 */
package com.cyridex.feature_count_with_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.countthis.count.things.counting.template.counter.R;

/**
 * Binding for one page of the count-with-us sheet: its picture and title.
 */
public final class FeatureCountWithUsItemTemplateBinding implements ViewBinding {
    public final View rootView;
    public final ImageView icon;
    public final TextView title;

    private FeatureCountWithUsItemTemplateBinding(View rootView, ImageView icon, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FeatureCountWithUsItemTemplateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching. Attaching happens only on request,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.feature_count_with_us_item_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups are unchecked, so a view missing from the layout leaves its field null.
        return new FeatureCountWithUsItemTemplateBinding(root,
                ViewBindings.findChildViewById(root, R.id.icon),
                ViewBindings.findChildViewById(root, R.id.title));
    }
}
