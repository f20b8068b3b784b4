/*
 * Shows image thumbnails in a RecyclerView list, each with its object count and a border when it
 * is selected. A ListAdapter uses ThumbnailDiffCallback to diff the submitted lists. Each view
 * holder sends a tap on its row to onItemSelect with the row's position, and hands the remove
 * button's click to NavigationClickListener. Binding happens only in the payload overload, which
 * sets the count text, the stroke width and the image.
 */
package app.detection.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;


import app.navigation.NavigationClickListener;

import com.cyridex.feature_object_detection.databinding.FeatureObjectDetectionItemThumbnailBinding;
import com.cyridex.lib_ui_core.utils.GlideUtilsKt;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.detection.ThumbnailItem;

import kotlin.Unit;

public final class ThumbnailAdapter extends ListAdapter<ThumbnailItem, ThumbnailAdapter.ThumbnailViewHolder> {
    /**
     * Holds both callbacks, which the constructor narrows from their wildcard types. onItemClick
     * receives two Integer arguments.
     */
    public final Function2<Integer, Integer, Unit> onItemClick;
    public final Function1<Integer, Unit> onItemSelect;

    public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final FeatureObjectDetectionItemThumbnailBinding binding;

        public ThumbnailViewHolder(FeatureObjectDetectionItemThumbnailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The position is read when the tap happens, not when the holder is created, so it
            // still holds after items move.
            binding.getRoot().setOnClickListener(view -> onItemSelect.invoke(getBindingAdapterPosition()));
            binding.removeImageView.setOnClickListener(
                    new NavigationClickListener(1, ThumbnailAdapter.this, this));
        }
    }

    /**
     * Identity is the item's URI. Only count and selection count as content changes.
     */
    public static final class ThumbnailDiffCallback extends DiffUtil.ItemCallback<ThumbnailItem> {
        public static final ThumbnailDiffCallback INSTANCE = new ThumbnailDiffCallback();

        @Override
        public boolean areItemsTheSame(final ThumbnailItem oldItem, final ThumbnailItem newItem) {
            return Intrinsics.areEqual(oldItem.uri, newItem.uri);
        }

        @Override
        public boolean areContentsTheSame(final ThumbnailItem oldItem, final ThumbnailItem newItem) {
            return oldItem.count == newItem.count && oldItem.isSelected == newItem.isSelected;
        }

        @Override
        public Object getChangePayload(final ThumbnailItem oldItem, final ThumbnailItem newItem) {
            // A non-null payload lets RecyclerView pass the change to the payload overload of
            // onBindViewHolder on the same holder, instead of treating it as a full rebind.
            return new Object();
        }
    }

    @SuppressWarnings("unchecked")
    public ThumbnailAdapter(final Function2<? super Integer, ? super Integer, Unit> onItemClick, final Function1<? super Integer, Unit> onItemSelect) {
        super(ThumbnailDiffCallback.INSTANCE);
        this.onItemClick = (Function2<Integer, Integer, Unit>) onItemClick;
        this.onItemSelect = (Function1<Integer, Unit>) onItemSelect;
    }

    /**
     * Left empty because the payload overload below does all the binding, and RecyclerView calls
     * that overload.
     */
    @Override
    public void onBindViewHolder(final ThumbnailViewHolder holder, final int position) {
    }

    @Override
    public void onBindViewHolder(final ThumbnailViewHolder holder, final int position, final List<Object> payloads) {
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        final ThumbnailItem item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        final ThumbnailItem thumb = item;
        holder.binding.countTextView.setText(String.valueOf(thumb.count));
        // The stroke is 3dp converted to pixels when the item is selected and 0 when it is not. At
        // a density of 2.0 that is 6px.
        holder.binding.imageView.setStrokeWidth((thumb.isSelected ? 3 : 0) * holder.itemView.getResources().getDisplayMetrics().density);
        final ShapeableImageView imageView = holder.binding.imageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "holder.binding.imageView");
        // The image URI is looked up by the holder's current binding position and passed to the
        // shared Glide helper, with null as the third argument.
        GlideUtilsKt.loadImage(imageView, this.getItem(holder.getBindingAdapterPosition()).uri, null);
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the item view itself.
        final FeatureObjectDetectionItemThumbnailBinding inflate = FeatureObjectDetectionItemThumbnailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026      false\n            )");
        return new ThumbnailViewHolder(inflate);
    }
}
