/*
 * Wraps a Retrofit Call so that asynchronous results reach the caller through an
 * ErrorHandlingCallback built around the caller's callback and this wrapper. Cancellation, the
 * request, the timeout and the executed state all pass straight to the wrapped call. Clone wraps a
 * fresh clone of the delegate, so the copy keeps the same wrapping.
 */
package network;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;

import okio.Timeout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ErrorHandlingCall<T> implements Call {
    public final Call<T> delegate;
    public final Gson gson;

    public ErrorHandlingCall(Call<T> delegate2) {
        this.delegate = delegate2;
        this.gson = new Gson();
    }

    @Override
    public ErrorHandlingCall<T> clone() {
        // Cloning the delegate instead of reusing it lets the copy be enqueued again, since a
        // Retrofit call can only be executed once.
        Call<T> clone = this.delegate.clone();
        Intrinsics.checkNotNullExpressionValue(clone, "delegate.clone()");
        return new ErrorHandlingCall<>(clone);
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    @Override
    public Request request() {
        Request request = this.delegate.request();
        Intrinsics.checkNotNullExpressionValue(request, "delegate.request()");
        return request;
    }

    /**
     * Enqueues the delegate with the caller's callback wrapped, together with this wrapper, in an
     * ErrorHandlingCallback.
     */
    @Override
    public void enqueue(Callback callback) {
        ((Call) this.delegate).enqueue(new ErrorHandlingCallback(callback, this));
    }

    // Suspending service methods only enqueue; a blocking call would bypass the conversion.
    @Override
    public Response execute() {
        throw new UnsupportedOperationException("ErrorHandlingCall does not support execute");
    }

    @Override
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }
}
