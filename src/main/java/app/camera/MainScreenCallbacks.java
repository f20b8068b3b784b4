/*
 * A single class that serves many callback interfaces for the camera and main screens. Each method
 * casts arg to the type it needs, so an instance is only valid through the interface it was
 * created for. kind picks between behaviours in attachCompleter (3 versus anything else) and in
 * invoke (13 versus anything else). The remaining methods forward to arg or act on it directly.
 */
package app.camera;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.CameraX;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.screen.args.WindowInsetsRunnable;

import bundles.BundleConsumer;

import cameracore.ProcessorPipeline;

import cameraview.CameraViewHelper;

import com.cyridex.feature_main_screen.presentation.fragments.MainScreenFragment;
import com.cyridex.feature_main_screen.presentation.viewmodels.MainScreenViewModel;
import com.cyridex.feature_take_photo.presentation.fragments.TakePictureFragment;
import com.countthis.count.things.counting.template.counter.R;

import contexts.ContextHelper;

import crashutil.TaskUtils;

import futures.ListenableFuture;

import futureutil.FutureChains;

import helpers.KotlinExtensions;

import hooks.Hook;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import mapping.Mapper;

import playeranalytics.PlayerEventListener;

import playerutil.ListenerRegistry;

import reflection.KProperty;

import relay.BundleRelay;

import runtime.Intrinsics;

import sync.SyncGuard;

import tasks.Continuation;
import tasks.Task;

import transport.TransportJob;

public final class MainScreenCallbacks
  implements CapturePipeline.Step.Callback,
  androidx.camera.camera2.internal.i_2.a_2,
  CallbackToFutureAdapter.Resolver,
  androidx.camera.core.p_2.e_2,
  Mapper,
  CameraViewHelper.Callback,
  BundleConsumer,
  Toolbar.f_2,
  ActivityResultCallback,
  SyncGuard.CriticalSection,
  ListenerRegistry.Event,
  Hook,
  Continuation {

  public final int kind;
  public final Object arg;

  public MainScreenCallbacks(int kind, Object arg) {
    this.kind = kind;
    this.arg = arg;
  }


  @Override
  public void onActivityResult(Object obj) {
    TakePictureFragment fragment = (TakePictureFragment) this.arg;
    Boolean permissionGranted = (Boolean) obj;

    KProperty<Object>[] transformer = TakePictureFragment.delegatedProperties;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    // Throws if the result is null, so the boolean unboxing below cannot fail.
    Intrinsics.checkNotNullExpressionValue(permissionGranted, "isGranted");

    if (permissionGranted.booleanValue()) {
      View fragmentView = fragment.V;
      // When V is null, a granted permission is dropped here without posting anything.
      if (fragmentView != null) {
        WindowInsetsRunnable callback = new WindowInsetsRunnable(fragment,
            true, 1);
        fragmentView.post(callback);
      }
    } else {
      // Only a declined permission reaches the view model; a granted one is handled entirely
      // through the posted runnable.
      fragment.getViewModel().onPermissionDeclined();
    }
  }


  @Override
  public Object apply(Object obj) {
    CameraX camera = (CameraX) obj;
    Context context = (Context) this.arg;
    androidx.camera.lifecycle.d_2 provider = androidx.camera.lifecycle.d_2.f;
    // Stores the given CameraX on the shared provider instance, which is then returned as the
    // mapped result.
    provider.e = camera;
    ContextHelper.getApplicationContext(context);
    provider.getClass();
    return provider;
  }


  @Override
  public String attachCompleter(CallbackToFutureAdapter.Completer completer) {
    switch (this.kind) {
      case 3:
        ProcessorPipeline pipeline = (ProcessorPipeline) this.arg;
        // The completer is stored while holding pipeline.lock, so the write is ordered with any
        // other code that synchronizes on that lock.
        synchronized (pipeline.lock) {
          pipeline.closeCompleter = completer;
          return "CaptureProcessorPipeline-close";
        }
      default:
        ListenableFuture future = (ListenableFuture) this.arg;
        // Links the completer to the future on a direct executor, with false as the flag; the
        // returned tag embeds the future's own text.
        FutureChains.propagate(
          false,
          future,
          completer,
          KotlinExtensions.directExecutor()
        );
        return "nonCancellationPropagating[" + future + "]";
    }
  }


  @Override
  public void accept(Bundle bundle) {
    ((BundleRelay) this.arg).target.accept(bundle);
  }


  @Override
  public Object execute() {
    // Returns whatever runLocked produces as the result of the critical section.
    return ((TransportJob) this.arg).runLocked();
  }

  @Override
  public void invoke(Object obj) {
    switch (this.kind) {
      // Only kind 13 calls the listener with arg; every other kind just dereferences the listener.
      case 13:
        ((com.google.android.exoplayer2.w_2.c) obj).N((com.google.android.exoplayer2.i_2) this.arg);
        return;
      default:
        ((PlayerEventListener) obj).getClass();
        return;
    }
  }


  @Override
  public void onMenuItemClick(MenuItem menuItem) {
    MainScreenFragment fragment = (MainScreenFragment) this.arg;
    KProperty<Object>[] transformer = MainScreenFragment.propertyRefs;

    Intrinsics.checkNotNullParameter(fragment, "this$0");

    int itemId = menuItem.getItemId();
    if (itemId == R.id.settings) {
      MainScreenViewModel viewModel = fragment.getViewModel();
      // Each branch records its analytics event before sending the view-model action; menu ids
      // other than settings and edit are ignored.
      viewModel.analyticsAdapter.trackEvent("Settings_click");
      // The settings item opens the permission dialog, not a settings screen.
      viewModel.sendAction(MainScreenViewModel.Action.ShowPermissionDialog
        .INSTANCE);
    } else if (itemId == R.id.edit) {
      MainScreenViewModel viewModel2 = fragment.getViewModel();
      viewModel2.analyticsAdapter.trackEvent("folder_rename_tap");
      viewModel2.sendAction(MainScreenViewModel.Action.ShowRenameFolderDialog.INSTANCE);
    }
  }


  @Override
  public Object then(Task task) {
    CountDownLatch latch = (CountDownLatch) this.arg;
    ExecutorService executor = TaskUtils.executor;
    // Counts the latch down once per completed task, whatever the task's outcome, so a waiter is
    // released after as many completions as the latch's initial count.
    latch.countDown();
    return null;
  }

}
