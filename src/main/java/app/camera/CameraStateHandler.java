/*
 * A single class that serves several callback interfaces: each method casts target and extra to
 * the types it expects. An instance is therefore only usable through the method that matches what
 * it was built with. create builds one labeled track entry per track in a group. attachCompleter
 * hands a capture completer on to extra. onChanged syncs zoom when the camera opens, and invoke
 * only touches the listener it receives.
 */
package app.camera;

import androidx.camera.core.CameraState;
import androidx.camera.core.impl.CameraControlInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import cameracore.CameraHandle;
import cameracore.ZoomInfo;

import camerainfo.CameraInfoHandle;

import cameraview.BaseCameraController;
import cameraview.LifecycleController;

import com.cyridex.feature_take_photo.presentation.fragments.TakePictureFragment;
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel;
import com.cyridex.lib_ui_core.ZoomSlider;
import com.google.common.collect.ImmutableList;

import helpers.KotlinExtensions;

import java.util.List;

import mediasource.TrackGroup;

import playeranalytics.PlayerEventListener;

import playerutil.ListenerRegistry;

import reflection.KProperty;

import runtime.Intrinsics;

import trackselection.DefaultTrackChooser;

public final class CameraStateHandler
  implements CallbackToFutureAdapter.Resolver, Observer, ListenerRegistry.Event, DefaultTrackChooser.TrackInfo.Factory {

  /**
   * Read only by invoke; the other methods ignore it.
   */
  public final int kind;
  public final Object target;
  public final Object extra;

  public CameraStateHandler(int kind, Object target, Object extra) {
    this.kind = kind;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public List create(int rendererIndex, TrackGroup group, int[] supports) {
    DefaultTrackChooser.Parameters parameters = (DefaultTrackChooser.Parameters) target;
    String label = (String) extra;
    com.google.common.collect.i_2<Integer> ordering = DefaultTrackChooser.valueOrdering;
    ImmutableList.b_2 listConstant = ImmutableList.r;
    ImmutableList.Builder builder = new ImmutableList.Builder();

    // supports must hold at least group.length entries; support for index i goes to track i, and
    // the result keeps group order.
    for (int i2 = 0; i2 < group.length; i2++) {
      int support = supports[i2];
      builder.add(new DefaultTrackChooser.LabeledTrackInfo(rendererIndex, group, i2, parameters, support, label));
    }

    return builder.build();
  }

  @Override
  public String attachCompleter(CallbackToFutureAdapter.Completer completer) {
    CapturePipeline.Pipeline pipeline = (CapturePipeline.Pipeline) this.target;
    ((androidx.camera.core.impl.e_2.a_2) this.extra).b(new CaptureCompleterCallback(completer));
    // This string becomes the completer's tag, used when the resulting future describes itself.
    return "submitStillCapture";
  }

  @Override
  public void onChanged(Object obj) {
    TakePictureFragment takePictureFragment = (TakePictureFragment) this.target;
    BaseCameraController controller = (LifecycleController) this.extra;
    CameraState cameraState = (CameraState) obj;
    KProperty<Object>[] properties = TakePictureFragment.delegatedProperties;
    Intrinsics.checkNotNullParameter(takePictureFragment, "this$0");
    Intrinsics.checkNotNullParameter(controller, "$this_apply");
    // The view state is assumed to hold a value already; if it were null, getLinearZoom would
    // throw.
    TakePictureViewModel.TakePictureViewState takePictureViewState =
      (TakePictureViewModel.TakePictureViewState) takePictureFragment
        .getViewModel()
        .getViewState()
        .getValue();
    // All other camera state types are ignored, so zoom is only applied once the camera reports
    // OPEN.
    if (cameraState.getType() == CameraState.Type.OPEN) {
      // -1 marks an unset zoom: show the camera's current zoom on the slider instead
      if (takePictureViewState.getLinearZoom() == -1.0f) {
        ZoomSlider zoomSlider = takePictureFragment
          .getBinding()
          .zoomSlider;
        // Falls back to 1.0 when the camera, its info, the zoom LiveData or its current value is
        // missing.
        float zoom = 1.0f;
        KotlinExtensions.checkMainThread();
        CameraHandle camera = controller.camera;
        CameraInfoHandle cameraInfo = camera == null ? null : camera.getCameraInfo();
        if (cameraInfo != null) {
          LiveData zoomStateLiveData = cameraInfo.getZoomState();
          if (zoomStateLiveData != null) {
            ZoomInfo state = (ZoomInfo) zoomStateLiveData.getValue();
            if (state != null) {
              zoom = state.getZoom();
            }
          }
        }
        zoomSlider.setProgress(zoom);
      } else {
        KotlinExtensions.checkMainThread();
        CameraHandle camera = controller.camera;
        CameraControlInternal control = camera == null ? null : camera.getCameraControl();
        if (control != null) {
          // Applies the zoom the user chose earlier to the newly opened camera, and does nothing
          // if the camera or its control is not available yet.
          control.b(takePictureViewState.getLinearZoom());
        }
      }
    }
  }

  @Override
  public void invoke(Object obj) {
    // Every kind does the same thing: calling getClass on a null listener throws
    // NullPointerException, so this amounts to a null check.
    switch (this.kind) {
      case 2:
        ((PlayerEventListener) obj).getClass();
        return;
      case 3:
        ((PlayerEventListener) obj).getClass();
        return;
    }
    ((PlayerEventListener) obj).getClass();
  }
}
