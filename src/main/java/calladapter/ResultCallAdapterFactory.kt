/*
 * Lets Retrofit service methods return kotlin Result through two pieces: a call adapter factory
 * and a proxy around the created service. The factory accepts only Call<Result<T>>, the shape
 * Retrofit presents for a suspend method returning Result<T>. The proxy forwards every method and
 * sends results that came back without suspending through the continuation.
 */
package calladapter

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resume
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
        // Returning null lets Retrofit ask the next registered factory, for example for a plain
        // Call<User>.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val resultType = getParameterUpperBound(0, returnType)
        if (getRawType(resultType) != Result::class.java || resultType !is ParameterizedType) return null
        val bodyType = getParameterUpperBound(0, resultType)
        return object : CallAdapter<Any, Call<Result<Any>>> {
            // For Result<User>, the converter is asked to parse User, not Result<User>.
            override fun responseType(): Type = bodyType

            @Suppress("UNCHECKED_CAST")
            override fun adapt(call: Call<Any>): Call<Result<Any>> = ErrorHandlingCall(call) as Call<Result<Any>>
        }
    }
}

/**
 * Creates a service whose `suspend fun …(): Result<T>` methods always hand their Result back
 * through the continuation. When the response comes before the call could suspend, Retrofit
 * returns the boxed Result, where Kotlin's caller expects it unboxed (a ClassCastException), so
 * that value is resumed as a suspended call's is.
 */
fun <T> Retrofit.createResultService(service: Class<T>): T {
    val api = create(service)
    return service.cast(Proxy.newProxyInstance(service.classLoader, arrayOf(service)) { _, method, args ->
        val result = try {
            method.invoke(api, *args.orEmpty())
        } catch (e: InvocationTargetException) {
            // Rethrowing the cause surfaces the service's own exception instead of the reflection
            // wrapper.
            throw e.targetException
        }
        @Suppress("UNCHECKED_CAST")
        val continuation = args?.lastOrNull() as? Continuation<Any?>
        if (continuation == null || result === COROUTINE_SUSPENDED) return@newProxyInstance result
        // The value is dispatched to the continuation and COROUTINE_SUSPENDED is returned, so the
        // caller receives it as if the call had suspended.
        continuation.intercepted().resume(result)
        COROUTINE_SUSPENDED
    })
}
