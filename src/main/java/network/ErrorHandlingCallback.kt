/*
 * Adapts Retrofit callbacks so that every call completes through onResponse with a Result. A
 * success carries the body. A transport or HTTP failure carries NoInternetConnection, a parsed
 * HttpException or UnknownError. It works with ErrorHandlingCall, which supplies the Gson used for
 * error bodies and is the call reported back to the caller.
 */
package network

import com.cyridex.lib_data_core.data.network.exception.HttpException
import com.cyridex.lib_data_core.data.network.exception.NoInternetConnection
import com.cyridex.lib_data_core.data.network.exception.UnknownError
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Turns every outcome of the delegate call into a successful Response holding a Result.
 */
class ErrorHandlingCallback(
    @JvmField val callback: Callback<Any?>,
    @JvmField val errorHandlingCall: ErrorHandlingCall<*>,
) : Callback<Any?> {

    /**
     * The cast lets the wrapping call stand in where the caller's callback expects a Call of Any.
     */
    @Suppress("UNCHECKED_CAST")
    private fun deliver(result: Result<Any?>) =
        callback.onResponse(errorHandlingCall as Call<Any?>, Response.success(result))

    override fun onFailure(call: Call<Any?>, throwable: Throwable) {
        // IOException maps to NoInternetConnection. Anything else maps to UnknownError.
        val isNetworkError = throwable is IOException
        // Failures go through onResponse as a successful Response, so this class never calls the
        // caller's onFailure.
        deliver(Result.failure(if (isNetworkError) NoInternetConnection() else UnknownError()))
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val body = response.body()
        val errorBody = response.errorBody()
        if (response.isSuccessful) {
            // A successful response with no body, such as 204, becomes UnknownError.
            if (body != null) {
                deliver(Result.success(body))
                return
            }
            deliver(Result.failure(UnknownError()))
        } else if (errorBody == null || errorBody.contentLength() == 0L) {
            deliver(Result.failure(UnknownError()))
        } else {
            // Reads the whole error body as JSON into an HttpException. Any read or parse
            // exception becomes null, and so becomes UnknownError.
            val httpException = try {
                // string() consumes the body, so it can be read only once.
                val string = errorBody.string()
                errorHandlingCall.gson.fromJson(string, HttpException::class.java)
            } catch (ignored: Exception) {
                null
            }
            // A null parse result, for example from blank JSON, also becomes UnknownError.
            if (httpException != null) {
                deliver(Result.failure(httpException))
            } else {
                deliver(Result.failure(UnknownError()))
            }
        }
    }
}
