/*
 * Backs the dialog that picks a destination folder for selected items. Construction starts
 * observing folders on the IO dispatcher. The state holds the destination list and derives its
 * selection flags from the first checked entry. checkItem rebuilds that list from the current
 * state after a click and publishes it with updateState. onMoveButtonClicked launches the move on
 * the IO dispatcher. Both coroutines call functions that take this view model. selectedUris is a
 * mutable public field that starts empty.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels;

import analytics.AnalyticsAdapter;

import android.net.Uri;

import app.main.callbacks.ItemsProvider;
import app.main.callbacks.ListUriProcessor;

import com.cyridex.feature_main_screen.domain.models.ContentItem;
import com.cyridex.lib_base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import mvi.ViewAction;
import mvi.ViewState;

import app.mainscreen.state.DestinationItemState;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MoveDialogViewModel extends BaseViewModel<MoveDialogViewModel.MoveDialogViewState, MoveDialogViewModel.MoveDialogAction> {
    public final CoroutineDispatcher dispatchersIo;
    public final ItemsProvider getFoldersUseCase;
    public final ListUriProcessor moveContentItemsUseCase;
    public final AnalyticsAdapter analyticsAdapter;
    /**
     * Public and not final, so it can be replaced from outside. It is set to an empty list as the
     * last step of construction.
     */
    public List<? extends Uri> selectedUris;

    public static final class MoveDialogViewState implements ViewState {
        public final List<DestinationItemState> items;
        public final Uri firstSelectedUri;
        /**
         * hasSelection and isMoveEnabled come from the same test, so they are always equal.
         */
        public final boolean hasSelection;
        public final boolean isFirstSelectedDisabled;
        public final boolean isMoveEnabled;

        public MoveDialogViewState() {
            this(0);
        }

        /**
         * Ignores its int. The resulting empty list has no checked entry, so the URI is null and
         * all three flags are false.
         */
        public MoveDialogViewState(int i) {
            this(EmptyList.INSTANCE);

        }

        public MoveDialogViewState(List<DestinationItemState> items) {
            Intrinsics.checkNotNullParameter(items, "items");
            this.items = items;

            // The first checked item is the move target
            DestinationItemState destinationItemState = null;
            // Only the first checked entry counts: for [A unchecked, B checked, C checked], the
            // derived fields come from B.
            for (Object item : items) {
                if (((DestinationItemState) item).checked) {
                    destinationItemState = (DestinationItemState) item;
                    break;
                }
            }

            Uri uri = null;
            if (destinationItemState != null) {
                ContentItem.FolderItem contentFolder = destinationItemState.folder;
                // A checked entry without a folder still sets hasSelection, but it leaves
                // firstSelectedUri null.
                if (contentFolder != null) {
                    uri = contentFolder.getUri();
                }
            }
            this.firstSelectedUri = uri;
            this.hasSelection = destinationItemState != null;
            this.isFirstSelectedDisabled = destinationItemState != null && destinationItemState.noFolder;
            this.isMoveEnabled = destinationItemState != null;
        }

        @Override
        public final boolean equals(Object other) {
            // Comparing items alone is enough, because every other field is derived from the list.
            return this == other || other instanceof MoveDialogViewState && Intrinsics.areEqual(this.items, ((MoveDialogViewState) other).items);
        }

        @Override
        public final int hashCode() {
            return this.items.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder("MoveDialogViewState(items=");
            sb.append(this.items);
            sb.append(')');
            return sb.toString();
        }
    }

    public abstract static class MoveDialogAction implements ViewAction {
        public static final class MoveDialogActionDismiss extends MoveDialogAction {
            public final int movedItemCount;

            public MoveDialogActionDismiss(int i) {
                this.movedItemCount = i;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                return other instanceof MoveDialogActionDismiss && this.movedItemCount == ((MoveDialogActionDismiss) other).movedItemCount;
            }

            @Override
            public final int hashCode() {
                // The count itself serves as the hash, which is consistent with equals comparing
                // only that field.
                return this.movedItemCount;
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder("DismissAction(movedItemCount=");
                sb.append(this.movedItemCount);
                sb.append(')');
                return sb.toString();
            }
        }
    }

    public MoveDialogViewModel(
            CoroutineDispatcher dispatchersIo,
            ItemsProvider getFoldersUseCase,
            ListUriProcessor moveContentItemsUseCase,
            AnalyticsAdapter analyticsAdapter
    ) {
        super();

        Intrinsics.checkNotNullParameter(dispatchersIo, "dispatchersIo");
        Intrinsics.checkNotNullParameter(getFoldersUseCase, "getFoldersUseCase");
        Intrinsics.checkNotNullParameter(moveContentItemsUseCase, "moveContentItemsUseCase");
        Intrinsics.checkNotNullParameter(analyticsAdapter, "analyticsAdapter");
        this.dispatchersIo = dispatchersIo;
        this.getFoldersUseCase = getFoldersUseCase;
        this.moveContentItemsUseCase = moveContentItemsUseCase;
        this.analyticsAdapter = analyticsAdapter;
        // The folder load starts during construction, on the IO dispatcher.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                dispatchersIo,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> MoveDialogViewModelExtensionsKt.observeFolders(this, continuation)
        );
        this.selectedUris = EmptyList.INSTANCE;
    }

    @Override
    public final MoveDialogViewState createInitialState() {
        return new MoveDialogViewState();
    }

    /**
     * Works from the state's current list. Each entry equal to the clicked one flips its checked
     * flag and gets a false third flag. Every other entry is unchecked and gets the third flag set
     * exactly when the clicked item was unchecked before the click. With A and B both unchecked,
     * clicking A yields A checked and B flagged; clicking A again leaves both unchecked and
     * unflagged. Afterwards, only entries equal to the clicked one can be checked.
     */
    public final void checkItem(DestinationItemState destinationItemState) {
        Intrinsics.checkNotNullParameter(destinationItemState, "item");

        Iterable list = (Iterable) getViewState().getValue().items;
        // Presizes the result to the list's size, or to 10 if the source is not a Collection.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object obj : list) {
            DestinationItemState destinationItemState2 = (DestinationItemState) obj;
            boolean checked = false;
            boolean otherSelected;
            boolean isClicked = Intrinsics.areEqual(destinationItemState2, destinationItemState);
            // The clicked item toggles; all others are flagged when the clicked one becomes checked
            if (isClicked) {
                checked = !destinationItemState2.checked;
                otherSelected = false;
            } else {
                // Reads checked from the argument, so the flag reflects the clicked item as the
                // caller saw it.
                otherSelected = !destinationItemState.checked;
            }
            ContentItem.FolderItem contentFolder = destinationItemState2.folder;
            arrayList.add(new DestinationItemState(contentFolder, checked, otherSelected));
        }
        // The rebuilt list is handed to updateState wrapped in ReplaceItemsState. No entry of the
        // old list is modified in place.
        updateState(new ReplaceItemsState((List<DestinationItemState>) arrayList));
    }

    /**
     * Each click launches a new move on the IO dispatcher and returns at once. The move logic is
     * in moveSelectedItems, which gets this view model.
     */
    public final void onMoveButtonClicked() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), dispatchersIo, CoroutineStart.DEFAULT, (scope, continuation) -> MoveDialogViewModelExtensionsKt.moveSelectedItems(this, continuation));
    }
}
