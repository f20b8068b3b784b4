/*
 * Gives typed access to the detection screen layout, whose root is a CoordinatorLayout. bind looks
 * up fourteen child views in a fixed order and stores thirteen of them; the Lottie animation view
 * is checked but not kept. The first absent view ends the lookup and causes a NullPointerException
 * that carries its resource name. Both inflate overloads inflate the layout without attaching,
 * optionally add it to the parent, and then call bind, so every field of an inflated instance is
 * non-null.
 */
package com.cyridex.feature_object_detection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyridex.feature_object_detection.presentation.views.CorrectionTooltipView;
import com.cyridex.feature_special_offer.presentation.views.SpecialOfferView;
import com.airbnb.lottie.LottieAnimationView;
import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

public final class FeatureObjectDetectionFragmentDetectionBinding implements ViewBinding {
    /**
     * Like every view field here, this is set once in the constructor, and it is non-null only
     * when the instance comes from bind, since the constructor does no checks.
     */
    public final Button buttonCount;

    public final Button buttonDone;

    /**
     * Typed as the feature's own CorrectionTooltipView, so the layout must declare that class for
     * this ID or the assignment in bind fails with ClassCastException.
     */
    public final CorrectionTooltipView correctionTooltip;

    /**
     * A FragmentContainerView, so it hosts a fragment rather than plain child views.
     */
    public final FragmentContainerView countSwitcherContainer;

    public final RecyclerView imagesRecyclerView;

    public final ViewPager2 imagesViewPager;

    public final TextView objectsCountTextView;

    public final TextView quantityTextView;

    /**
     * Typed as SpecialOfferView from another feature package; bind requires it to be present under
     * this ID.
     */
    public final SpecialOfferView specialOfferView;

    public final TextView textViewAnalyzing;

    public final TextView titleTextView;

    public final MaterialToolbar toolbar;

    public final LinearLayout viewAnalyzing;

    /**
     * The same object that bind received, cast to CoordinatorLayout, and the value returned by
     * getRoot.
     */
    public final CoordinatorLayout rootView;

