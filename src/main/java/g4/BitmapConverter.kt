package g4

/** Whether dataset collection is allowed (enabled in config and granted by the user). */
interface BitmapConverter {
    suspend fun convert(): Boolean
}
