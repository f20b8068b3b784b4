/*
 * Dispatches a view click to one of sixteen handlers, chosen by the action number given at
 * construction. Each branch casts the stored target to the type it expects. Branches 0 to 11 check
 * that the fragment target is non-null and then mostly forward the click to that fragment's view
 * model; the rest act on the target directly. Values 0 to 14 each pick one branch, and every other
 * value, negative ones included, falls through to the password-visibility toggle.
 */
package app.ui.listeners;

import app.clicktarget.ViewClickTarget;
import app.density.DensityUtils;
import app.extensions.KotlinExtensions;
import app.multicount.NewFeatureMultiCountViewModel;
import app.navigation.NavigationExtensions;
import app.screen.args.SaveBatchFragmentArgs;
import app.textfield.PasswordToggleDelegate;
import app.trackselection.TrackSelectionSettings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import androidx.activity.k_2;

import com.cyridex.feature_dataset_collection.presentation.fragments.DatasetPermissionDialogFragment;
import com.cyridex.feature_main_screen.domain.models.ContentItem;
import com.cyridex.feature_main_screen.presentation.fragments.CurrentImageFragment;
import com.cyridex.feature_main_screen.presentation.fragments.MainScreenFragment;
import com.cyridex.feature_main_screen.presentation.fragments.SaveBatchFragment;
import com.cyridex.feature_main_screen.presentation.fragments.dialogs.BaseItemDialogFragment;
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentImageViewModel;
import com.cyridex.feature_main_screen.presentation.viewmodels.SaveBatchViewModel;
import com.cyridex.feature_multi_count.presentation.dialogs.NewFeatureMultiCountDialog;
import com.cyridex.feature_object_detection.presentation.fragments.DetectionFragment;
import com.cyridex.feature_onboarding.presentation.fragments.advantage.BaseAdvantageFragment;
import com.cyridex.feature_subscription.presentation.fragments.SliderSubscriptionFragment;
import com.cyridex.feature_subscription.presentation.fragments.SpecialOfferSubscriptionFragment;
import com.cyridex.feature_subscription.presentation.viewmodels.SpecialOfferSubscriptionViewModel;
import com.cyridex.feature_take_photo.presentation.fragments.PermissionDeclinedFragment;
import com.cyridex.lib_base.BaseActionDialogFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

// Shared click listener; the action number selects which target type and handler are used.
public final class ActionClickListener implements View.OnClickListener {

	/**
	 * Fixed for the listener's life; picks the switch branch used by every onClick.
	 */
	public final int action;

	/**
	 * Cast to the branch's expected type on every click, so a target of another type throws
	 * ClassCastException.
	 */
	public final Object target;

