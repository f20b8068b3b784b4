/*
 * Waits for a ViewPager2 to scroll to one target page and then collects that page's image
 * parameters. The constructor fixes the target index, pager, fragment and adapter. onPageScrolled
 * compares each scroll report with the target. On a match it schedules its own removal and
 * launches collectPageScrolledImageParams in the fragment's view lifecycle scope.
 */
package com.cyridex.feature_object_detection.presentation.fragments;

import androidx.viewpager2.widget.ViewPager2;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ImageParamsPageCallback extends ViewPager2.OnPageChangeCallback {
    public final DetectionImagesAdapter $adapter;
    public final ViewPager2 $pager;
    /**
     * Target index, compared against the first visible page index that ViewPager2 passes to
     * onPageScrolled.
     */
    public final int $position;
    public final DetectionFragment this$0;

    public ImageParamsPageCallback(int i, ViewPager2 viewPager2, DetectionFragment detectionFragment, DetectionImagesAdapter detectionImagesAdapter) {
        super();
        this.$position = i;
        this.$pager = viewPager2;
        this.this$0 = detectionFragment;
        this.$adapter = detectionImagesAdapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position == this.$position) {
            // Unregister once the target page is reached so the work runs only once (after this
            // dispatch: the pager refuses a callback's removal during one)
            this.$pager.post(() -> this.$pager.unregisterOnPageChangeCallback(this));
            // The view lifecycle scope cancels the collection when the fragment's view is
            // destroyed, even if the fragment itself lives on.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.this$0.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CollectPageScrolledImageParamsKt.collectPageScrolledImageParams(this.$adapter, this.$position, this.this$0, continuation));
        }
    }
}
