/*
 * Shows each detection image as a RecyclerView item, binding its picture, detection state,
 * template and boxes. It forwards the detection view's callbacks tagged with the holder's current
 * position. When a picture loads, its DetectionParameters go into the holder's one-slot replay
 * flow, which imageParametersFlow reads by finding the holder for a position. DiffUtil matches
 * items by URI and supplies a payload, so binding runs in the payload overload of
 * onBindViewHolder.
 */
package com.cyridex.feature_object_detection.presentation.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyridex.feature_object_detection.databinding.FeatureObjectDetectionItemDetectionImageBinding
import com.cyridex.lib_count_detection_view.model.DetectionBox
import com.cyridex.lib_ui_core.utils.loadImage
import model.DetectionParameters
import extensions.detectionParametersOf
import extensions.detectionsOf
import app.detection.DetectionImageItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class DetectionImagesAdapter(
    scope: LifecycleCoroutineScope,
    private val onImageScaled: (index: Int) -> Unit,
    private val onTemplateCreated: (globalTouchX: Float, globalTouchY: Float, parameters: DetectionParameters?) -> Unit,
    private val onTemplateChanged: (visible: Boolean, error: Boolean) -> Unit,
    private val onBoxSelected: (imageIndex: Int, detectionBox: DetectionBox?) -> Unit,
    private val onMove: (imageIndex: Int, detectionBox: DetectionBox) -> Unit,
    private val onStopMove: (imageIndex: Int) -> Unit,
    private val onAddClicked: (imageIndex: Int, detectionBox: DetectionBox) -> Unit,
) : ListAdapter<DetectionImageItem, DetectionImagesAdapter.ViewHolder>(DetectionImageDiffCallback) {

    /**
     * Set in onAttachedToRecyclerView; reading it earlier throws
     * UninitializedPropertyAccessException, so imageParametersFlow must only be collected after
     * attachment.
     */
    lateinit var recyclerView: RecyclerView

    val scope: CoroutineScope = scope

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FeatureObjectDetectionItemDetectionImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Left empty because RecyclerView calls the payload overload below, which does all the binding
     * and does not delegate here.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        val imageItem = getItem(position)
        val detectionView = holder.binding.detectionView
        // Drops the value replayed from the item this holder showed before, so a collector waits
        // for this item's parameters instead of getting stale ones.
        holder.parametersChannel.resetReplayCache()
        detectionView.imageView.loadImage(
            imageItem.uri,
            onLoadSuccess = {
                detectionView.imageView.post {
                    // Runs after the post, once the image view has had a chance to lay out the
                    // loaded picture; emit is a suspend call, hence the coroutine.
                    scope.launch {
                        holder.parametersChannel.emit(detectionView.detectionParametersOf())
                    }
                }
            },
            // the boxes are in the picture's pixels, as the saved snapshot draws them
            originalSize = true,
        )
        // With no detections the view keeps its current state, while the boxes below are set to an
        // empty list so a reused holder shows none from its previous item.
        detectionsOf(imageItem.itemHistoryStack)?.let {
            detectionView.state = it.detectionState
        }
        detectionView.setTemplate(imageItem.template)
        detectionsOf(imageItem.itemHistoryStack)?.detectionBoxes?.let {
            detectionView.setDetectionBoxes(it)
        } ?: run {
            detectionView.setDetectionBoxes(emptyList())
        }
    }

    fun imageParametersFlow(position: Int): Flow<DetectionParameters?> = flow {
        var holder: ViewHolder? = null
        // The holder may not be attached yet, so poll until the recycler view provides it
        while (holder == null) {
            delay(100L)
            // This is null while the position is not laid out; the loop checks again every 100 ms
            // with no limit until a holder appears or the collector is cancelled.
            holder = recyclerView.findViewHolderForAdapterPosition(position) as? ViewHolder
        }
        // take(1) ends the flow after one value, which may be null if detectionParametersOf
        // returned null.
        emitAll(holder.parametersFlow.take(1))
    }

    inner class ViewHolder(
        val binding: FeatureObjectDetectionItemDetectionImageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * replay = 1 keeps the last parameters, so a collector that subscribes after the image
         * loaded still receives them.
         */
        val parametersChannel = MutableSharedFlow<DetectionParameters?>(replay = 1)
        val parametersFlow = parametersChannel.asSharedFlow()

        init {
            binding.detectionView.apply {
                // bindingAdapterPosition is read each time a callback fires, so it follows moves;
                // it is RecyclerView.NO_POSITION (-1) once the holder is unbound.
                onImageScaled = { this@DetectionImagesAdapter.onImageScaled(bindingAdapterPosition) }
                // Nothing is forwarded when the view cannot produce parameters, so the outer
                // callback never gets null from here.
                onTemplateCreated = { globalTouchX, globalTouchY ->
                    this.detectionParametersOf()?.let { parameters ->
                        this@DetectionImagesAdapter.onTemplateCreated(
                            globalTouchX,
                            globalTouchY,
                            parameters,
                        )
                    }
                }
                onTemplateChanged = { visible, error ->
                    this@DetectionImagesAdapter.onTemplateChanged(visible, error)
                }
                onBoxSelected = { boxCopy ->
                    this@DetectionImagesAdapter.onBoxSelected(bindingAdapterPosition, boxCopy)
                }
                onMove = { detectionBox ->
                    this@DetectionImagesAdapter.onMove(bindingAdapterPosition, detectionBox)
                }
                onStopMove = {
                    this@DetectionImagesAdapter.onStopMove(bindingAdapterPosition)
                }
                onAddClicked = {
                    this@DetectionImagesAdapter.onAddClicked(bindingAdapterPosition, it)
                }
            }
        }
    }

    object DetectionImageDiffCallback : DiffUtil.ItemCallback<DetectionImageItem>() {
        override fun areItemsTheSame(
            oldItem: DetectionImageItem,
            newItem: DetectionImageItem,
        ): Boolean {
            return oldItem.uri == newItem.uri
        }

        override fun areContentsTheSame(
            oldItem: DetectionImageItem,
            newItem: DetectionImageItem,
        ): Boolean {
            // A change to the history stack or the template counts as a content change; the URI
            // already matched in areItemsTheSame.
            return true
                && oldItem.itemHistoryStack == newItem.itemHistoryStack
                && oldItem.template == newItem.template
        }

        /**
         * A non-null payload makes changed items rebind on their existing holder through the
         * payload overload; the object carries no data.
         */
        override fun getChangePayload(oldItem: DetectionImageItem, newItem: DetectionImageItem): Any {
            return Any()
        }
    }
}
