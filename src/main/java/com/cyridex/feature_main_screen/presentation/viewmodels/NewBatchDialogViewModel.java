/*
 * New-batch dialog built on the shared name-entry base. It is fed by a ContentItemRepository
 * rather than the ContentSource that the batch and image dialogs take, stores an analytics
 * adapter, and extends renaming with one completion step.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels;

import analytics.AnalyticsAdapter;

import app.main.callbacks.ContentLoader;

import com.cyridex.feature_main_screen.domain.models.ContentItem;

import app.content.ContentItemRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

public final class NewBatchDialogViewModel extends ItemDialogViewModel<ContentItem.BatchItem> {
    public final AnalyticsAdapter analyticsAdapter;

    public NewBatchDialogViewModel(
            CoroutineDispatcher dispatcherIo,
            ContentLoader checkItemNameAllowedUseCase,
            ContentItemRepository newItemInteractor,
            AnalyticsAdapter analyticsAdapter
    ) {
        super(dispatcherIo, checkItemNameAllowedUseCase, newItemInteractor);

        // These null checks follow super(...) as Java requires, so only the adapter check guards a
        // field set here.
        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        Intrinsics.checkNotNullParameter(checkItemNameAllowedUseCase, "checkItemNameAllowedUseCase");
        Intrinsics.checkNotNullParameter(newItemInteractor, "newItemInteractor");
        Intrinsics.checkNotNullParameter(analyticsAdapter, "analyticsAdapter");
        this.analyticsAdapter = analyticsAdapter;
    }

    @Override
    public final Job onRenameItem() {
        Job job = super.onRenameItem();
        // RenameDoneCallback is built with this view model and runs once the base rename job ends,
        // whether it succeeds, fails or is cancelled.
        job.invokeOnCompletion(new RenameDoneCallback(this));
        return job;
    }
}
