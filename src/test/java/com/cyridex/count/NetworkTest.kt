/*
 * These tests check the data core's Retrofit end to end against a JDK HttpServer on a loopback
 * port. service registers one handler, starts the server, points the backend.url system property
 * at it and builds a Service from the Retrofit that Koin gives. The handler records the version
 * and platform request headers and answers with whatever status and body the test's lambda
 * returns. Tests assert on the Result values that the suspend call yields instead of catching
 * exceptions. tearDown stops the server, clears the property and resets the app, so the next test
 * starts with no listener and no Koin context.
 */
package com.cyridex.count

import calladapter.createResultService
import com.cyridex.lib_data_core.data.network.exception.NoInternetConnection
import com.cyridex.lib_data_core.data.network.exception.UnknownError
import com.google.common.util.concurrent.MoreExecutors
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.http.GET

/** The data core's Retrofit: headers on every request, and every outcome as a Result. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    /**
     * The Result return type is what createResultService must support, so both responses and
     * failures come back as values.
     */
    interface Service {
        @GET("status")
        suspend fun status(): Result<Map<String, String>>
    }

    /**
     * Port 0 lets the system pick a free port, which is read back from server.address later; a
     * backlog of 0 means the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * The handler thread writes this map; a header the request lacks is stored as null.
     */
    private val headers = mutableMapOf<String, String?>()

    @After
    fun tearDown() {
        // stop(0) closes the server at once, and clearing the property keeps later tests from
        // aiming at this closed port.
        server.stop(0)
        System.clearProperty("backend.url")
        resetApp()
    }

    /**
     * answer gets the zero-based number of the call and returns the status code and the body text.
     */
    private fun service(answer: (Int) -> Pair<Int, String>): Service {
        var calls = 0
        server.createContext("/") { exchange ->
            listOf("version", "platform").forEach { headers[it] = exchange.requestHeaders.getFirst(it) }
            val (code, body) = answer(calls++)
            val bytes = body.toByteArray()
            // A length of -1 tells HttpServer that no body follows, so the 500 case with an empty
            // body sends no content at all.
            exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The trailing slash is required for Retrofit to resolve the relative path status under
        // the base URL.
        System.setProperty("backend.url", "http://127.0.0.1:${server.address.port}/")
        return get<Retrofit>(Retrofit::class.java).createResultService(Service::class.java)
    }

    @Test
    fun aResponseArrivesAsResultWithTheVersionHeaders() = runBlocking {
        val service = service { 200 to """{"state":"ok"}""" }
        assertEquals(mapOf("state" to "ok"), service.status().getOrThrow())
        assertEquals("1.0.0", headers["version"])
        assertEquals("ANDROID", headers["platform"])
    }

    @Test
    fun aResponseThatComesBeforeTheCallSuspendsArrivesAsResultToo() = runBlocking {
        service { 200 to """{"state":"ok"}""" }
        val retrofit = get<Retrofit>(Retrofit::class.java)
        // OkHttp runs the call and its callback on the calling thread, so the call never suspends
        val client = (retrofit.callFactory() as OkHttpClient).newBuilder()
            .dispatcher(Dispatcher(MoreExecutors.newDirectExecutorService())).build()
        // newBuilder keeps the app Retrofit's converters and call adapter factories and swaps only
        // the client, so the same Result adapter handles the direct path.
        val service = retrofit.newBuilder().client(client).build().createResultService(Service::class.java)
        assertEquals(mapOf("state" to "ok"), service.status().getOrThrow())
    }

    @Test
    fun failuresArriveAsResultFailures() = runBlocking {
        // A 500 with an empty body is expected to arrive as a failed Result holding UnknownError,
        // not as a thrown exception.
        val service = service { 500 to "" }
        assertTrue(service.status().exceptionOrNull() is UnknownError)
        // nothing listens on a port just freed
        val freed = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("backend.url", "http://127.0.0.1:$freed/")
        val unreachable = get<Retrofit>(Retrofit::class.java).createResultService(Service::class.java)
        // A refused connection is expected as NoInternetConnection, which is a different type from
        // the HTTP error above.
        assertTrue(unreachable.status().exceptionOrNull() is NoInternetConnection)
    }
}
