/*
 * Adapts one object to many unrelated callback interfaces: the constructor stores a kind number
 * and a target, and each interface method casts the target to the type that method expects. Only c
 * and invoke branch on kind; every other method ignores it and assumes a single target type. A
 * caller must pair the target with the method that will be invoked, since a mismatch fails at the
 * cast with ClassCastException. The callbacks cover topic-sync scheduling, completing a camera
 * provider future, microsecond-to-sample conversion, codec support scoring, deferred value
 * handlers, player listener calls and detection menu clicks.
 */
package app.camera;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.cyridex.feature_object_detection.presentation.fragments.DetectionFragment;
import com.countthis.count.things.counting.template.counter.R;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.firebase.messaging.FirebaseMessaging;

import callbacks.Listener;
import checks.ParameterChecks;
import components.DeferredProxy;
import deferred.AvailabilityHandler;
import deferred.DeferredValue;
import deferred.PendingValue;
import functions.Transform;
import mediautil.Flags;
import mediautil.Listeners;
import mediautil.MediaUtil;
import mediautil.Receiver;
import messaging.IntentDispatch;
import messaging.ServiceState;
import messaging.TopicSync;
import playback.PlaybackHelper;
import processing.YuvToJpegProcessor;
import providers.ProviderFuture;
import reflect.Property;
import seek.BinarySearch;
import seek.StreamInfo;
import sources.Factory;
import tasks.CompleteListener;
import tasks.PendingTask;
import tasks.SuccessListener;
import video.FrameDimensions;
import work.Synchronizer;

import java.util.List;
import java.util.regex.Pattern;

public final class CallbackAdapter implements CallbackToFutureAdapter.b_2, Transform, Toolbar.f_2, Synchronizer.Block, Listeners.FinishedEvent, Listeners.Event, Receiver, BinarySearch.TimeConverter, MediaCodecUtil.e_2, PlaybackHelper.Callback, Listener, DeferredValue, CompleteListener, SuccessListener {
    /**
     * Selects the branch in c and invoke; set once by the constructor and otherwise unused.
     */
    public final int kind;
    /**
     * Receives a different cast in each callback, so its runtime type decides which callbacks may
     * be called on this instance.
     */
    public final Object target;

