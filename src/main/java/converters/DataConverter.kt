/*
 * Reads and writes batch files as JSON with Gson.
 */
package converters

import com.cyridex.feature_main_screen.domain.models.BatchContent
import com.google.gson.Gson
import java.io.File
import logging.Logger
import mapper.BatchMapper

/**
 * Batch files as JSON through the app's Gson, which knows Uri.
 */
class DataConverter(private val gson: Gson) : BatchMapper {

    override fun read(file: File): BatchContent? = runCatching {
        // Returns null when reading or parsing throws (the exception is logged), when the file
        // holds JSON null, or when batchItems is missing.
        gson.fromJson(file.readText(), BatchContent::class.java)?.takeIf { it.batchItems != null }
    }.onFailure(Logger::logException).getOrNull()

    override fun write(file: File, batchContent: BatchContent) {
        file.writeText(gson.toJson(batchContent))
    }
}
