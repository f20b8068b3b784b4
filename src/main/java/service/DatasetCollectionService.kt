/*
 * The network contract for uploading an image with its corrections. A successful Result carries a
 * String from the backend.
 */
package service

/**
 * Sends one image's detection log to the dataset collection backend.
 */
interface DatasetCollectionService {
    suspend fun executeSaveLogs(
        datasetId: String,
        fileName: String,
        fileBytes: ByteArray,
        detections: List<Pair<Float, Float>>,
        deletedDetections: List<String>,
        templateTime: Int?,
        countTime: Int?,
    ): Result<String>
}
