/*
 * Binds the tutorial screen layout to typed fields: a FrameLayout root holding a next button, a
 * tab strip and a ViewPager2. Both inflate overloads end in bind, which checks the three children
 * in order: button, tabs, then pager. It returns a complete binding only when all three exist, and
 * otherwise throws a NullPointerException naming the first missing ID.
 */
package com.cyridex.feature_tutorial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class FeatureTutorialFragmentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final MaterialButton nextButton;
    public final TabLayout tabLayout;
    public final ViewPager2 tutorialViewPager;

    public FeatureTutorialFragmentBinding(FrameLayout rootView, MaterialButton nextButton, TabLayout tabLayout, ViewPager2 tutorialViewPager) {
        this.rootView = rootView;
        this.nextButton = nextButton;
        this.tabLayout = tabLayout;
        this.tutorialViewPager = tutorialViewPager;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FeatureTutorialFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; the root is added to parent afterwards only when
     * requested, so a null parent is allowed only with attachToParent false.
     */
    public static FeatureTutorialFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.feature_tutorial_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups are nested, so the first missing view stops the search. Each failure branch
     * overwrites nextButton with the ID that failed, and that is the ID reported. Example: with
     * the button and tabs found but no pager, nextButton ends up holding R.id.tutorialViewPager.
     */
    public static FeatureTutorialFragmentBinding bind(View rootView) {
        int nextButton = R.id.nextButton;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, nextButton);
        if (button != null) {
            int tabLayout = R.id.tabLayout;
            TabLayout layout = (TabLayout) ViewBindings.findChildViewById(rootView, tabLayout);
            if (layout != null) {
                int tutorialViewPager = R.id.tutorialViewPager;
                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, tutorialViewPager);
                if (viewPager != null) {
                    // Casting the root throws ClassCastException if the inflated layout's root is
                    // not a FrameLayout.
                    return new FeatureTutorialFragmentBinding((FrameLayout) rootView, button, layout, viewPager);
                }
                nextButton = tutorialViewPager;
            } else {
                nextButton = tabLayout;
            }
        }
        String strResourceName = rootView.getResources().getResourceName(nextButton);
        throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
    }
}