	public ActionClickListener(int action, Object target) {
		super();
		this.action = action;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		int action = this.action;
		// Stays null unless the default branch needs the password method; null there means the
		// text is shown unmasked.
		PasswordTransformationMethod method = null;
		switch (action) {
			case 0:
				DatasetPermissionDialogFragment datasetPermissionDialogFragment = (DatasetPermissionDialogFragment) this.target;
				KProperty<Object>[] propertyDelegates = DatasetPermissionDialogFragment.propertyDelegates;
				// Throws when the target is null, before any view model is touched.
				Intrinsics.checkNotNullParameter(datasetPermissionDialogFragment, "this$0");
				datasetPermissionDialogFragment.getViewModel().close(false);
				return;
			case 1:
				CurrentImageFragment currentImageFragment = (CurrentImageFragment) this.target;
				KProperty<Object>[] bindingProperties = CurrentImageFragment.bindingProperties;
				Intrinsics.checkNotNullParameter(currentImageFragment, "this$0");
				CurrentImageViewModel currentImageViewModel = currentImageFragment.getViewModel();
				// The view state is read at click time, so the share uses whatever image is
				// current then.
				CurrentImageViewModel.CurrentImageViewState currentImageViewState = (CurrentImageViewModel.CurrentImageViewState) currentImageViewModel.getViewState().getValue();
				// The share tap is logged even when no image or URI is available and nothing is
				// shared.
				currentImageViewModel.analyticsAdapter.logEvent("doc_share_tap");
				ContentItem contentItem = currentImageViewState.image;
				// Sharing needs both the current image and its URI; if either is null, the click
				// only logs.
				if (contentItem != null) {
					Uri uri = contentItem.getUri();
					if (uri != null) {
						currentImageViewModel.sendAction(new CurrentImageViewModel.CurrentImageViewAction.ShareImageAction(uri));
						Unit unit = Unit.INSTANCE;
					}
				}
				return;
			case 2:
				MainScreenFragment mainScreenFragment = (MainScreenFragment) this.target;
				KProperty<Object>[] propertyRefs = MainScreenFragment.propertyRefs;
				Intrinsics.checkNotNullParameter(mainScreenFragment, "this$0");
				mainScreenFragment.getViewModel().onMainActionClicked();
				return;
			case 3:
				SaveBatchFragment saveBatchFragment = (SaveBatchFragment) this.target;
				KProperty<Object>[] propertyDelegates2 = SaveBatchFragment.propertyDelegates;
				Intrinsics.checkNotNullParameter(saveBatchFragment, "this$0");
				SaveBatchViewModel viewModel = saveBatchFragment.getViewModel();
				// Both the content type and the batch URI come from the navigation arguments that
				// the fragment holds lazily.
				String contentType = ((SaveBatchFragmentArgs) saveBatchFragment.navArgsLazy.getValue()).contentType;
				viewModel.onSaveClicked(((SaveBatchFragmentArgs) saveBatchFragment.navArgsLazy.getValue()).batchUri, contentType);
				return;
			case 4:
				BaseItemDialogFragment baseItemDialogFragment = (BaseItemDialogFragment) this.target;
				KProperty<Object>[] delegatedProperties = BaseItemDialogFragment.delegatedProperties;
				Intrinsics.checkNotNullParameter(baseItemDialogFragment, "this$0");
				baseItemDialogFragment.submit();
				return;
			case 5:
				NewFeatureMultiCountDialog newFeatureMultiCountDialog = (NewFeatureMultiCountDialog) this.target;
				KProperty<Object>[] delegatedProperties2 = NewFeatureMultiCountDialog.delegatedProperties;
				Intrinsics.checkNotNullParameter(newFeatureMultiCountDialog, "this$0");
				NewFeatureMultiCountViewModel multiCountViewModel = (NewFeatureMultiCountViewModel) newFeatureMultiCountDialog.viewModelDelegate.getValue();
				k_2.k("multicount_feature_continue", multiCountViewModel.analyticsAdapter.analyticsHandler);
				// The continue callback runs and the shown flag is set before the dialog is popped
				// from the back stack, so both happen even though the dialog then closes.
				multiCountViewModel.onContinue.invoke();
				multiCountViewModel.featureShownFlag.set(true);
				NavigationExtensions.findNavController(newFeatureMultiCountDialog).popBackStack();
				return;
			case 6:
				DetectionFragment detectionFragment = (DetectionFragment) this.target;
				KProperty<Object>[] delegatedProperties3 = DetectionFragment.delegatedProperties;
				Intrinsics.checkNotNullParameter(detectionFragment, "this$0");
				detectionFragment.getViewModel().onActionClicked();
				return;
			case 7:
				BaseAdvantageFragment baseAdvantageFragment = (BaseAdvantageFragment) this.target;
				KProperty<Object>[] bindingPropertyRefs = BaseAdvantageFragment.bindingPropertyRefs;
				Intrinsics.checkNotNullParameter(baseAdvantageFragment, "this$0");
				baseAdvantageFragment.getViewModel().onNextClicked(baseAdvantageFragment.getScreen());
				return;
			case 8:
				SliderSubscriptionFragment sliderSubscriptionFragment = (SliderSubscriptionFragment) this.target;
				KProperty<Object>[] delegatedProperties4 = SliderSubscriptionFragment.delegatedProperties;
				Intrinsics.checkNotNullParameter(sliderSubscriptionFragment, "this$0");
				sliderSubscriptionFragment.getViewModel().onCloseClicked();
				return;
			case 9:
				SpecialOfferSubscriptionFragment specialOfferSubscriptionFragment = (SpecialOfferSubscriptionFragment) this.target;
				KProperty<Object>[] propertyDelegates3 = SpecialOfferSubscriptionFragment.propertyDelegates;
				Intrinsics.checkNotNullParameter(specialOfferSubscriptionFragment, "this$0");
				((SpecialOfferSubscriptionViewModel) specialOfferSubscriptionFragment.viewModelLazy.getValue()).purchase(specialOfferSubscriptionFragment.W());
				return;
			case 10:
				PermissionDeclinedFragment permissionDeclinedFragment = (PermissionDeclinedFragment) this.target;
				KProperty<Object>[] propertyDelegates4 = PermissionDeclinedFragment.propertyDelegates;
				Intrinsics.checkNotNullParameter(permissionDeclinedFragment, "this$0");
				// Builds an intent for the system app-details settings screen. Its data is a
				// package: URI made from the package name read through the fragment, which tells
				// that screen which app to show.
				Intent intent = new Intent();
				intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
				intent.setData(Uri.fromParts("package", permissionDeclinedFragment.W().getPackageName(), null));
				permissionDeclinedFragment.startActivity(intent);
				return;
			case 11:
				BaseActionDialogFragment baseActionDialogFragment = (BaseActionDialogFragment) this.target;
				KProperty<Object>[] delegatedProperties5 = BaseActionDialogFragment.delegatedProperties;
				Intrinsics.checkNotNullParameter(baseActionDialogFragment, "this$0");
				String title = baseActionDialogFragment.getTitle();
				// The result bundle maps the dialog title to -1, and the same title is used as the
				// result key, so a listener registered under that title receives it.
				Bundle bundle = KotlinExtensions.bundleOf(new Pair<>(baseActionDialogFragment.getTitle(), -1));
				// Adding an empty bundle leaves the result unchanged.
				bundle.putAll(new Bundle(0));
				Unit unit2 = Unit.INSTANCE;
				DensityUtils.setFragmentResult(baseActionDialogFragment, title, bundle);
				baseActionDialogFragment.f0(false, false);
				return;
			case 12:
				com.google.android.exoplayer2.ui.d_2.a((com.google.android.exoplayer2.ui.d_2) this.target);
				return;
			case 13:
				com.google.android.exoplayer2.ui.d_2.i_2 controlAdapter = (com.google.android.exoplayer2.ui.d_2.i_2) this.target;
				com.google.android.exoplayer2.w_2 player = controlAdapter.this$0$.h0;
				// With the player field null, the click does nothing. Otherwise the current
				// parameters are copied through a builder with track type 3 cleared and defaults
				// applied, and the result is passed back.
				if (player != null) {
					TrackSelectionSettings parameters = player.S();
					controlAdapter.this$0$.h0.T(parameters.toBuilder().clearTrackType(3).applyDefaults().build());
					controlAdapter.this$0$.B0.dismiss();
				}
				return;
			case 14:
				ViewClickTarget.handleClick((ViewClickTarget) this.target, view);
				return;
			default:
				PasswordToggleDelegate passwordToggle = (PasswordToggleDelegate) this.target;
				TextView textView = passwordToggle.editText;
				// The whole toggle is skipped when editText is null.
				if (textView != null) {
					// getSelectionEnd gives -1 when there is no cursor, and the later check skips
					// that case. Otherwise the position is saved and restored after the method
					// changes, so the cursor ends where it was.
					int selectionEnd = textView.getSelectionEnd();
					TextView textView2 = passwordToggle.editText;
					boolean z;
					// Masked text is detected by a PasswordTransformationMethod being installed; a
					// missing field counts as unmasked.
					if (textView2 != null && ((textView2.getTransformationMethod() instanceof PasswordTransformationMethod))) {
						z = true;
					} else {
						z = false;
					}
					TextView textView3;
					// Masked text gets the null method and is shown; unmasked text gets the shared
					// password instance and is hidden.
					if (z) {
						textView3 = passwordToggle.editText;
					} else {
						textView3 = passwordToggle.editText;
						method = PasswordTransformationMethod.getInstance();
					}
					textView3.setTransformationMethod(method);
					if (selectionEnd >= 0) {
						// Example: a cursor at 5 before the toggle is put back at 5.
						passwordToggle.editText.setSelection(selectionEnd);
					}
					// updateEndIcon runs only after the transformation has changed, and not at all
					// when editText is null.
					passwordToggle.updateEndIcon();
				}
				return;
		}
	}
}
