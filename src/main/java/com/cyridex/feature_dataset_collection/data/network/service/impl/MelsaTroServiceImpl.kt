/*
 * Sends one image and its detection edits to the dataset API as multipart parts. The endpoint is
 * chosen by whether a template time is given. Lists are sent as text built by Kotlin's toString,
 * and the API's Result is returned unchanged.
 */
package com.cyridex.feature_dataset_collection.data.network.service.impl

import api.DatasetCollectionApi
import multipart.createFilePart
import multipart.createTextPart
import service.DatasetCollectionService

internal class MelsaTroServiceImpl(
    private val api: DatasetCollectionApi,
) : DatasetCollectionService {
    override suspend fun executeSaveLogs(
        datasetId: String,
        fileName: String,
        fileBytes: ByteArray,
        detections: List<Pair<Float, Float>>,
        deletedDetections: List<String>,
        templateTime: Int?,
        countTime: Int?,
    ): Result<String> {
        val imageFile = createFilePart(fileName, fileBytes)

        // Each point becomes a two-item list: (1.0f, 2.0f) and (3.5f, 4.0f) give "[[1.0, 2.0],
        // [3.5, 4.0]]", and no detections give "[]".
        val addedDetections = detections.map { listOf(it.first, it.second) }.toString()

        return if (templateTime != null) {
            val addedDetectionsRB = createTextPart("added_detections", addedDetections)
            val deletedDetectionsRB = createTextPart("deleted_detections", deletedDetections.toString())
            val templateTimeRB = createTextPart("template_time", templateTime.toString())
            // A null countTime is sent as the text "null".
            val countTimeRB = createTextPart("count_time", countTime.toString())

            api.saveLogs(datasetId, imageFile, addedDetectionsRB, deletedDetectionsRB, templateTimeRB, countTimeRB)
        } else {
            val addedDetectionsRB = createTextPart("added_detections", addedDetections)
            val deletedDetectionsRB = createTextPart("deleted_detections", deletedDetections.toString())
            // Without a template time, the count time goes out under the detect_time name and no
            // template part is built.
            val countTimeRB = createTextPart("detect_time", countTime.toString())

            api.saveDetectionLogs(datasetId, imageFile, addedDetectionsRB, deletedDetectionsRB, countTimeRB)
        }
    }
}
