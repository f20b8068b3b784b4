/*
 * Builds the parts of a multipart upload request with OkHttp: one JPEG image part and any number
 * of plain-text form fields.
 */
package multipart

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The image part of an upload: the JPEG's bytes under the part name "image". */
fun createFilePart(fileName: String, bytes: ByteArray): MultipartBody.Part =
    MultipartBody.Part.createFormData("image", fileName, bytes.toRequestBody("image/jpeg".toMediaType()))

/** A text part of an upload. */
fun createTextPart(name: String, value: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, null, value.toRequestBody("text/plain".toMediaType()))

/**
 * Lets callers write "name" createTextPart value. The JVM name avoids a clash with the top-level
 * function, which has the same JVM signature.
 */
@JvmName("textPart")
infix fun String.createTextPart(value: String): MultipartBody.Part = createTextPart(this, value)
