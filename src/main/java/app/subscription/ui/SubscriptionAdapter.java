/*
 * Shows a mixed list of subscription items as two row kinds, advantages and feedback, in one
 * RecyclerView. getItemViewType maps each item's subtype to a layout resource id.
 * onCreateViewHolder maps that id back to the matching binding to inflate. Both row kinds share
 * SubscriptionViewHolder, which holds a plain ViewBinding, so onBindViewHolder checks the concrete
 * binding type before writing to it. Only feedback rows get per-item data. Advantage rows show
 * their inflated layout as it stands.
 */
package app.subscription.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;

import com.cyridex.feature_subscription.databinding.FeatureSubscriptionItemAdvantagesBinding;
import com.cyridex.feature_subscription.databinding.FeatureSubscriptionItemFeedbackBinding;
import com.countthis.count.things.counting.template.counter.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import subscriptionfeedback.FeedbackText;

import subscriptionitems.SubscriptionItem;

import androidx.viewbinding.ViewBinding;

public final class SubscriptionAdapter extends ListAdapter {

    /**
     * A stateless shared instance passed to the ListAdapter constructor. Both checks use full
     * equality of the items.
     */
    public static final class SubscriptionDiffCallback extends DiffUtil.ItemCallback {
        public static final SubscriptionDiffCallback INSTANCE = new SubscriptionDiffCallback();

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            SubscriptionItem subscriptionItem = (SubscriptionItem) obj;
            SubscriptionItem subscriptionItem2 = (SubscriptionItem) obj2;
            // Any difference in a compared field makes the items count as different rows, so the
            // diff reports a remove and an insert rather than a change.
            return Intrinsics.areEqual(subscriptionItem, subscriptionItem2);
        }

        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            SubscriptionItem subscriptionItem = (SubscriptionItem) obj;
            SubscriptionItem subscriptionItem2 = (SubscriptionItem) obj2;
            return Intrinsics.areEqual(subscriptionItem, subscriptionItem2);
        }
    }

    public SubscriptionAdapter() {
        super(SubscriptionDiffCallback.INSTANCE);
    }

    @Override
    public final int getItemViewType(int position) {
        int layoutId;
        // The layout resource id doubles as the view type, which keeps the two row kinds distinct
        // without a separate numbering.
        SubscriptionItem subscriptionItem = (SubscriptionItem) getItem(position);
        if (subscriptionItem instanceof SubscriptionItem.AdvantagesItem) {
            layoutId = R.layout.feature_subscription_item_advantages;
        } else {
            if (!(subscriptionItem instanceof SubscriptionItem.FeedbackItem)) {
                // Any subtype other than these two throws here, before a holder is asked for.
                throw new NoWhenBranchMatchedException();
            }
            layoutId = R.layout.feature_subscription_item_feedback;
        }
        return layoutId;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewBinding subscriptionBinding = ((SubscriptionViewHolder) holder).binding;
        SubscriptionItem subscriptionItem = (SubscriptionItem) getItem(position);
        // Both the binding and the item must be the feedback kind. An advantages row, or a
        // mismatched pair, is left as inflated and nothing is written to it.
        if ((subscriptionBinding instanceof FeatureSubscriptionItemFeedbackBinding) && (subscriptionItem instanceof SubscriptionItem.FeedbackItem)) {
            FeedbackText feedbackText = ((SubscriptionItem.FeedbackItem) subscriptionItem).feedback;
            FeatureSubscriptionItemFeedbackBinding featureSubscriptionItemFeedbackBinding = (FeatureSubscriptionItemFeedbackBinding) subscriptionBinding;
            // The name, date and text are set on every bind, so a recycled feedback row shows the
            // current item's text.
            featureSubscriptionItemFeedbackBinding.nameTextView.setText(feedbackText.name);
            featureSubscriptionItemFeedbackBinding.dateTextView.setText(feedbackText.date);
            featureSubscriptionItemFeedbackBinding.feedBackTextView.setText(feedbackText.text);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // The view type here is the layout id returned by getItemViewType, so each branch must
        // match one of the ids used there.
        if (viewType == R.layout.feature_subscription_item_advantages) {
            LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
            FeatureSubscriptionItemAdvantagesBinding inflate = FeatureSubscriptionItemAdvantagesBinding.inflate(from, recyclerView, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new SubscriptionViewHolder(inflate);
        }
        if (viewType != R.layout.feature_subscription_item_feedback) {
            // Any view type other than the two layout ids ends here with an exception rather than
            // returning a holder.
            throw new IllegalStateException("Unknown viewType");
        }
        LayoutInflater from2 = LayoutInflater.from(recyclerView.getContext());
        FeatureSubscriptionItemFeedbackBinding inflate2 = FeatureSubscriptionItemFeedbackBinding.inflate(from2, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new SubscriptionViewHolder(inflate2);
    }

    /**
     * Holds either binding type behind ViewBinding, and its root becomes the row view.
     */
    public static final class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        public final ViewBinding binding;

        public SubscriptionViewHolder(ViewBinding subscriptionBinding) {
            super(subscriptionBinding.getRoot());
            this.binding = subscriptionBinding;
        }
    }
}
