/*
 * Wraps a view holder's bind work as a Runnable: when run, it starts a coroutine in the adapter's
 * scope, built from the holder and its DetectionView.
 */
package com.cyridex.feature_object_detection.presentation.fragments;

import com.cyridex.lib_count_detection_view.DetectionView;

import extensions.KotlinExtensions;

public final class BindImageRunnable implements Runnable {
    public final DetectionImagesAdapter adapter;
    public final DetectionImagesAdapter.ViewHolder holder;
    public final DetectionView detectionView;

    public BindImageRunnable(DetectionImagesAdapter.ViewHolder holder, DetectionImagesAdapter detectionImagesAdapter, DetectionView detectionView) {
        super();
        this.adapter = detectionImagesAdapter;
        this.holder = holder;
        this.detectionView = detectionView;
    }

    @Override
    public final void run() {
        // Reads adapter.scope when run, not at construction, and the block captures the holder and
        // view given to the constructor.
        KotlinExtensions.launch(this.adapter.scope, null, null, new DetectionImagesAdapter$ViewHolder$bind$1$1$1$1(this.holder, this.detectionView, null), 3);
    }
}
