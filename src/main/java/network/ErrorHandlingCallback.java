package network;

import com.cyridex.lib_data_core.data.network.exception.HttpException;
import com.cyridex.lib_data_core.data.network.exception.NoInternetConnection;
import com.cyridex.lib_data_core.data.network.exception.UnknownError;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import results.ResultFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.DensityUtils;

public final class ErrorHandlingCallback implements Callback {
    public final Callback callback;
    public final ErrorHandlingCall errorHandlingCall;

    public ErrorHandlingCallback(Callback callback2, ErrorHandlingCall errorHandlingCall2) {
        this.callback = callback2;
        this.errorHandlingCall = errorHandlingCall2;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        boolean isNetworkError = true;
        // IOException maps to NoInternetConnection. Anything else maps to UnknownError.
        if (!(throwable instanceof IOException)) {
            isNetworkError = false;
        }
        // Failures go through onResponse as a successful Response, so this class never calls the
        // caller's onFailure.
        this.callback.onResponse(this.errorHandlingCall, Response.success(new Result(ResultFactory.createFailure(isNetworkError ? new NoInternetConnection() : new UnknownError()))));
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Object body = response.body();
        ResponseBody errorBody = response.errorBody();
        if (response.isSuccessful()) {
            // A successful response with no body, such as 204, becomes UnknownError.
            if (body != null) {
                this.callback.onResponse(this.errorHandlingCall, Response.success(new Result(body)));
                return;
            }
            this.callback.onResponse(this.errorHandlingCall, Response.success(new Result(ResultFactory.createFailure(new UnknownError()))));
        } else if (errorBody == null || errorBody.contentLength() == 0) {
            this.callback.onResponse(this.errorHandlingCall, Response.success(new Result(ResultFactory.createFailure(new UnknownError()))));
        } else {
            Object obj = null;
            try {
                Gson gson = this.errorHandlingCall.gson;
                // string() consumes the body, so it can be read only once.
                String string = errorBody.string();
                Object parsed = gson.fromJson(string, (Type) HttpException.class);
                obj = DensityUtils.wrapperClass(HttpException.class).cast(parsed);
            } catch (Exception ignored) {
            }
            HttpException httpException = (HttpException) obj;
            // A null parse result, for example from blank JSON, also becomes UnknownError.
            if (httpException != null) {
                this.callback.onResponse(this.errorHandlingCall, Response.success(new Result(ResultFactory.createFailure(httpException))));
            } else {
                this.callback.onResponse(this.errorHandlingCall, Response.success(new Result(ResultFactory.createFailure(new UnknownError()))));
            }
        }
    }
}