    @Override
    public final void onSuccess(Object obj) {
        // The target must be the FirebaseMessaging instance and obj the TopicSync produced by the
        // task.
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
        TopicSync topicSync = (TopicSync) obj;
        com.google.firebase.messaging.a_2 instance = FirebaseMessaging.k;
        FirebaseMessaging.a_2 autoInit = firebaseMessaging.g;
        boolean booleanValue;
        // The flag is resolved under the autoInit lock: its Boolean c wins when set, and only when
        // it is null does the value come through autoInit.this$0.
        synchronized (autoInit) {
            autoInit.a();
            Boolean bool = autoInit.c;
            if (bool != null) {
                booleanValue = bool.booleanValue();
            } else {
                booleanValue = autoInit.this$0.a.g();
            }
        }
        // A sync is scheduled only when the flag is true, the store has a pending entry, and no
        // sync is already running.
        if (booleanValue && topicSync.store.peek() != null) {
            boolean syncing;
            // The syncing field is read under the TopicSync lock, so the read sees the value last
            // written under that same lock.
            synchronized (topicSync) {
                syncing = topicSync.syncing;
            }
            if (!syncing) {
                // A zero delay asks for the sync right away.
                topicSync.scheduleSync(0L);
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        Exception exc = (Exception) this.target;
        ((com.google.android.exoplayer2.drm.b_2.a_2) obj).e(exc);
    }

    @Override
    public final Object apply(Object obj) {
        ProviderFuture providerFuture = (ProviderFuture) this.target;
        providerFuture.provider = (androidx.camera.lifecycle.d_2) obj;
        // The provider is stored before complete is called, so anything waiting on the future sees
        // it set.
        providerFuture.complete(null);
        return null;
    }

    @Override
    public final long toTargetTime(long j) {
        StreamInfo streamInfo = (StreamInfo) this.target;
        // Converts microseconds to a sample index, clamped to the range 0 to totalSamples - 1; for
        // example j = 500000 at 44100 Hz gives 22050, which becomes 9999 when totalSamples is
        // 10000.
        return MediaUtil.constrain((j * streamInfo.sampleRate) / 1000000L, 0L, streamInfo.totalSamples - 1L);
    }

    @Override
    public final String c(CallbackToFutureAdapter.a_2 completer) {
        // Kind 0 posts work for the completer to the control's executor, and every other kind
        // treats the target as a YuvToJpegProcessor; in both cases the returned string labels the
        // future.
        switch (this.kind) {
            case 0:
                CameraControl control = (CameraControl) this.target;
                control.executor.execute(new androidx.camera.camera2.internal.c(0, control, completer));
                return "updateSessionConfigAsync";
            default:
                YuvToJpegProcessor processor = (YuvToJpegProcessor) this.target;
                // The completer is stored under the processor lock, so other code that
                // synchronizes on that lock sees it consistently.
                synchronized (processor.lock) {
                    processor.closeCompleter = completer;
                    return "YuvToJpegProcessor-close";
                }
        }
    }

    @Override
    public final int d(Object obj) {
        com.google.android.exoplayer2.m_2 format = (com.google.android.exoplayer2.m_2) this.target;
        com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) obj;
        Pattern pattern = MediaCodecUtil.a;
        // Returns 1 when codecInfo.c accepts the format and 0 when it does not; -1 survives only
        // if c throws DecoderQueryException.
        int i = -1;
        try {
            if (codecInfo.c(format)) {
                i = 1;
            } else {
                i = 0;
            }
        } catch (MediaCodecUtil.DecoderQueryException e) {
        }
        return i;
    }

    @Override
    public final void onComplete(PendingTask task) {
        IntentDispatch.Request request = (IntentDispatch.Request) this.target;
        int counter = ServiceState.counter;
        // Completes with null whatever the task's outcome, so waiters are released on failure as
        // well as success.
        request.completion.complete(null);
    }

    public CallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object execute() {
        return ((Factory) this.target).create();
    }

    @Override
    public final void whenAvailable(AvailabilityHandler handler) {
        DeferredProxy proxy = (DeferredProxy) this.target;
        // Holding the proxy lock makes the PendingValue check and the registration a single step
        // for any code that also synchronizes on the proxy.
        synchronized (proxy) {
            if (proxy.delegate instanceof PendingValue) {
                // A handler registered while the delegate is still pending is also kept in
                // pendingHandlers; the delegate receives it in both cases.
                proxy.pendingHandlers.add(handler);
            }
            proxy.delegate.whenAvailable(handler);
        }
    }

    @Override
    public final void onFinished(Object obj, Flags flags) {
        com.google.android.exoplayer2.j_2 playerImpl = (com.google.android.exoplayer2.j_2) this.target;
        com.google.android.exoplayer2.w_2.c listener = (com.google.android.exoplayer2.w_2.c) obj;
        com.google.android.exoplayer2.w_2 player = playerImpl.f;
        listener.V(new com.google.android.exoplayer2.w_2.b_2(flags));
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 6 passes the target to q as a List, and every other kind passes it to c as a
        // FrameDimensions.
        switch (this.kind) {
            case 6:
                ((com.google.android.exoplayer2.w_2.c) obj).q((List) this.target);
                return;
            default:
                ((com.google.android.exoplayer2.w_2.c) obj).c((FrameDimensions) this.target);
                return;
        }
    }

    @Override
    public final void onMenuItemClick(MenuItem menuItem) {
        DetectionFragment detectionFragment = (DetectionFragment) this.target;
        Property<Object>[] properties = DetectionFragment.delegatedProperties;
        // checkNotNull fails with the label "this$0" when the fragment is null.
        ParameterChecks.checkNotNull(detectionFragment, "this$0");
        // Each action applies to the page currently shown in the view pager; item ids that match
        // none of the three are ignored.
        int currentItem = detectionFragment.getBinding().viewPager.getCurrentItem();
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_minus) {
            detectionFragment.getViewModel().decrement(currentItem);
        } else if (itemId == R.id.menu_plus) {
            detectionFragment.getViewModel().increment(currentItem);
        } else if (itemId == R.id.menu_undo) {
            detectionFragment.getViewModel().undo(currentItem);
        }
    }
}
