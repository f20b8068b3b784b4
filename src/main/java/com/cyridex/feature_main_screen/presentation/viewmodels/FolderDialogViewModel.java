/*
 * Drives the folder dialog on top of BaseItemViewModel, adding folder creation and an analytics
 * adapter. The constructor forwards three dependencies to the base class and stores the other two.
 * onRenameItem extends the base rename job with a completion handler. onCreateFolder starts a
 * separate coroutine whose body receives this view model.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels;

import analytics.AnalyticsAdapter;

import app.main.callbacks.AsyncStringCheck;
import app.main.callbacks.ContentLoader;

import com.cyridex.feature_main_screen.domain.models.ContentItem;

import app.content.ContentSource;

import dialogs.BaseItemViewModel;

import dispatchers.IoDispatchers;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import util.KotlinExtensions;

public final class FolderDialogViewModel extends BaseItemViewModel<ContentItem.FolderItem> {
    public final AsyncStringCheck createFolderUseCase;
    public final AnalyticsAdapter analyticsAdapter;

    public FolderDialogViewModel(
            IoDispatchers dispatcherIo,
            ContentLoader checkItemNameAllowedUseCase,
            ContentSource currentItemInteractor,
            AsyncStringCheck createFolderUseCase,
            AnalyticsAdapter analyticsAdapter
    ) {
        super(dispatcherIo, checkItemNameAllowedUseCase, currentItemInteractor);

        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        Intrinsics.checkNotNullParameter(checkItemNameAllowedUseCase, "checkItemNameAllowedUseCase");
        Intrinsics.checkNotNullParameter(currentItemInteractor, "currentItemInteractor");
        Intrinsics.checkNotNullParameter(createFolderUseCase, "createFolderUseCase");
        Intrinsics.checkNotNullParameter(analyticsAdapter, "analyticsAdapter");
        this.createFolderUseCase = createFolderUseCase;
        this.analyticsAdapter = analyticsAdapter;
    }

    @Override
    public final Job onRenameItem() {
        Job job = super.onRenameItem();
        // The handler receives this view model and runs when the rename job completes, fails or is
        // cancelled.
        job.invokeOnCompletion(new FolderDialogViewModel$onRenameItem$1$1(this));
        return job;
    }

    public final void onCreateFolder() {
        // Unlike onRenameItem, this method discards the launched job, so callers can neither wait
        // for the folder creation nor cancel it.
        KotlinExtensions.launch(
                KotlinExtensions.getViewModelScope(this),
                null,
                null,
                new FolderDialogViewModel$onCreateFolder$1(this, null),
                3
        );
    }
}
