/*
 * Adapters and a divider for the take-picture screen's two lists. The category list binds
 * CategoryItem rows with a divider between them and reports taps by category. The multi-count
 * strip shows picked image URIs as thumbnails and reports which URI to remove. Both adapters
 * extend ListAdapter, so callers submit whole new lists and DiffUtil works out which rows to
 * insert, remove or rebind.
 */
package com.cyridex.feature_take_photo.presentation.fragments

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import category.CategoryItem
import com.bumptech.glide.Glide
import com.cyridex.feature_take_picture.databinding.FeatureTakePictureItemCategoryBinding
import com.cyridex.feature_take_picture.databinding.FeatureTakePictureItemMultiCountBinding
import com.cyridex.lib_detection_core.domain.models.Category

/** The category sheet's rows: icon, caption, and a check on the saved category. */
class CategoryAdapter(
    private val context: Context,
    private val onCategoryClick: (Category) -> Unit,
) : ListAdapter<CategoryItem, CategoryAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<CategoryItem>() {
        /**
         * Rows with the same category are the same row, so a change in selection alone rebinds
         * that row instead of replacing it.
         */
        override fun areItemsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem.category == newItem.category

        override fun areContentsTheSame(oldItem: CategoryItem, newItem: CategoryItem) = oldItem == newItem
    },
) {
    class ViewHolder(val binding: FeatureTakePictureItemCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    // Inflates with the context given to the adapter, not the parent's.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(FeatureTakePictureItemCategoryBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // A category without an icon skips setImageResource.
            item.category.icon?.let(icon::setImageResource)
            labelTextView.text = context.getString(item.category.buttonCaption)
            // isInvisible keeps the check's space, so captions stay aligned whether or not a row
            // is selected.
            iconSelected.isInvisible = !item.isSelected
            // The listener captures this bind's item, so a rebound holder reports its new
            // category.
            root.setOnClickListener { onCategoryClick(item.category) }
        }
    }
}

/** A thin line between the category rows. */
class CategoryDividerDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = 0x33000000 }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Starting at 1 puts a line at the top of every attached row but the first, which places
        // the lines between rows.
        for (i in 1 until parent.childCount) {
            val top = parent.getChildAt(i).top.toFloat()
            // Each line is one pixel high and spans the width inside the horizontal padding.
            canvas.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + 1, paint)
        }
    }
}

/** The multi-count strip: a thumbnail per picture, each with a remove button. */
class MultiCountAdapter(
    private val onRemoveFile: (Uri) -> Unit,
) : ListAdapter<Uri, MultiCountAdapter.ViewHolder>(
    object : DiffUtil.ItemCallback<Uri>() {
        /**
         * A URI is both identity and content, so a thumbnail changes only when its URI enters or
         * leaves the list.
         */
        override fun areItemsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Uri, newItem: Uri) = oldItem == newItem
    },
) {
    class ViewHolder(val binding: FeatureTakePictureItemMultiCountBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(FeatureTakePictureItemMultiCountBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uri = getItem(position)
        /**
         * Glide is tied to the ImageView, so binding a recycled holder replaces that view's
         * earlier request.
         */
        Glide.with(holder.binding.imageView).load(uri).centerCrop().into(holder.binding.imageView)
        /**
         * The click reports the URI rather than the position, so it still names the right picture
         * after the list shifts.
         */
        holder.binding.removeImageView.setOnClickListener { onRemoveFile(uri) }
    }
}
