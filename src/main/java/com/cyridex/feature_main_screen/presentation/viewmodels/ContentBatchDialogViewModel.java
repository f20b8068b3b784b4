/*
 * Specializes the shared name-entry dialog for batch items, adding an analytics adapter and one
 * step after each rename. The constructor passes three dependencies to the base class and keeps
 * the fourth. onRenameItem reuses the base rename coroutine.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels;

import analytics.AnalyticsAdapter;

import app.main.callbacks.ContentLoader;

import com.cyridex.feature_main_screen.domain.models.ContentItem;

import app.content.ContentSource;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class ContentBatchDialogViewModel extends ItemDialogViewModel<ContentItem.BatchItem> {
    public final AnalyticsAdapter analyticsAdapter;

    public ContentBatchDialogViewModel(
            CoroutineDispatcher dispatcherIo,
            ContentLoader checkItemNameAllowedUseCase,
            ContentSource<ContentItem.BatchItem> currentItemInteractor,
            AnalyticsAdapter analyticsAdapter
    ) {
        super(dispatcherIo, checkItemNameAllowedUseCase, currentItemInteractor);

        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        Intrinsics.checkNotNullParameter(checkItemNameAllowedUseCase, "checkItemNameAllowedUseCase");
        Intrinsics.checkNotNullParameter(currentItemInteractor, "currentItemInteractor");
        Intrinsics.checkNotNullParameter(analyticsAdapter, "analyticsAdapter");
        this.analyticsAdapter = analyticsAdapter;
    }

    @Override
    public final Job onRenameItem() {
        Job job = super.onRenameItem();
        // invokeOnCompletion fires when the job finishes normally, fails or is cancelled, and at
        // once if the job has already finished. The handler, built with this view model, therefore
        // runs in every case.
        job.invokeOnCompletion(new ContentBatchDialogRenameDone(this));
        return job;
    }
}
