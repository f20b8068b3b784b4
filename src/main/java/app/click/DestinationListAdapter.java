/*
 * Shows a list of destination folders as checkable buttons joined by connector lines in a
 * RecyclerView. Items arrive through ListAdapter submission and are diffed by
 * DestinationDiffCallback, which matches rows by folder URI and rebinds them when the states
 * differ. onCreateViewHolder inflates one binding per row. onBindViewHolder sets the title,
 * checked state, icon opacity and line visibility from the item and its position. Clicks go to the
 * onItemClick function, which callers assign after construction.
 */
package app.click;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.mainscreen.state.DestinationItemState;
import com.cyridex.feature_main_screen.databinding.FeatureMainScreenItemDestinationBinding;
import com.cyridex.feature_main_screen.domain.models.ContentItem;
import com.countthis.count.things.counting.template.counter.R;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class DestinationListAdapter extends ListAdapter<DestinationItemState, DestinationListAdapter.DestinationViewHolder> {

    /**
     * Read when a click happens, not when the row is bound, so assigning a new function also takes
     * effect for rows already on screen.
     */
    public Function1<? super DestinationItemState, Unit> onItemClick;

    public DestinationListAdapter() {
        super(DestinationDiffCallback.INSTANCE);
    }

    @Override
    public final void onBindViewHolder(DestinationViewHolder holder, int position) {
        DestinationItemState item = getItem(position);
        
        MaterialButton button = holder.binding.button;

        // The listener is rebound on every bind, so a recycled holder reports the item it now
        // shows.
        // With no listener set, the click is ignored.
        button.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        });

        Context context = holder.binding.rootView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.binding.root.context");
        ContentItem folder = item.folder;
        String title;
        // Items without a folder name show the root name
        if (folder == null || (title = folder.getName()) == null) {
            title = context.getString(R.string.file_manager_root_name);
            Intrinsics.checkNotNullExpressionValue(title, "context.getString(file_manager_root_name)");
        }
        button.setText(title);

        button.setChecked(item.checked);
        // 77 of 255 leaves the icon about 30 percent opaque; the else branch restores full opacity
        // so a recycled row that was blurred does not stay faded.
        if (item.blurred) {
            button.getIcon().setAlpha(77);
        } else {
            button.getIcon().setAlpha(255);
        }

        FeatureMainScreenItemDestinationBinding binding = holder.binding;
        // Rows without a folder hide all three connector lines with GONE (8), so the lines take no
        // space.
        if (item.noFolder) {
            View bottomLine = binding.bottomVerticalLine;
            Intrinsics.checkNotNullExpressionValue(bottomLine, "bottomVerticalLine");
            bottomLine.setVisibility(8);

            View topLine = binding.topVerticalLine;
            Intrinsics.checkNotNullExpressionValue(topLine, "topVerticalLine");
            topLine.setVisibility(8);

            View horizontalLine = binding.horizontalLine;
            Intrinsics.checkNotNullExpressionValue(horizontalLine, "horizontalLine");
            horizontalLine.setVisibility(8);
        } else {
            // The last row keeps its bottom line INVISIBLE (4), so its space stays but nothing is
            // drawn; with 3 items, position 2 gets this and positions 0 and 1 get VISIBLE (0).
            if (position == (getItemCount() - 1)) {
                View bottomLine = binding.bottomVerticalLine;
                Intrinsics.checkNotNullExpressionValue(bottomLine, "bottomVerticalLine");
                bottomLine.setVisibility(4);
            } else {
                View bottomLine = binding.bottomVerticalLine;
                Intrinsics.checkNotNullExpressionValue(bottomLine, "bottomVerticalLine");
                bottomLine.setVisibility(0);
            }

            // Both branches set every line, so a recycled holder never keeps line visibility from
            // its previous item.
            View topLine = binding.topVerticalLine;
            Intrinsics.checkNotNullExpressionValue(topLine, "topVerticalLine");
            topLine.setVisibility(0);

            View horizontalLine = binding.horizontalLine;
            Intrinsics.checkNotNullExpressionValue(horizontalLine, "horizontalLine");
            horizontalLine.setVisibility(0);
        }
    }

    @Override
    public final DestinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        FeatureMainScreenItemDestinationBinding binding = FeatureMainScreenItemDestinationBinding.inflate(
            LayoutInflater.from(parent.getContext()),
            parent,
            false
        );
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026      false\n            )");

        return new DestinationViewHolder(binding);
    }

    public static final class DestinationDiffCallback extends DiffUtil.ItemCallback<DestinationItemState> {

        /**
         * One shared instance; the callback holds no state.
         */
        public static final DestinationDiffCallback INSTANCE = new DestinationDiffCallback();

        @Override
        public final boolean areContentsTheSame(DestinationItemState item, DestinationItemState newItem) {
            DestinationItemState oldDestItem = (DestinationItemState) item;
            DestinationItemState newDestItem = (DestinationItemState) newItem;

            return Intrinsics.areEqual(oldDestItem, newDestItem);
        }

        @Override
        public final boolean areItemsTheSame(DestinationItemState item, DestinationItemState newItem) {
            DestinationItemState oldDestItem = (DestinationItemState) item;
            DestinationItemState newDestItem = (DestinationItemState) newItem;

            ContentItem oldFolder = oldDestItem.folder;
            String oldUri = String.valueOf(oldFolder != null ? oldFolder.getUri() : null);
            ContentItem newFolder = newDestItem.folder;

            boolean equals = Intrinsics.areEqual(oldUri, String.valueOf(newFolder != null ? newFolder.getUri() : null));
            return equals;
        }
        
    }

    /**
     * Keeps the inflated binding so binding can reach the button and line views directly.
     */
    public static final class DestinationViewHolder extends RecyclerView.ViewHolder {

        public final FeatureMainScreenItemDestinationBinding binding;

        public DestinationViewHolder(FeatureMainScreenItemDestinationBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
