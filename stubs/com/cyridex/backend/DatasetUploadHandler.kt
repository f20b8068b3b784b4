// Stand-in for the dataset-upload side of the app's backend, written for this project: the real
// service is not to be had here. It takes the multipart uploads of POST /datasets/{id}/logs and
// POST /datasets/{id}/detection-logs, keeps and counts them, and answers a JSON body.
package com.cyridex.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import java.util.concurrent.CopyOnWriteArrayList

class DatasetUploadHandler : HttpHandler {

    /** One upload: its dataset, its kind ("logs" or "detection-logs"), the image and the text parts. */
    class Upload(
        val datasetId: String,
        val kind: String,
        val fileName: String?,
        val image: ByteArray,
        val texts: Map<String, String>,
    )

    val uploads: MutableList<Upload> = CopyOnWriteArrayList()

    val count: Int get() = uploads.size

    override fun handle(exchange: HttpExchange) {
        val segments = exchange.requestURI.path.split('/').filter { it.isNotEmpty() }
        val boundary = exchange.requestHeaders.getFirst("Content-Type")
            ?.substringAfter("boundary=", "")?.trim('"').orEmpty()
        val (code, body) = if (exchange.requestMethod != "POST" || segments.size != 3 ||
            segments[0] != "datasets" || segments[2] !in setOf("logs", "detection-logs") || boundary.isEmpty()
        ) {
            404 to """{"error":"no such upload: ${exchange.requestMethod} ${exchange.requestURI.path}"}"""
        } else {
            val parts = parse(exchange.requestBody.readBytes(), boundary)
            val image = parts.firstOrNull { it.fileName != null }
            if (image == null) {
                400 to """{"error":"the upload holds no image"}"""
            } else {
                val texts = parts.filter { it.fileName == null }.associate { it.name to String(it.content) }
                uploads.add(Upload(segments[1], segments[2], image.fileName, image.content, texts))
                200 to "\"upload $count kept\""
            }
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private class Part(val name: String, val fileName: String?, val content: ByteArray)

    /** Splits a multipart/form-data body at its boundary; each part's headers end at a blank line. */
    private fun parse(body: ByteArray, boundary: String): List<Part> {
        // ISO-8859-1 maps each byte to one char and back, so the image bytes survive the split.
        val text = String(body, Charsets.ISO_8859_1)
        return text.split("--$boundary").mapNotNull { chunk ->
            val headerEnd = chunk.indexOf("\r\n\r\n")
            if (headerEnd < 0) return@mapNotNull null
            val disposition = chunk.substring(0, headerEnd).lines()
                .firstOrNull { it.startsWith("Content-Disposition", ignoreCase = true) } ?: return@mapNotNull null
            val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
            val content = chunk.substring(headerEnd + 4).removeSuffix("\r\n")
            Part(name, fileName, content.toByteArray(Charsets.ISO_8859_1))
        }
    }
}
