/*
 * Routes a view click to one of fifteen behaviors chosen by the int type given at construction,
 * with target holding the object that behavior acts on. onClick casts target to the class its type
 * expects, so type and target must be paired consistently or the cast throws ClassCastException.
 * Most branches hand the click to a fragment's view model as an action or callback. Others clear a
 * text field, return a dialog result or switch a list adapter. Types 0 to 13 have their own
 * branches, and any other value falls to the text-clearing branch.
 */
package app.ui.handlers;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.activity.k_2;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.feature_count_with_us.presentation.fragments.CountWithUsBottomSheetDialogFragment;
import com.cyridex.feature_count_with_us.presentation.models.Source;
import com.cyridex.feature_count_with_us.presentation.viewmodels.CountWithUsViewModel;
import com.cyridex.feature_dataset_collection.presentation.fragments.DatasetPermissionDialogFragment;
import com.cyridex.feature_main_screen.domain.models.ContentItem;
import com.cyridex.feature_main_screen.presentation.fragments.CurrentBatchFragment;
import com.cyridex.feature_main_screen.presentation.fragments.CurrentImageFragment;
import com.cyridex.feature_main_screen.presentation.fragments.dialogs.BaseItemDialogFragment;
import com.cyridex.feature_main_screen.presentation.fragments.dialogs.SortModeDialogFragment;
import com.cyridex.feature_main_screen.presentation.models.SortMode;
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentBatchViewModel;
import com.cyridex.feature_main_screen.presentation.viewmodels.CurrentImageViewModel;
import com.cyridex.feature_main_screen.presentation.viewmodels.ItemDialogViewModel;
import com.cyridex.feature_multi_count.presentation.dialogs.NewFeatureMultiCountDialog;
import com.cyridex.feature_object_detection.presentation.fragments.DetectionFragment;
import com.cyridex.feature_subscription.presentation.fragments.SimpleSubscriptionFragment;
import com.cyridex.feature_subscription.presentation.fragments.SliderSubscriptionFragment;
import com.cyridex.feature_subscription.presentation.viewmodels.SimpleSubscriptionViewModel;
import com.cyridex.feature_take_photo.presentation.fragments.MultiCountMaxLimitDialog;
import com.cyridex.lib_base.BaseActionDialogFragment;
import com.cyridex.lib_base.BaseViewModel;

import app.analytics.event.AnalyticsEvent;
import ei.Intrinsics;

import kotlin.Pair;

import multicount.NewFeatureMultiCountModel;

