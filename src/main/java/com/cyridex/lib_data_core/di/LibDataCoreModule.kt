/*
 * Koin module wiring key-value storage, a Retrofit instance and the parts it is built from.
 * Resolving Retrofit pulls in the interceptors and adapter and converter factories defined below,
 * then builds a new OkHttp client around them. Only the storage and the Uri-aware Gson are
 * singletons, and every other definition is rebuilt on each lookup.
 */
package com.cyridex.lib_data_core.di

import com.cyridex.lib_data_core.data.gson.UriTypeHierarchyAdapter as UriAdapter
import android.net.Uri
import calladapter.ResultCallAdapterFactory
import com.google.gson.GsonBuilder
import app.network.header.VersionHeaderInterceptor as HeaderInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import provider.ClientVersionProvider
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import storage.KeyValueStorage
import storageimpl.KeyValueStorageImpl

val libDataCoreModule = module {

    // storage
    single<KeyValueStorage> { KeyValueStorageImpl(get()) }

    // Retrofit
    factory {

        // Each get resolves one of the factories below, so every Retrofit gets fresh instances.
        val httpLoggingInterceptor = get<HttpLoggingInterceptor>()
        val headerInterceptor = get<HeaderInterceptor>()
        val jsonConverterFactory = get<Converter.Factory>()
        val resultCallAdapterFactory = get<ResultCallAdapterFactory>()

        // Logging runs as an application interceptor, once per call. The header interceptor runs
        // on each network request, including redirects and retries.
        val okHttpClient: OkHttpClient = OkHttpClient
            .Builder()
            .addInterceptor(httpLoggingInterceptor)
            .addNetworkInterceptor(headerInterceptor)
            .connectTimeout(timeout = 30, unit = TimeUnit.SECONDS)
            .writeTimeout(timeout = 30, unit = TimeUnit.SECONDS)
            .readTimeout(timeout = 30, unit = TimeUnit.SECONDS)
            .build()
        return@factory Retrofit.Builder()
            // The backend.url setting (a system property) points the app at another backend.
            .baseUrl(System.getProperty("backend.url") ?: "https://backend.example")
            .client(okHttpClient)
            .addCallAdapterFactory(resultCallAdapterFactory)
            .addConverterFactory(jsonConverterFactory)
            .build()
    }

    factory {
        // Level NONE lets traffic pass through without logging anything.
        HttpLoggingInterceptor().also {
            it.setLevel(HttpLoggingInterceptor.Level.NONE)
        }
    }

    factory {
        HeaderInterceptor(
            get<ClientVersionProvider>(),
        )
    }

    factory {
        ResultCallAdapterFactory()
    }

    factory<Converter.Factory> {
        // Lenient parsing accepts malformed JSON such as unquoted names. This Gson is separate
        // from the singleton below and has no Uri adapter.
        val builder: GsonBuilder.() -> Unit = {
            setLenient()
        }

        GsonConverterFactory.create(
            GsonBuilder().apply(builder).create(),
        )
    }

    // Uri and its subclasses are serialized through the adapter's shared instance.
    single {
        GsonBuilder()
            .registerTypeHierarchyAdapter(
                Uri::class.java,
                UriAdapter.INSTANCE,
            )
            .create()
    }
}
