/*
 * Shows a batch's images in a RecyclerView, one row per BatchImageItemState, each row holding the
 * image, its own object count and the total count. Lists are submitted through ListAdapter, which
 * uses the diff callback to decide which rows to keep, move or rebind. Rows are matched by image
 * uri and rebound only when the whole state compares unequal.
 */
package app.screen.args;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.feature_main_screen.databinding.FeatureMainScreenItemBatchImageBinding;
import com.cyridex.lib_ui_core.utils.GlideUtilsKt;

import app.mainscreen.state.BatchImageItemState;

public final class BatchImageAdapter extends ListAdapter<BatchImageItemState, BatchImageAdapter.BatchImageViewHolder> {

    public BatchImageAdapter() {
        super(BatchImageDiffCallback.INSTANCE);
    }

    @Override
    public BatchImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FeatureMainScreenItemBatchImageBinding binding = FeatureMainScreenItemBatchImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BatchImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BatchImageViewHolder holder, int position) {
        BatchImageItemState item = (BatchImageItemState) super.getItem(position);
        FeatureMainScreenItemBatchImageBinding binding = holder.binding;
        ImageView imageView = binding.resultImageView;
        // Only the image view and uri are passed: no load callback.
        GlideUtilsKt.loadImage(imageView, item.imageItem.getImageUri(), null);
        // The counts go through String.valueOf because TextView.setText with a bare int would
        // treat it as a string resource id.
        binding.objectCountTextView.setText(String.valueOf(item.imageItem.getObjectsCount()));
        binding.totalCountTextView.setText(String.valueOf(item.totalCount));
    }

    public static final class BatchImageDiffCallback extends DiffUtil.ItemCallback<BatchImageItemState> {

        public static final BatchImageDiffCallback INSTANCE = new BatchImageDiffCallback();

        public BatchImageDiffCallback() {
            super();
        }

        @Override
        public boolean areContentsTheSame(BatchImageItemState oldItem, BatchImageItemState newItem) {
            // Compares using the state's own equals; when that reports a difference, the row is
            // bound again through onBindViewHolder.
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(BatchImageItemState oldItem, BatchImageItemState newItem) {
            // Row identity is the image uri alone, so an item whose counts change but whose uri
            // stays the same is treated as the same row and updated in place.
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.imageItem.getImageUri(), newItem.imageItem.getImageUri());
        }
    }

    public static final class BatchImageViewHolder extends RecyclerView.ViewHolder {

        public final FeatureMainScreenItemBatchImageBinding binding;

        public BatchImageViewHolder(FeatureMainScreenItemBatchImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