/**
 * 根据处理器类型分派点击事件的监听器。
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * The object the selected branch casts and acts on; its class must match what type selects.
     */
    public final Object target;
    /**
     * Selects the branch in onClick and is fixed at construction.
     */
    public final int type;

    /**
     * 构造函数，初始化目标对象和处理器类型。
     *
     * @param type   处理器类型
     * @param target 目标对象
     */
    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * 处理视图点击事件，根据处理器类型执行相应逻辑。
     *
     * @param view 被点击的视图
     */
    @Override
    public final void onClick(View view) {
        // 根据处理器类型执行相应逻辑
        switch (this.type) {
            // Type 0: logs a whats_new_close event with how=start, then sends ClosePositive
            // carrying the source read from the fragment's arguments; the event is logged before
            // the action is sent.
            case 0: {
                final CountWithUsBottomSheetDialogFragment fragment = (CountWithUsBottomSheetDialogFragment) this.target;
                // 处理用户与 CountWithUsBottomSheetDialogFragment 交互的逻辑
                final CountWithUsViewModel viewModel = fragment.getViewModel();
                final Source source = ((CountWithUsArgs) fragment.args.getValue()).source;
                // 处理用户交互的逻辑
                viewModel.getClass();
                Intrinsics.f(source, "source");

                // 记录关闭事件并发送对应的动作
                viewModel.analyticsAdapter.getClass();
                final AnalyticsEvent event = new AnalyticsEvent("whats_new_close");
                AnalyticsEvent.addProperty(event, "how", "start");
                viewModel.analyticsAdapter.analytics.logEvent(event);
                viewModel.sendAction(new CountWithUsViewModel.ViewEvent.ClosePositive(source));
                return;
            }
            case 1: {
                // Type 1: passes true to the view model's onPermissionResult.
                final DatasetPermissionDialogFragment fragment = (DatasetPermissionDialogFragment) this.target;
                // 处理用户与 DatasetPermissionDialogFragment 交互的逻辑
                fragment.getViewModel().onPermissionResult(true);
                return;
            }
            case 2: {
                // Type 2: reads the current view state and sends TakePictureAction only when the
                // state has a current item whose URI is non-null; in every other case the click
                // does nothing.
                final CurrentBatchFragment fragment = (CurrentBatchFragment) this.target;
                // 处理用户与 CurrentBatchFragment 交互的逻辑
                // 处理当前批次的交互逻辑
                BaseViewModel baseViewModel = fragment.getViewModel();
                final CurrentBatchViewModel.ViewState value = (CurrentBatchViewModel.ViewState) baseViewModel.getState().getValue();
                final ContentItem item = value.currentItem;
                // 处理当前项目的逻辑
                if (item != null) {
                    final Uri uri = item.getUri();
                    if (uri != null) {
                        baseViewModel.sendAction(new CurrentBatchViewModel.Action.TakePictureAction(uri));
                    }
                }
                return;
            }
            case 3: {
                // Type 3: logs doc_delete_tap, then sends the ShowErrorAction singleton to the
                // view model.
                final CurrentImageFragment fragment = (CurrentImageFragment) this.target;
                // 处理用户与 CurrentImageFragment 交互的逻辑
                final CurrentImageViewModel viewModel = fragment.getViewModel();

                viewModel.analytics.logEvent("doc_delete_tap");
                // 处理当前图像的交互逻辑
                viewModel.sendAction(CurrentImageViewModel.CurrentImageViewAction.ShowErrorAction.INSTANCE);
                return;
            }
            case 4: {
                // Type 4: sends the dismiss singleton action through the fragment's view model.
                final BaseItemDialogFragment fragment = (BaseItemDialogFragment) this.target;
                // 处理用户与 BaseItemDialogFragment 交互的逻辑
                // 处理基本项目对话框的关闭交互逻辑
                BaseViewModel baseViewModel = fragment.getViewModel();
                baseViewModel.getClass();
                // 处理 UI 事件舍弃的逻辑
                baseViewModel.sendAction(ItemDialogViewModel.ItemDialogAction.ItemDialogActionDismiss.instance);
                return;
            }
            case 5: {
                // Type 5: always uses NAME, stores it on the fragment, hands a1.c.G0 a bundle
                // mapping the key SortModeDialogFragment to that mode under the same request key,
                // then calls e0 on the fragment.
                final SortModeDialogFragment fragment = (SortModeDialogFragment) this.target;
                // 处理用户与 SortModeDialogFragment 交互的逻辑
                final SortMode sortMode = SortMode.NAME;
                // 设置排序模式
                fragment.setSortMode(sortMode);
                a1.c.G0(fragment, "SortModeDialogFragment", jf.d_2.J(new Pair<>("SortModeDialogFragment", sortMode)));
                // 处理排序模式的交互逻辑
                fragment.e0();
                return;
            }
            case 6: {
                // Type 6: logs multicount_feature_close, runs the model's onClose callback, then
                // calls o on what tf.a_2.X returns for the fragment, so onClose runs before that
                // last call.
                final NewFeatureMultiCountDialog fragment = (NewFeatureMultiCountDialog) this.target;
                // 处理用户与 NewFeatureMultiCountDialog 交互的逻辑
                final NewFeatureMultiCountModel model = (NewFeatureMultiCountModel) fragment.model.getValue();
                k_2.k("multicount_feature_close", model.analytics.tracker);
                model.onClose.invoke();
                tf.a_2.X(fragment).o();
                return;
            }
            case 7: {
                // Type 7: forwards the click to the view model's onBackClick.
                final DetectionFragment fragment = (DetectionFragment) this.target;
                // 处理用户与 DetectionFragment 交互的逻辑
                // 处理用户与检测片段交互的逻辑
                fragment.getViewModel().onBackClick();
                return;
            }
            case 8: {
                // Type 8: forwards the click to the subscription view model's onCloseClick.
                final SimpleSubscriptionFragment fragment = (SimpleSubscriptionFragment) this.target;
                // 处理用户与 SimpleSubscriptionFragment 交互的逻辑
                ((SimpleSubscriptionViewModel) fragment.viewModel.getValue()).onCloseClick();
                return;
            }
            case 9: {
                // Type 9: forwards the click to the view model's onPurchaseClick.
                final SliderSubscriptionFragment fragment = (SliderSubscriptionFragment) this.target;
                // 处理用户与 SliderSubscriptionFragment 交互的逻辑
                fragment.getViewModel().onPurchaseClick();
                return;
            }
            case 10: {
                // Type 10: calls f0(false, false) on the dialog.
                final MultiCountMaxLimitDialog fragment = (MultiCountMaxLimitDialog) this.target;
                // 处理用户与 MultiCountMaxLimitDialog 交互的逻辑
                fragment.f0(false, false);
                return;
            }
            case 11: {
                // Type 11: builds a bundle mapping the request key to 0, merges an empty bundle
                // into it and hands it to a1.c.G0 under that key. It then cancels dialog y0 if one
                // exists; a null y0 is only skipped, so the result is still delivered.
                final BaseActionDialogFragment fragment = (BaseActionDialogFragment) this.target;
                // 以请求键回传结果，然后取消对话框
                String key = fragment.getRequestKey();
                Bundle bundle = jf.d_2.J(new Pair<>(fragment.getRequestKey(), 0));
                bundle.putAll(new Bundle(0));
                a1.c.G0(fragment, key, bundle);

                Dialog dialog = fragment.y0;
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
            }
            case 12: {
                // Type 12: passes the target, which must be an exoplayer ui d_2, to that class's
                // static a.
                com.google.android.exoplayer2.ui.d_2.a((com.google.android.exoplayer2.ui.d_2) this.target);
                return;
            }
            case 13: {
                // Type 13: the target is a d_2.f_2 holder whose outer instance owns the adapters
                // and popup used below.
                com.google.android.exoplayer2.ui.d_2.f_2 viewHolder = (com.google.android.exoplayer2.ui.d_2.f_2) this.target;
                com.google.android.exoplayer2.ui.d_2 controlView = viewHolder.this$0;
                int position = viewHolder.c();
                // 按所选位置显示对应的列表，其他位置则关闭弹窗
                RecyclerView.Adapter adapter;
                // Index 0 shows adapter A0 and index 1 shows F0 through e. Any other index, such
                // as 2, dismisses B0 and returns before e is called.
                if (position == 0) {
                    adapter = controlView.A0;
                } else if (position == 1) {
                    adapter = controlView.F0;
                } else {
                    controlView.B0.dismiss();
                    return;
                }
                controlView.e(adapter);
                return;
            }
            default: {
                // Any other type: the target is a gf.d_2 whose EditText e is cleared. If e is null
                // the method returns before q runs, while a null Editable only skips the clear and
                // q still runs.
                gf.d_2 delegate = (gf.d_2) this.target;
                // 清空输入框中的文本
                EditText editText = delegate.e;
                if (editText == null) {
                    return;
                }
                Editable text = editText.getText();
                if (text != null) {
                    text.clear();
                }
                delegate.q();
            }
        }
    }
}
