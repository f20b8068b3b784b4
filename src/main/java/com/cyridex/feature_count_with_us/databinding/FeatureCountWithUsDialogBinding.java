/*
 * View binding for the count-with-us dialog layout. inflate creates the view tree, and bind looks
 * up the pager, the tab row and the button beneath the root, holding all four for the caller.
 */
package com.cyridex.feature_count_with_us.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the count-with-us sheet: the pages, their dots and the button.
 */
public final class FeatureCountWithUsDialogBinding implements ViewBinding {
    public final View rootView;
    public final ViewPager2 vpViewPager;
    public final TabLayout tabLayout;
    public final MaterialButton btnUnderstand;

    /**
     * Private, so instances come only from inflate or bind.
     */
    private FeatureCountWithUsDialogBinding(View rootView, ViewPager2 vpViewPager, TabLayout tabLayout, MaterialButton btnUnderstand) {
        this.rootView = rootView;
        this.vpViewPager = vpViewPager;
        this.tabLayout = tabLayout;
        this.btnUnderstand = btnUnderstand;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FeatureCountWithUsDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params even when the view is not attached. With
        // attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.feature_count_with_us_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeatureCountWithUsDialogBinding bind(View rootView) {
        // The lookups are not checked, so a view absent from the layout leaves its field null
        // instead of throwing.
        return new FeatureCountWithUsDialogBinding(rootView,
                ViewBindings.findChildViewById(rootView, R.id.vpViewPager),
                ViewBindings.findChildViewById(rootView, R.id.tabLayout),
                ViewBindings.findChildViewById(rootView, R.id.btnUnderstand));
    }
}
