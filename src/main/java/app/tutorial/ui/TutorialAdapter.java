/*
 * Feeds TutorialItem rows to a RecyclerView through a ListAdapter, so list updates are diffed with
 * TutorialDiffCallback instead of being redrawn wholesale. The TutorialType given at construction
 * picks one item layout for every row: CE uses the CE binding and YOLO the YOLO binding. Each
 * holder extends TutorialViewHolder, and onBindViewHolder relies on that base type to call bind
 * with the item at the given position.
 */
package app.tutorial.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyridex.feature_tutorial.databinding.FeatureTutorialCeItemBinding;
import com.cyridex.feature_tutorial.databinding.FeatureTutorialYoloItemBinding;
import com.cyridex.feature_tutorial.presentation.model.TutorialType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import tutorial.TutorialItem;

public final class TutorialAdapter extends ListAdapter {

    /**
     * Fixed for the adapter's lifetime. The view type argument to onCreateViewHolder is ignored,
     * so all rows share this layout.
     */
    public final TutorialType tutorialType;

    /**
     * Common base that lets onBindViewHolder bind any row without knowing which binding class
     * backs it; the binding's root becomes the item view.
     */
    public static abstract class TutorialViewHolder extends RecyclerView.ViewHolder {
        public TutorialViewHolder(ViewBinding viewBinding) {
            super(viewBinding.getRoot());
        }

        public abstract void bind(TutorialItem tutorialItem);
    }

    public TutorialAdapter(TutorialType tutorialType) {
        // Handed to the ListAdapter superclass before the null check, because the superclass
        // constructor call must come first in Java. Every adapter shares the single callback
        // instance.
        super(TutorialDiffCallback.instance);
        Intrinsics.checkNotNullParameter(tutorialType, "tutorialType");
        this.tutorialType = tutorialType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        TutorialType tutorialType = this.tutorialType;
        RecyclerView.ViewHolder viewHolder;
        // Each branch inflates its binding against the parent without attaching it, which leaves
        // attachment to RecyclerView, and then wraps the binding in the matching holder.
        switch (tutorialType) {
            case CE: {
                FeatureTutorialCeItemBinding inflate = FeatureTutorialCeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n               \u2026  false\n                )");
                viewHolder = new CeViewHolder(inflate);
                break;
            }
            case YOLO: {
                FeatureTutorialYoloItemBinding inflate2 = FeatureTutorialYoloItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(\n               \u2026  false\n                )");
                viewHolder = new YoloViewHolder(inflate2);
                break;
            }
            default:
                // Any TutorialType constant other than CE or YOLO fails here when a row is
                // created.
                throw new NoWhenBranchMatchedException();
        }
        return viewHolder;
    }

    /**
     * The cast holds because onCreateViewHolder only returns CeViewHolder or YoloViewHolder;
     * getItem(i) reads from the list the adapter currently holds.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((TutorialViewHolder) viewHolder).bind((TutorialItem) this.getItem(i));
    }

    public static final class TutorialDiffCallback extends DiffUtil.ItemCallback {
        public static final TutorialDiffCallback instance = new TutorialDiffCallback();

        // Items match only when fully equal
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            return Intrinsics.areEqual((TutorialItem) obj, (TutorialItem) obj2);
        }

        // Items match when their titles are the same
        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            return ((TutorialItem) obj).title == ((TutorialItem) obj2).title;
        }
    }

    /**
     * Shows the item's icon resource and title in the CE layout; YoloViewHolder does the same with
     * the YOLO layout's views.
     */
    public static final class CeViewHolder extends TutorialViewHolder {
        public final FeatureTutorialCeItemBinding binding;

        public CeViewHolder(FeatureTutorialCeItemBinding featureTutorialCeItemBinding) {
            super(featureTutorialCeItemBinding);
            this.binding = featureTutorialCeItemBinding;
        }

        @Override
        public final void bind(TutorialItem tutorialItem) {
            this.binding.iconImageView.setImageResource(tutorialItem.iconRes);
            this.binding.titleTextView.setText(tutorialItem.title);
        }
    }

    public static final class YoloViewHolder extends TutorialViewHolder {
        public final FeatureTutorialYoloItemBinding binding;

        public YoloViewHolder(FeatureTutorialYoloItemBinding featureTutorialYoloItemBinding) {
            super(featureTutorialYoloItemBinding);
            this.binding = featureTutorialYoloItemBinding;
        }

        @Override
        public final void bind(TutorialItem tutorialItem) {
            this.binding.iconImageView.setImageResource(tutorialItem.iconRes);
            this.binding.titleTextView.setText(tutorialItem.title);
        }
    }
}
