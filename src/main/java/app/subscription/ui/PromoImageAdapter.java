/*
 * Shows a list of PromoImageItem values in a RecyclerView, one image per row. ListAdapter works
 * out list changes using the nested diff callback. onCreateViewHolder inflates the image row and
 * wraps it in PromoImageViewHolder. onBindViewHolder sets the image resource of the item at that
 * position.
 */
package app.subscription.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListAdapter;

import com.cyridex.feature_subscription.databinding.FeatureSubscriptionItemPromoImageBinding;

import kotlin.jvm.internal.Intrinsics;

import subscriptionitems.PromoImageItem;

public final class PromoImageAdapter extends ListAdapter {

    /**
     * A stateless shared instance passed to the ListAdapter constructor.
     */
    public static final class PromoImageDiffCallback extends DiffUtil.ItemCallback {
        public static final PromoImageDiffCallback INSTANCE = new PromoImageDiffCallback();

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            PromoImageItem promoImageItem = (PromoImageItem) obj;
            PromoImageItem promoImageItem2 = (PromoImageItem) obj2;
            // Identity uses full equality of the items, so an item that differs in any compared
            // field counts as a different row rather than as a changed one.
            return Intrinsics.areEqual(promoImageItem, promoImageItem2);
        }

        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            PromoImageItem promoImageItem = (PromoImageItem) obj;
            PromoImageItem promoImageItem2 = (PromoImageItem) obj2;
            // Because identity already needs equality, this check returns true for every pair that
            // reaches it.
            return Intrinsics.areEqual(promoImageItem, promoImageItem2);
        }
    }

    public PromoImageAdapter() {
        super(PromoImageDiffCallback.INSTANCE);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FeatureSubscriptionItemPromoImageBinding featureSubscriptionItemPromoImageBinding = ((PromoImageViewHolder) holder).binding;
        PromoImageItem promoImageItem = (PromoImageItem) getItem(position);
        // The image comes from the item's imageRes resource id, which is set on every bind. A
        // recycled row therefore never keeps an earlier item's picture.
        featureSubscriptionItemPromoImageBinding.promoImageView.setImageResource(promoImageItem.imageRes);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        // The parent is passed with false so the row takes its layout parameters from the
        // RecyclerView without being attached to it here.
        FeatureSubscriptionItemPromoImageBinding inflate = FeatureSubscriptionItemPromoImageBinding.inflate(from, recyclerView, false);
        // Throws if inflation returned null, so a holder is never built without a binding.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new PromoImageViewHolder(inflate);
    }

    /**
     * Keeps the row binding so binding can reach the image view directly.
     */
    public static final class PromoImageViewHolder extends RecyclerView.ViewHolder {

        public final FeatureSubscriptionItemPromoImageBinding binding;

        public PromoImageViewHolder(FeatureSubscriptionItemPromoImageBinding featureSubscriptionItemPromoImageBinding) {
            super(featureSubscriptionItemPromoImageBinding.getRoot());
            this.binding = featureSubscriptionItemPromoImageBinding;
        }
    }
}
