/*
 * Declares the Retrofit call behind the update check.
 */
package com.cyridex.updater.data.network.api

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Query

/** The backend's version check: whether this client version of this operating system is served. */
interface UpdaterApi {
    /**
     * Sends GET app/availability with version and os as query parameters, and reads isAvailable
     * from the JSON body.
     */
    @GET("app/availability")
    suspend fun checkBackendServiceAvailability(
        @Query("version") versionName: String,
        @Query("os") operatingSystem: String,
    ): Result<AvailabilityResponse>

    class AvailabilityResponse(@SerializedName("isAvailable") val isAvailable: Boolean)
}
