package calladapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import network.ErrorHandlingCall
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Serves `suspend fun …(): Result<T>` service methods: every outcome of the call, failures
 * included, arrives as a Result.
 */
class ResultCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            override fun responseType(): Type = bodyType

            @Suppress("UNCHECKED_CAST")
            override fun adapt(call: Call<Any>): Call<Result<Any>> = ErrorHandlingCall(call) as Call<Result<Any>>
        }
    }
}
