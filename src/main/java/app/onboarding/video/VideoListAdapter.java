/*
 * Shows a list of VideoItem values in a RecyclerView, with one title and description row per item.
 * Items are supplied through ListAdapter, which runs the nested diff callback to decide which rows
 * change. onCreateViewHolder inflates the row binding and wraps it in VideoViewHolder.
 * onBindViewHolder then reads that binding to set both texts from the item's string resources.
 */
package app.onboarding.video;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.feature_onboarding_video.databinding.FeatureOnboardingVideoItemBinding;
import com.cyridex.feature_onboarding_video.domain.models.VideoItem;

import kotlin.jvm.internal.Intrinsics;

public final class VideoListAdapter extends ListAdapter {

    /**
     * A single shared instance is passed to the ListAdapter constructor. It holds no state, so one
     * copy serves every adapter.
     */
    public static final class VideoItemDiffCallback extends DiffUtil.ItemCallback {
        public static final VideoItemDiffCallback INSTANCE = new VideoItemDiffCallback();

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            VideoItem videoItem = (VideoItem) obj;
            VideoItem videoItem2 = (VideoItem) obj2;
            // Two items are treated as the same row when their ordinal() values match.
            return videoItem.ordinal() == videoItem2.ordinal();
        }

        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            VideoItem videoItem = (VideoItem) obj;
            VideoItem videoItem2 = (VideoItem) obj2;
            // Contents are compared by ordinal() as well, so an item whose ordinal is unchanged is
            // never reported as changed and its row is not rebound by a list update.
            return videoItem.ordinal() == videoItem2.ordinal();
        }
    }

    public VideoListAdapter() {
        super(VideoItemDiffCallback.INSTANCE);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // The item comes from the list last submitted to the adapter, and position must lie within
        // that list.
        VideoItem videoItem = (VideoItem) getItem(position);
        FeatureOnboardingVideoItemBinding featureOnboardingVideoItemBinding = videoViewHolder.binding;
        featureOnboardingVideoItemBinding.titleTextView.setText(videoItem.getTitleRes());
        featureOnboardingVideoItemBinding.descriptionTextView.setText(videoItem.getDescriptionRes());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Passing false leaves attaching the view to the RecyclerView, which places it itself. The
        // parent is still given so the row's layout parameters are taken from it.
        FeatureOnboardingVideoItemBinding binding = FeatureOnboardingVideoItemBinding.inflate(LayoutInflater.from(recyclerView.getContext()),
                recyclerView, false);
        // Throws if inflation returned null, so the holder is never built with a null binding.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new VideoViewHolder(binding);
    }

    /**
     * Keeps the binding so each bind sets the views directly instead of looking them up again.
     */
    public static final class VideoViewHolder extends RecyclerView.ViewHolder {

        public final FeatureOnboardingVideoItemBinding binding;

        public VideoViewHolder(FeatureOnboardingVideoItemBinding featureOnboardingVideoItemBinding) {
            super(featureOnboardingVideoItemBinding.getRoot());
            this.binding = featureOnboardingVideoItemBinding;
        }
    }
}
