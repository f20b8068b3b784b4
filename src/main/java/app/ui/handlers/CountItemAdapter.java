/*
 * Shows a list of CountWithUsItem rows in a RecyclerView, each with an icon and a title. The base
 * ListAdapter compares submitted lists with ItemDiffCallback. Rows match by id and count as
 * unchanged only when they are equal, so an item with the same id but a new title is rebound in
 * place. onCreateViewHolder inflates one template binding per row, and onBindViewHolder fills it
 * from the item at that position.
 */
package app.ui.handlers;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyridex.feature_count_with_us.databinding.FeatureCountWithUsItemTemplateBinding;

import countwithusitems.CountWithUsItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * 适配器类，用于管理计数项的显示。
 */
public final class CountItemAdapter extends ListAdapter<CountWithUsItem, CountItemAdapter.ItemViewHolder> {

    /**
     * Every list diff uses the shared stateless callback instance.
     */
    public CountItemAdapter() {
        super(ItemDiffCallback.INSTANCE);
    }

    /**
     * 将数据绑定到项目视图持有者
     *
     * @param viewHolder 项目视图持有者
     * @param position 当前位置的索引
     */
    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        // Both fields are written on every bind, so a recycled holder keeps no leftover icon or
        // title from its previous item.
        CountWithUsItem item = getItem(position);

        FeatureCountWithUsItemTemplateBinding binding = holder.binding;
        binding.icon.setImageResource(item.iconRes);
        binding.title.setText(item.title);
    }

    /**
     * 创建新项目视图持有者
     *
     * @param parent 父视图
     * @param viewType 视图类型
     * @return 新创建的项目视图持有者
     */
    @Override
    public final ItemViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout parameters are resolved against it.
        FeatureCountWithUsItemTemplateBinding binding = FeatureCountWithUsItemTemplateBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new ItemViewHolder(binding);
    }

    /**
     * 项目视图持有者类
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The binding is kept so onBindViewHolder can reach icon and title without looking up
         * views.
         */
        public final FeatureCountWithUsItemTemplateBinding binding;

        /**
         * 构造函数，初始化视图绑定
         *
         * @param binding 视图绑定
         */
        public ItemViewHolder(FeatureCountWithUsItemTemplateBinding binding) {
            // The binding's root view becomes the holder's item view.
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * 用于比较项目之间差异的回调类
     */
    public static final class ItemDiffCallback extends DiffUtil.ItemCallback<CountWithUsItem> {

        public static final ItemDiffCallback INSTANCE = new ItemDiffCallback();

        /**
         * 判断两项是否相同
         *
         * @param oldItem 旧项
         * @param newItem 新项
         * @return 是否相同
         */
        @Override
        public final boolean areContentsTheSame(CountWithUsItem oldItem, CountWithUsItem newItem) {
            // DiffUtil calls this only for pairs whose ids matched; the comparison is a null-safe
            // equals, so any field change causes a rebind.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        /**
         * 判断ID是否相同
         *
         * @param oldItem 旧项
         * @param newItem 新项
         * @return ID是否相同
         */
        @Override
        public final boolean areItemsTheSame(CountWithUsItem oldCountItem, CountWithUsItem newCountItem) {
            // Identity uses id alone with ==; for example, two items with id 7 are the same row
            // even if their titles differ.
            return oldCountItem.id == newCountItem.id;
        }
    }
}