    /**
     * Stores every argument as given without null or type checks; bind is the path that guarantees
     * all fourteen views exist before calling this.
     */
    public FeatureObjectDetectionFragmentDetectionBinding(CoordinatorLayout rootView,
                                                           Button buttonCount, Button buttonDone,
                                                           CorrectionTooltipView correctionTooltip,
                                                           FragmentContainerView countSwitcherContainer,
                                                           RecyclerView imagesRecyclerView,
                                                           ViewPager2 imagesViewPager,
                                                           TextView objectsCountTextView,
                                                           TextView quantityTextView,
                                                           SpecialOfferView specialOfferView,
                                                           TextView textViewAnalyzing,
                                                           TextView titleTextView,
                                                           MaterialToolbar toolbar,
                                                           LinearLayout viewAnalyzing) {
        this.rootView = rootView;
        this.buttonCount = buttonCount;
        this.buttonDone = buttonDone;
        this.correctionTooltip = correctionTooltip;
        this.countSwitcherContainer = countSwitcherContainer;
        this.imagesRecyclerView = imagesRecyclerView;
        this.imagesViewPager = imagesViewPager;
        this.objectsCountTextView = objectsCountTextView;
        this.quantityTextView = quantityTextView;
        this.specialOfferView = specialOfferView;
        this.textViewAnalyzing = textViewAnalyzing;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
        this.viewAnalyzing = viewAnalyzing;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in field order, except that lottieViewAnalyzing is checked between
     * imagesViewPager and objectsCountTextView. The first failure decides the message; for
     * example, if both toolbar and viewAnalyzing are missing, only toolbar is reported because it
     * is tried first.
     */
    public static FeatureObjectDetectionFragmentDetectionBinding bind(View view) {
        int id;
        // The labeled block lets any nested failure jump straight to the single error path below,
        // with id still set to the ID that just failed.
        missingId:
        {
            id = R.id.buttonCount;
            Button buttonCount = ViewBindings.findChildViewById(view, id);
            if (buttonCount != null) {
                id = R.id.buttonDone;
                Button buttonDone = ViewBindings.findChildViewById(view, id);
                if (buttonDone != null) {
                    id = R.id.correctionTooltip;
                    CorrectionTooltipView correctionTooltip = ViewBindings.findChildViewById(view, id);
                    if (correctionTooltip != null) {
                        id = R.id.countSwitcherContainer;
                        FragmentContainerView countSwitcherContainer = ViewBindings.findChildViewById(view, id);
                        if (countSwitcherContainer != null) {
                            id = R.id.imagesRecyclerView;
                            RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(view, id);
                            if (imagesRecyclerView != null) {
                                id = R.id.imagesViewPager;
                                ViewPager2 imagesViewPager = ViewBindings.findChildViewById(view, id);
                                if (imagesViewPager != null) {
                                    // This view must be present, but it is not passed to the
                                    // constructor, so no field exposes it.
                                    id = R.id.lottieViewAnalyzing;
                                    LottieAnimationView lottieViewAnalyzing = ViewBindings.findChildViewById(view, id);
                                    if (lottieViewAnalyzing != null) {
                                        id = R.id.objectsCountTextView;
                                        TextView objectsCountTextView = ViewBindings.findChildViewById(view, id);
                                        if (objectsCountTextView != null) {
                                            id = R.id.quantityTextView;
                                            TextView quantityTextView = ViewBindings.findChildViewById(view, id);
                                            if (quantityTextView != null) {
                                                id = R.id.specialOfferView;
                                                SpecialOfferView specialOfferView = ViewBindings.findChildViewById(view, id);
                                                if (specialOfferView != null) {
                                                    id = R.id.textViewAnalyzing;
                                                    TextView textViewAnalyzing = ViewBindings.findChildViewById(view, id);
                                                    if (textViewAnalyzing != null) {
                                                        id = R.id.titleTextView;
                                                        TextView titleTextView = ViewBindings.findChildViewById(view, id);
                                                        if (titleTextView != null) {
                                                            id = R.id.toolbar;
                                                            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
                                                            if (toolbar != null) {
                                                                id = R.id.viewAnalyzing;
                                                                LinearLayout viewAnalyzing = ViewBindings.findChildViewById(view, id);
                                                                if (viewAnalyzing != null) {
                                                                    // The root is cast to CoordinatorLayout, so a root
                                                                    // of another type throws ClassCastException even
                                                                    // after all lookups succeed. The arguments follow
                                                                    // the constructor's parameter order exactly.
                                                                    return new FeatureObjectDetectionFragmentDetectionBinding((CoordinatorLayout) view, buttonCount,
                                                                            buttonDone, correctionTooltip, countSwitcherContainer, imagesRecyclerView,
                                                                            imagesViewPager, objectsCountTextView, quantityTextView, specialOfferView,
                                                                            textViewAnalyzing, titleTextView, toolbar, viewAnalyzing);
                                                                }
                                                            }
                                                        }
                                                        // A failed lookup for titleTextView, toolbar or
                                                        // viewAnalyzing has no break of its own, so all
                                                        // three fall through the closing braces and leave
                                                        // the block here.
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            // Reached when buttonCount itself is absent, the first lookup, so the message names
            // buttonCount.
            break missingId;
        }
        // Only a break reaches this line, since the success path returns from inside the block, so
        // id is always a real, checked ID here.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FeatureObjectDetectionFragmentDetectionBinding inflate(LayoutInflater inflater) {
        // Inflates without a container, so the root gets no layout params from a parent and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static FeatureObjectDetectionFragmentDetectionBinding inflate(LayoutInflater inflater,
                                                                         ViewGroup parent, boolean attachToParent) {
        // Passing false returns the layout's own CoordinatorLayout root instead of the parent,
        // which is what bind needs; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.feature_object_detection_fragment_detection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
