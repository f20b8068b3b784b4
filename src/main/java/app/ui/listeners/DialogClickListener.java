/*
 * Dispatches a view click to one of ten handlers, chosen by the action number given at
 * construction. Each branch casts the stored target to the type it expects. Branches 0 to 7 check
 * that the fragment or dialog target is non-null, then log analytics, forward the click to a view
 * model, pick a view-model action from the current view state, or set a fragment result. Branch 8
 * hands the click to ViewClickTarget, and every other value goes to the end-icon delegate.
 */
package app.ui.listeners;

import app.analytics.adapter.AnalyticsAdapter;
import app.analytics.event.AnalyticsEvent;
import app.analytics2.AnalyticsHandler;
import app.clicktarget.ViewClickTarget;
import app.density.DensityUtils;
import app.extensions.KotlinExtensions;
import app.textfield.EndIconDelegate;

import android.view.View;

import androidx.activity.k_2;
import androidx.fragment.app.FragmentActivity;

import com.cyridex.feature_dataset_collection.presentation.fragments.DatasetPermissionDialogFragment;
import com.cyridex.feature_dataset_collection.presentation.viewmodels.DatasetPermissionViewModel;
import com.cyridex.feature_main_screen.presentation.fragments.SaveBatchFragment;
import com.cyridex.feature_object_detection.presentation.fragments.RemoveSelectedBoxDialog;
import com.cyridex.feature_subscription.presentation.fragments.SliderSubscriptionFragment;
import com.cyridex.feature_subscription.presentation.fragments.SpecialOfferSubscriptionFragment;
import com.cyridex.feature_subscription.presentation.viewmodels.SpecialOfferSubscriptionViewModel;
import com.cyridex.feature_survey_dialog.presentation.fragments.SurveyDialogFragment;
import com.cyridex.feature_take_photo.presentation.fragments.TakePictureFragment;
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel;
import com.cyridex.feature_tutorial.presentation.fragments.TutorialFragment;
import com.cyridex.feature_tutorial.presentation.model.TutorialType;
import com.cyridex.feature_tutorial.presentation.viewmodels.TutorialViewModel;
import com.cyridex.lib_detection_core.domain.models.Category;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

// Shared click listener; the action number selects which target type and handler are used.
public final class DialogClickListener implements View.OnClickListener {

	/**
	 * Fixed at construction; values outside 0 to 8, negative ones too, reach the default branch.
	 */
	public final int action;

	/**
	 * Cast anew on each click; a target that doesn't match the branch type throws
	 * ClassCastException.
	 */
	public final Object target;

