/*
 * Shared base for dialogs that ask for an item name. It keeps an IO dispatcher, a name-check use
 * case and an item repository. Each of its three entry points launches a coroutine in the view
 * model's scope, with a block that receives this view model: one handles typed text, one renames,
 * and one loads the current name. Only the rename launch hands back its Job, which subclasses use
 * to attach completion handlers. The nested state is immutable: its constructor works out whether
 * the text changed and whether submitting is allowed, and copy builds a new state from a bitmask
 * of fields to keep.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels;

import androidx.recyclerview.widget.r_2;

import app.main.callbacks.ContentLoader;

import com.cyridex.feature_main_screen.domain.models.ContentItem;
import com.cyridex.lib_base.BaseViewModel;

import app.content.ContentRepository;

import dispatchers.IoDispatchers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;

import mvi.ViewAction;
import mvi.ViewState;

import util.KotlinExtensions;

import validation.NameValidationResult;

public abstract class ItemDialogViewModel<T extends ContentItem> extends BaseViewModel {
    public final CoroutineDispatcher dispatcherIo;
    public final ContentLoader checkItemNameAllowedUseCase;
    public final ContentRepository<T> itemInteractor;

    public ItemDialogViewModel(
            IoDispatchers dispatcherIo,
            ContentLoader checkItemNameAllowedUseCase,
            ContentRepository itemInteractor
    ) {
        // Each argument is checked before any field is assigned, so a null dependency fails
        // construction outright.
        Intrinsics.checkNotNullParameter(dispatcherIo, "dispatcherIo");
        Intrinsics.checkNotNullParameter(checkItemNameAllowedUseCase, "checkItemNameAllowedUseCase");
        Intrinsics.checkNotNullParameter(itemInteractor, "itemInteractor");
        this.dispatcherIo = dispatcherIo;
        this.checkItemNameAllowedUseCase = checkItemNameAllowedUseCase;
        this.itemInteractor = itemInteractor;
    }

    @Override
    public final ViewState createInitialState() {
        // The int argument is ignored, so the initial state has empty initial and input text, a
        // Valid result and both error flags false. Since the two texts are equal, isTextUnchanged
        // is true and canSubmit is false, so a fresh dialog cannot submit.
        return new ItemDialogViewState(0);
    }

    /**
     * Each call launches its own coroutine with the text, and nothing here cancels an earlier one,
     * so several may be running while the user types.
     */
    public final void onInputTextEntered(String str) {
        KotlinExtensions.launch(
                KotlinExtensions.getViewModelScope(this),
                null,
                null,
                new ItemDialogViewModel$onInputTextEntered$1(this, str, null),
                3
        );
    }

    /**
     * Unlike the other entry points, this method is not final, so subclasses can call it and hook
     * the returned Job. The cast to ItemDialogViewModel<ContentItem> only satisfies the block's
     * type; generics are erased, so it has no effect at run time.
     */
    public Job onRenameItem() {
        return KotlinExtensions.launch(
                KotlinExtensions.getViewModelScope(this),
                null,
                null,
                new ItemDialogViewModel$onRenameItem$1((ItemDialogViewModel<ContentItem>) this, null),
                3
        );
    }

    /**
     * Fire-and-forget: the job is not returned, and the block's only input is this view model.
     */
    public final void onRequestCurrentItemName() {
        KotlinExtensions.launch(
                KotlinExtensions.getViewModelScope(this),
                null,
                null,
                new ItemDialogViewModel$onRequestCurrentItemName$1((ItemDialogViewModel<ContentItem>) this, null),
                3
        );
    }

    /**
     * Neither action carries data, so each is one shared instance reached through its instance
     * field.
     */
    public abstract static class ItemDialogAction implements ViewAction {
        public static final class ItemDialogActionDismiss extends ItemDialogAction {
            public static final ItemDialogActionDismiss instance = new ItemDialogActionDismiss();
        }

        public static final class ItemDialogActionSubmit extends ItemDialogAction {
            public static final ItemDialogActionSubmit instance = new ItemDialogActionSubmit();
        }
    }

    public static final class ItemDialogViewState implements ViewState {
        public final String initialText;
        public final boolean isTextUnchanged;
        public final String inputText;
        public final NameValidationResult nameValidationResult;
        /**
         * Derived from the constructor arguments rather than passed in, so it always matches the
         * stored fields.
         */
        public final boolean canSubmit;
        public final boolean errorCreating;
        public final boolean errorRenaming;

        public ItemDialogViewState() {
            this(0);
        }

        /**
         * The int parameter is never read; it only gives the no-argument path a distinct signature
         * to delegate to.
         */
        public ItemDialogViewState(int i) {
            this("", "", NameValidationResult.Valid.instance, false, false);
        }

        public ItemDialogViewState(
                String initialText,
                String inputText,
                NameValidationResult nameValidationResult,
                boolean errorCreating,
                boolean errorRenaming
        ) {
            Intrinsics.checkNotNullParameter(initialText, "initialText");
            Intrinsics.checkNotNullParameter(inputText, "inputText");
            Intrinsics.checkNotNullParameter(nameValidationResult, "nameValidationResult");

            this.initialText = initialText;
            this.inputText = inputText;
            this.nameValidationResult = nameValidationResult;
            this.errorCreating = errorCreating;
            this.errorRenaming = errorRenaming;
            // For initialText "a", an inputText of "a" gives isTextUnchanged true and canSubmit
            // false. An inputText of "b" with a Valid result gives canSubmit true. An inputText of
            // "  " is blank, so canSubmit is false.
            this.isTextUnchanged = Intrinsics.areEqual(initialText, inputText);
            // Submitting needs a non-blank, valid name that differs from the initial one
            this.canSubmit = ((!StringsKt.isBlank(inputText)) &&
                    (Intrinsics.areEqual(nameValidationResult, NameValidationResult.Valid.instance)) &&
                    (!this.isTextUnchanged));
        }

        /**
         * Each set bit of i keeps a field from state, and each clear bit takes the argument: 1 is
         * initialText, 2 is inputText, 4 is nameValidationResult, 8 is errorCreating and 16 is
         * errorRenaming. With i = 5, initialText and nameValidationResult are kept and the other
         * three fields come from the arguments. The derived flags are recomputed by the
         * constructor.
         */
        public static ItemDialogViewState copy(
                ItemDialogViewState state,
                String initialText,
                String inputText,
                NameValidationResult nameValidationResult,
                boolean errorCreating,
                boolean errorRenaming,
                int i
        ) {
            String newInitialText;
            String str2;
            NameValidationResult newNameValidationResult;
            boolean newErrorCreating;
            boolean newErrorRenaming;

            if ((i & 1) != 0) {
                newInitialText = state.initialText;
            } else {
                newInitialText = initialText;
            }
            if ((i & 2) != 0) {
                str2 = state.inputText;
            } else {
                str2 = inputText;
            }
            if ((i & 4) != 0) {
                newNameValidationResult = state.nameValidationResult;
            } else {
                newNameValidationResult = nameValidationResult;
            }
            if ((i & 8) != 0) {
                newErrorCreating = state.errorCreating;
            } else {
                newErrorCreating = errorCreating;
            }
            if ((i & 16) != 0) {
                newErrorRenaming = state.errorRenaming;
            } else {
                newErrorRenaming = errorRenaming;
            }

            // The checks run on the chosen values, so an argument may be null when its bit says to
            // keep the old field.
            Intrinsics.checkNotNullParameter(newInitialText, "initialText");
            Intrinsics.checkNotNullParameter(str2, "inputText");
            Intrinsics.checkNotNullParameter(newNameValidationResult, "nameValidationResult");
            return new ItemDialogViewState(newInitialText, str2, newNameValidationResult, newErrorCreating, newErrorRenaming);
        }

        /**
         * Compares only the five stored fields. The two derived flags follow from those fields, so
         * equal states also agree on the flags.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ItemDialogViewState)) {
                return false;
            }
            ItemDialogViewState state = (ItemDialogViewState) other;
            if (!Intrinsics.areEqual(this.initialText, state.initialText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.inputText, state.inputText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.nameValidationResult, state.nameValidationResult)) {
                return false;
            }
            if (this.errorCreating != state.errorCreating) {
                return false;
            }
            return this.errorRenaming == state.errorRenaming;
        }

        @Override
        public final int hashCode() {
            int result;
            // Folds the same five fields as equals with the usual multiply-by-31 pattern, counting
            // true as 1, so equal states hash alike.
            result = this.initialText.hashCode() * 31 + this.inputText.hashCode();
            result = result * 31 + this.nameValidationResult.hashCode();
            result = result * 31 + (this.errorCreating ? 1 : 0);
            result = result * 31 + (this.errorRenaming ? 1 : 0);
            return result;
        }

        @Override
        public final String toString() {
            // Prints only the stored fields, in constructor order; the derived flags do not
            // appear.
            StringBuilder sb = android.support.v4.media.a_2.i("ItemDialogViewState(initialText=");
            sb.append(this.initialText);
            sb.append(", inputText=");
            sb.append(this.inputText);
            sb.append(", nameValidationResult=");
            sb.append(this.nameValidationResult);
            sb.append(", errorCreating=");
            sb.append(this.errorCreating);
            sb.append(", errorRenaming=");
            return r_2.h(sb, this.errorRenaming, ')');
        }
    }
}
