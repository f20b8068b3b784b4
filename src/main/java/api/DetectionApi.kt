/*
 * Retrofit endpoints for three detection modes, each offered twice: once with the image uploaded
 * as a part, once with the image given as a URL string. YOLO and CE calls answer with a
 * DetectionResponse listing boxes. Template calls answer with a TemplateResponse holding one
 * bounds list.
 */
package api

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The detection service: YOLO (all objects of a class), CE (objects like a template) and the template under a point. */
interface DetectionApi {
    @Multipart
    @POST("detection/yolo")
    suspend fun detectYoloFromFile(@Part imagePart: MultipartBody.Part, @Part classNamePart: MultipartBody.Part): Result<DetectionResponse>

    @Multipart
    @POST("detection/yolo/url")
    suspend fun detectYoloFromUrl(@Part("url") url: String, @Part classNamePart: MultipartBody.Part): Result<DetectionResponse>

    /**
     * The bounds travel as a single string part named "bounds", and encoding them is left to the
     * caller.
     */
    @Multipart
    @POST("detection/ce")
    suspend fun detectCeFromFile(@Part("bounds") bounds: String, @Part imagePart: MultipartBody.Part): Result<DetectionResponse>

    @Multipart
    @POST("detection/ce/url")
    suspend fun detectCeFromUrl(@Part("url") url: String, @Part("bounds") bounds: String): Result<DetectionResponse>

    @Multipart
    @POST("detection/template")
    suspend fun detectTemplateFromFile(@Part imagePart: MultipartBody.Part, @Part pointPart: MultipartBody.Part): Result<TemplateResponse>

    @Multipart
    @POST("detection/template/url")
    suspend fun detectTemplateFromUrl(@Part("url") url: String, @Part pointPart: MultipartBody.Part): Result<TemplateResponse>

    /** Bounds are [top, left, bottom, right] in image pixels. */
    class BoxResponse(val id: String, val bounds: List<Float>)

    /**
     * Both fields may be null, so readers must handle a response with no id or no box list.
     */
    class DetectionResponse(val id: String?, val boxes: List<BoxResponse>?)

    class TemplateResponse(val id: String?, val bounds: List<Float>?)
}
