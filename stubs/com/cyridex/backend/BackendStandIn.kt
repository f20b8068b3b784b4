/*
 * Stand-in for the app's backend, a server this machine lacks: the detection service (YOLO, CE,
 * template) and the update check, on 127.0.0.1 at a free port. Detection finds the dark regions of
 * the uploaded JPEG on a light background; the update check answers from the versions it serves.
 * The dataset upload is kept by [datasets]; other handlers are registered with route().
 */
package com.cyridex.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import javax.imageio.ImageIO

class BackendStandIn(routes: Map<String, HttpHandler> = emptyMap()) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The client versions the backend still serves. */
    val servedVersions = mutableSetOf("1.0.0")

    /** The detection classes YOLO answers an error for. */
    val unsupportedClasses = mutableSetOf<String>()

    /** The paths of the requests received, in order. */
    val received: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    /** The dataset uploads received. */
    val datasets = DatasetUploadHandler()

    init {
        route("/app/availability") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").associate {
                it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
            val version = query["version"] ?: return@route exchange.answer(400, error("no version"))
            exchange.answer(200, """{"isAvailable":${version in servedVersions}}""")
        }
        route("/detection/yolo") { exchange ->
            detect(exchange) { regions, parts -> regions.takeUnless { parts["class_name"]?.let(::String)?.trim('"') in unsupportedClasses } }
        }
        route("/detection/ce") { exchange ->
            detect(exchange) { regions, parts ->
                // The template's [top, left, bottom, right]: regions about its size are counted.
                val (top, left, bottom, right) = numbers(parts["bounds"]) ?: return@detect null
                val width = right - left
                val height = bottom - top
                regions.filter { it.width in width / 2..width * 2 && it.height in height / 2..height * 2 }
            }
        }
        route("/detection/template") { exchange ->
            val parts = exchange.parts()
            val regions = parts["image"]?.let(::darkRegions)
                ?: return@route exchange.answer(400, error("no image"))
            val (x, y) = numbers(parts["point"]) ?: return@route exchange.answer(400, error("no point"))
            val region = regions.firstOrNull { x in it.left..it.right && y in it.top..it.bottom }
                ?: return@route exchange.answer(404, error("no object under the point"))
            exchange.answer(200, """{"id":"template-${received.size}","bounds":${region.bounds()}}""")
        }
        route("/datasets", datasets)
        routes.forEach { (path, handler) -> route(path, handler) }
    }

    fun route(path: String, handler: HttpHandler) {
        server.createContext(path) { exchange ->
            received += exchange.requestURI.path
            try {
                handler.handle(exchange)
            } catch (e: Exception) {
                exchange.answer(500, error(e.toString()))
            }
        }
    }

    fun start(): BackendStandIn = apply { server.start() }

    fun stop() = server.stop(0)

    private fun detect(exchange: HttpExchange, select: (List<Region>, Map<String, ByteArray>) -> List<Region>?) {
        val parts = exchange.parts()
        val regions = parts["image"]?.let(::darkRegions) ?: return exchange.answer(400, error("no image"))
        val found = select(regions, parts) ?: return exchange.answer(422, error("cannot count this"))
        val boxes = found.mapIndexed { i, region -> """{"id":"box-$i","bounds":${region.bounds()}}""" }
        exchange.answer(200, """{"id":"detection-${received.size}","boxes":[${boxes.joinToString(",")}]}""")
    }

    class Region(val left: Int, val top: Int, val right: Int, val bottom: Int) {
        val width get() = right - left + 1
        val height get() = bottom - top + 1

        fun bounds() = "[$top,$left,${bottom + 1},${right + 1}]"
    }

    companion object {
        /** The connected dark regions (4-neighbours, luminance under half) of at least 16 pixels, top to bottom. */
        fun darkRegions(jpeg: ByteArray): List<Region>? {
            val image = ImageIO.read(ByteArrayInputStream(jpeg)) ?: return null
            val w = image.width
            val h = image.height
            val dark = BooleanArray(w * h) { i ->
                val rgb = image.getRGB(i % w, i / w)
                ((rgb shr 16 and 255) * 299 + (rgb shr 8 and 255) * 587 + (rgb and 255) * 114) / 1000 < 128
            }
            val seen = BooleanArray(w * h)
            val regions = mutableListOf<Region>()
            for (start in dark.indices) {
                if (!dark[start] || seen[start]) continue
                var left = w; var top = h; var right = 0; var bottom = 0; var size = 0
                val queue = ArrayDeque(listOf(start))
                seen[start] = true
                while (queue.isNotEmpty()) {
                    val p = queue.removeFirst()
                    val x = p % w
                    val y = p / w
                    size++
                    left = minOf(left, x); right = maxOf(right, x); top = minOf(top, y); bottom = maxOf(bottom, y)
                    listOf(if (x > 0) p - 1 else -1, if (x < w - 1) p + 1 else -1, p - w, p + w).forEach { q ->
                        if (q in dark.indices && dark[q] && !seen[q]) {
                            seen[q] = true
                            queue.addLast(q)
                        }
                    }
                }
                if (size >= 16) regions += Region(left, top, right, bottom)
            }
            return regions
        }

        private fun numbers(part: ByteArray?): List<Int>? =
            part?.let { Regex("-?\\d+").findAll(String(it)).map { m -> m.value.toInt() }.toList() }
                ?.takeIf { it.size >= 2 }

        private fun error(message: String) = """{"message":"${message.replace("\"", "'")}"}"""

        fun HttpExchange.answer(code: Int, json: String) {
            val bytes = json.toByteArray()
            responseHeaders.add("Content-Type", "application/json")
            sendResponseHeaders(code, bytes.size.toLong())
            responseBody.use { it.write(bytes) }
        }

        /** The parts of a multipart/form-data body, by name. */
        fun HttpExchange.parts(): Map<String, ByteArray> {
            val boundary = requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
                ?.trim('"')?.takeIf { it.isNotEmpty() } ?: return emptyMap()
            val body = requestBody.readBytes()
            val text = String(body, Charsets.ISO_8859_1)
            val delimiter = "--$boundary"
            return text.split(delimiter).drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
                val headerEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
                val name = Regex("name=\"([^\"]*)\"").find(chunk.substring(0, headerEnd))?.groupValues?.get(1)
                    ?: return@mapNotNull null
                name to chunk.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            }.toMap()
        }
    }
}
