/*
 * Forwards each page selection from a ViewPager2 to the detection fragment's view model, so the
 * view model's current page always matches the page the user lands on.
 */
package app.detection.ui;

import androidx.viewpager2.widget.ViewPager2;

import com.cyridex.feature_object_detection.presentation.fragments.DetectionFragment;

public final class DetectionPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final DetectionFragment fragment;

    public DetectionPageChangeCallback(DetectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int i) {
        // The fragment's view model is looked up on every selection rather than cached here.
        fragment.getViewModel().setCurrentPage(i);
    }
}
