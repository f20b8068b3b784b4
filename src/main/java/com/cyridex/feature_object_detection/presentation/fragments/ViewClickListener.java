/*
 * One View.OnClickListener shared by three click handlers and chosen by caseId. 0 launches a
 * coroutine for the detection fragment, 1 reports a thumbnail's adapter position to
 * ThumbnailAdapter.onItemSelect, and any other value sends the clicked MultiCountAdapter item to
 * onImageClick. receiver and argument are untyped, so the creator must pair each caseId with the
 * matching types or the casts in onClick throw ClassCastException.
 */
package com.cyridex.feature_object_detection.presentation.fragments;

import android.view.View;

import app.detection.ui.ThumbnailAdapter;

import com.cyridex.feature_object_detection.databinding.FeatureObjectDetectionFragmentDetectionBinding;

import common.DensityUtils;

import runtime.Intrinsics;

import extensions.KotlinExtensions;

import reflect.KProperty;

import takepicture.MultiCountAdapter;

// Shared click listener; caseId selects which receiver handles the click.
public final class ViewClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 falls to the MultiCountAdapter branch, so there is no invalid
     * case.
     */
    public final int caseId;
    public final Object receiver;
    public final Object argument;

    public ViewClickListener(int i, Object receiver, Object argument) {
        this.caseId = i;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                DetectionFragment detectionFragment = (DetectionFragment) this.receiver;
                FeatureObjectDetectionFragmentDetectionBinding featureObjectDetectionFragmentDetectionBinding = (FeatureObjectDetectionFragmentDetectionBinding) this.argument;
                KProperty<Object>[] properties = DetectionFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(detectionFragment, "this$0");
                Intrinsics.checkNotNullParameter(featureObjectDetectionFragmentDetectionBinding, "$this_with");
                // Launches in the fragment's view lifecycle scope, so the work is cancelled if the
                // view is destroyed. The block receives the binding and the fragment.
                KotlinExtensions.launch(DensityUtils.getLifecycleScope(detectionFragment.getViewLifecycleOwner()), null, null, new DetectionFragment$bindListeners$1$1$1(featureObjectDetectionFragmentDetectionBinding, detectionFragment, null), 3);
                return;
            case 1:
                ThumbnailAdapter thumbnailAdapter = (ThumbnailAdapter) this.receiver;
                ThumbnailAdapter.ThumbnailViewHolder thumbnailViewHolder = (ThumbnailAdapter.ThumbnailViewHolder) this.argument;
                int thumbnailViewType = ThumbnailAdapter.ThumbnailViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(thumbnailAdapter, "this$0");
                Intrinsics.checkNotNullParameter(thumbnailViewHolder, "this$1");
                // The position is read at click time, so the reported index follows any moves
                // since the holder was bound.
                thumbnailAdapter.onItemSelect.invoke(Integer.valueOf(thumbnailViewHolder.getBindingAdapterPosition()));
                return;
            default:
                MultiCountAdapter multiCountAdapter = (MultiCountAdapter) this.receiver;
                MultiCountAdapter.MultiCountViewHolder multiCountViewHolder = (MultiCountAdapter.MultiCountViewHolder) this.argument;
                int multiCountViewType = MultiCountAdapter.MultiCountViewHolder.viewType;
                Intrinsics.checkNotNullParameter(multiCountAdapter, "this$0");
                Intrinsics.checkNotNullParameter(multiCountViewHolder, "this$1");
                // Looks up the item at click time and passes the item itself, not its index, to
                // the callback.
                multiCountAdapter.onImageClick.invoke(multiCountAdapter.getItem(multiCountViewHolder.getBindingAdapterPosition()));
                return;
        }
    }
}
