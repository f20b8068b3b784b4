package mapper

import com.cyridex.feature_main_screen.domain.models.BatchContent
import java.io.File

/**
 * Reads and writes a batch's pages as its `.json` file.
 */
interface BatchMapper {
    /** Null when the file can't be read as a batch. */
    fun read(file: File): BatchContent?

    fun write(file: File, batchContent: BatchContent)
}