	public DialogClickListener(int action, Object target) {
		super();
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		switch (action) {
			case 0:
				DatasetPermissionDialogFragment datasetPermissionDialogFragment = (DatasetPermissionDialogFragment) this.target;
				KProperty<Object>[] propertyDelegates = DatasetPermissionDialogFragment.propertyDelegates;
				// Throws if the target is null, so the handler never runs on a missing fragment.
				Intrinsics.checkNotNullParameter(datasetPermissionDialogFragment, "this$0");
				DatasetPermissionViewModel viewModel = datasetPermissionDialogFragment.getViewModel();
				AnalyticsHandler analyticsHandler = viewModel.analyticsAdapter.analyticsHandler;
				// The close is logged with result privacy through the handler directly, before the
				// dismiss action is sent.
				AnalyticsEvent closeEvent = new AnalyticsEvent("dataset_dialog_close");
				AnalyticsEvent.addParam(closeEvent, "result", "privacy");
				analyticsHandler.trackEvent(closeEvent);
				viewModel.sendAction(DatasetPermissionViewModel.DatasetPermissionAction.DismissAction.INSTANCE);
				return;
			case 1:
				SaveBatchFragment saveBatchFragment = (SaveBatchFragment) this.target;
				KProperty<Object>[] propertyDelegates2 = SaveBatchFragment.propertyDelegates;
				Intrinsics.checkNotNullParameter(saveBatchFragment, "this$0");
				saveBatchFragment.getViewModel().onShareClicked();
				return;
			case 2:
				RemoveSelectedBoxDialog removeSelectedBoxDialog = (RemoveSelectedBoxDialog) this.target;
				KProperty<Object>[] bindingProperties = RemoveSelectedBoxDialog.bindingProperties;
				Intrinsics.checkNotNullParameter(removeSelectedBoxDialog, "this$0");
				// The dialog's name serves as both the fragment result key and the bundle key,
				// with value -1.
				DensityUtils.setFragmentResult(removeSelectedBoxDialog, "RemoveSelectedBoxDialog", KotlinExtensions.bundleOf(new Pair("RemoveSelectedBoxDialog", -1)));
				removeSelectedBoxDialog.f0(false, false);
				return;
			case 3:
				SliderSubscriptionFragment sliderSubscriptionFragment = (SliderSubscriptionFragment) this.target;
				KProperty<Object>[] delegatedProperties = SliderSubscriptionFragment.delegatedProperties;
				Intrinsics.checkNotNullParameter(sliderSubscriptionFragment, "this$0");
				FragmentActivity activity = sliderSubscriptionFragment.getActivity();
				// Purchase needs an attached activity; when getActivity returns null, the click
				// does nothing.
				if (activity != null) {
					sliderSubscriptionFragment.getViewModel().purchase(activity);
				}
				return;
			case 4:
				SpecialOfferSubscriptionFragment specialOfferSubscriptionFragment = (SpecialOfferSubscriptionFragment) this.target;
				KProperty<Object>[] propertyDelegates3 = SpecialOfferSubscriptionFragment.propertyDelegates;
				Intrinsics.checkNotNullParameter(specialOfferSubscriptionFragment, "this$0");
				((SpecialOfferSubscriptionViewModel) specialOfferSubscriptionFragment.viewModelLazy.getValue()).onCloseClicked();
				return;
			case 5:
				SurveyDialogFragment surveyDialogFragment = (SurveyDialogFragment) this.target;
				KProperty<Object>[] DELEGATED_PROPERTIES = SurveyDialogFragment.DELEGATED_PROPERTIES;
				Intrinsics.checkNotNullParameter(surveyDialogFragment, "this$0");
				surveyDialogFragment.getViewModel().onDismissClicked();
				return;
			case 6:
				TakePictureFragment takePictureFragment = (TakePictureFragment) this.target;
				KProperty<Object>[] delegatedProperties2 = TakePictureFragment.delegatedProperties;
				Intrinsics.checkNotNullParameter(takePictureFragment, "this$0");
				TakePictureViewModel viewModel2 = takePictureFragment.getViewModel();
				// The gallery-open event is tracked on every click, whether or not the limit
				// dialog is shown.
				viewModel2.takePicAnalyticsAdapter.analyticsHandler.trackEvent(new AnalyticsEvent("gallery_open"));
				// The state is read at click time, so the limit check sees the URIs collected so
				// far.
				TakePictureViewModel.TakePictureViewState takePictureViewState = (TakePictureViewModel.TakePictureViewState) viewModel2.getViewState().getValue();
				Category category = takePictureViewState.selectedCategory;
				boolean z = true;
				// A null category counts as not for YOLO, so the limit check is skipped.
				if (category == null || !category.isForYOLO()) {
					z = false;
				}
				TakePictureViewModel.TakePictureAction takePictureAction = null;
				// In multi-count mode the limit dialog replaces the default action once the limit is reached.
				if (z && takePictureViewState.isMultiCountModeEnabled && takePictureViewState.multiCountImageUris.size() >= viewModel2.getMultiCountMaxLimitUseCase.invoke()) {
					// Example: with a YOLO category, multi-count on, a limit of 10 and 10 URIs,
					// the dialog carrying 10 is sent; with 9 URIs or multi-count off, the
					// DefaultAction is sent instead. The limit use case is invoked twice, once for
					// the check and once for the dialog.
					takePictureAction = new TakePictureViewModel.TakePictureAction.ShowMultiCountMaxLimitDialog(viewModel2.getMultiCountMaxLimitUseCase.invoke());
				}
				if (takePictureAction == null) {
					takePictureAction = TakePictureViewModel.TakePictureAction.DefaultAction.INSTANCE;
				}
				viewModel2.sendAction(takePictureAction);
				return;
			case 7:
				TutorialFragment tutorialFragment = (TutorialFragment) this.target;
				KProperty<Object>[] properties = TutorialFragment.properties;
				Intrinsics.checkNotNullParameter(tutorialFragment, "this$0");
				TutorialViewModel viewModel3 = tutorialFragment.getViewModel();
				// This state snapshot decides both which event is logged and whether the tutorial
				// finishes or advances.
				TutorialViewModel.TutorialViewState tutorialViewState = (TutorialViewModel.TutorialViewState) viewModel3.getViewState().getValue();
				TutorialViewModel.TutorialViewAction nextStepAction;
				TutorialType tutorialType = tutorialViewState.tutorialType;
				// Keeps -1 when tutorialType is null, which matches neither mapped index, so a
				// null type logs nothing.
				int typeIndex = -1;
				if (tutorialViewState.isLastScreen) {
					if (tutorialType != null) {
						typeIndex = TutorialViewModel.WhenMappings.$SwitchMap$com$aiby$feature_tutorial$presentation$model$TutorialType[tutorialType.ordinal()];
					}
					// Only mapped indexes 1 and 2 lead to logging; other types finish without an
					// event.
					if (typeIndex != 1) {
						if (typeIndex == 2) {
							k_2.k("yolo_tutorial_done", viewModel3.analyticsAdapter.analyticsHandler);
						}
					} else {
						AnalyticsAdapter analyticsAdapter = viewModel3.analyticsAdapter;
						int currentItemIndex = tutorialViewState.currentItemIndex;
						// The event numbers screens from one, so a currentItemIndex of 2 gives
						// ce_tutorial_screen_3_done. Locale.US keeps the digits ASCII whatever the
						// device locale.
						String eventName = String.format(Locale.US, "ce_tutorial_screen_%d_done",
								Arrays.copyOf(new Object[]{Integer.valueOf(currentItemIndex + 1)}, 1));
						k_2.k(eventName, analyticsAdapter.analyticsHandler);
					}
					// Every last-screen click finishes the tutorial, whether or not an event was
					// logged.
					nextStepAction = TutorialViewModel.TutorialViewAction.FinishAction.INSTANCE;
				} else {
					// Only index 1 logs a per-screen next event; index 2 logs nothing until the
					// last screen.
					if ((tutorialType != null
							? TutorialViewModel.WhenMappings.$SwitchMap$com$aiby$feature_tutorial$presentation$model$TutorialType[tutorialType.ordinal()]
							: typeIndex) == 1) {
						AnalyticsAdapter analyticsAdapter = viewModel3.analyticsAdapter;
						int currentItemIndex = tutorialViewState.currentItemIndex;
						String eventName = String.format(Locale.US, "ce_tutorial_screen_%d_next",
								Arrays.copyOf(new Object[]{Integer.valueOf(currentItemIndex + 1)}, 1));
						k_2.k(eventName, analyticsAdapter.analyticsHandler);
					}
					// Any click before the last screen advances one step.
					nextStepAction = TutorialViewModel.TutorialViewAction.NextStepAction.INSTANCE;
				}
				viewModel3.sendAction(nextStepAction);
				return;
			case 8:
				ViewClickTarget.handleClick((ViewClickTarget) this.target, view);
				return;
			default:
				EndIconDelegate endIconDelegate = (EndIconDelegate) this.target;
				endIconDelegate.onEndIconClicked();
				return;
		}
	}
}
