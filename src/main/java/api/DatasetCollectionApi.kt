/*
 * Retrofit endpoints that upload one detection log to the dataset named in the path, as a
 * multipart form whose parts the caller builds. saveLogs carries a template time and a count time,
 * while saveDetectionLogs carries a single detection time instead.
 */
package api

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * The dataset collection backend: a detection's log, with or without a template, as a multipart
 * upload of the image and its corrections.
 */
interface DatasetCollectionApi {
    /**
     * Each Part must already carry its form name, because these annotations give none. Returning
     * Result needs a Retrofit call adapter for it, such as ResultCallAdapterFactory.
     */
    @Multipart
    @POST("datasets/{datasetId}/logs")
    suspend fun saveLogs(
        @Path("datasetId") datasetId: String,
        @Part image: MultipartBody.Part,
        @Part addedDetections: MultipartBody.Part,
        @Part deletedDetections: MultipartBody.Part,
        @Part templateTime: MultipartBody.Part,
        @Part countTime: MultipartBody.Part,
    ): Result<String>

    @Multipart
    @POST("datasets/{datasetId}/detection-logs")
    suspend fun saveDetectionLogs(
        @Path("datasetId") datasetId: String,
        @Part image: MultipartBody.Part,
        @Part addedDetections: MultipartBody.Part,
        @Part deletedDetections: MultipartBody.Part,
        @Part detectTime: MultipartBody.Part,
    ): Result<String>
}
