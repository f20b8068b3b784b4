/*
 * Shows content items (folders, single images and image batches) in a RecyclerView whose rows
 * switch between list and grid layouts. getItemViewType turns each item's kind and the current
 * viewMode into a layout resource id. onCreateViewHolder inflates the matching binding and wraps
 * it in a holder subclass, and onBindViewHolder fills that binding from the item. viewMode is
 * state shared by all three steps, so it must be set before items are shown. Taps and long presses
 * are forwarded to the two callback fields through listeners created for each row.
 */
package app.screen.args;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewGroupKt;

import com.cyridex.feature_main_screen.databinding.FeatureMainScreenItemGridBatchBinding;
import com.cyridex.feature_main_screen.databinding.FeatureMainScreenItemGridFolderBinding;
import com.cyridex.feature_main_screen.databinding.FeatureMainScreenItemGridImageBinding;
import com.cyridex.feature_main_screen.databinding.FeatureMainScreenItemListBatchBinding;
import com.cyridex.feature_main_screen.databinding.FeatureMainScreenItemListFolderBinding;
import com.cyridex.feature_main_screen.databinding.FeatureMainScreenItemListImageBinding;
import com.cyridex.feature_main_screen.domain.models.BatchImageItem;
import com.cyridex.feature_main_screen.domain.models.ContentItem;
import com.cyridex.feature_main_screen.presentation.models.ViewMode;
import com.cyridex.lib_ui_core.utils.GlideUtilsKt;
import com.bumptech.glide.Glide;
import com.countthis.count.things.counting.template.counter.R;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import app.mainscreen.state.ContentItemState;


public final class ContentAdapter extends ListAdapter<ContentItemState, RecyclerView.ViewHolder> {

    /**
     * Called with the row's item state on tap; null means taps do nothing. It is read at click
     * time, so it may be set after rows are bound.
     */
    public Function1<? super ContentItemState, Unit> onItemClickCallback;

    /**
     * Called on long press; its Boolean goes back to Android as the consumed flag, and a null
     * callback leaves the press unconsumed.
     */
    public Function1<? super ContentItemState, Boolean> onItemLongClickCallback;

    /**
     * LIST or GRID; it decides both the layout picked for each item and which binding class is
     * accepted when binding. A holder inflated under the other mode is left unfilled.
     */
    public ViewMode viewMode;

    /**
     * Base holder that keeps the inflated binding, so bind code can look up views in its root.
     */
    public abstract static class ContentViewHolder extends RecyclerView.ViewHolder {

        public final ViewBinding binding;

        /**
         * The binding's root becomes the holder's itemView.
         */
        public ContentViewHolder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Marker subclass: its type alone tells onBindViewHolder which item kind the holder was
         * built for.
         */
        public static final class BatchViewHolder extends ContentViewHolder {
            public BatchViewHolder(ViewBinding binding) {
                super(binding);
            }
        }

        public static final class FolderViewHolder extends ContentViewHolder {
            public FolderViewHolder(ViewBinding binding) {
                super(binding);
            }
        }

        public static final class ImageViewHolder extends ContentViewHolder {
            public ImageViewHolder(ViewBinding binding) {
                super(binding);
            }
        }
    }

    /**
     * Stateless, so the one shared instance serves every adapter.
     */
    public static final class ContentDiffCallback extends DiffUtil.ItemCallback<ContentItemState> {

        public static final ContentDiffCallback DIFF_CALLBACK = new ContentDiffCallback();

        public ContentDiffCallback() {
            super();
        }

        // Compares the whole item states
        @Override
        public final boolean areContentsTheSame(ContentItemState oldItem, ContentItemState newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }

        // Compares the items by their URIs
        @Override
        public final boolean areItemsTheSame(ContentItemState oldItem, ContentItemState newItem) {
            // Uses the URI's string form, so two states with equal URIs are the same row even if
            // their selection flags differ; areContentsTheSame then decides whether it is rebound.
            // For example, toggling selected keeps the row in place but rebinds it.
            return Intrinsics.areEqual(oldItem.item.getUri().toString(), newItem.item.getUri().toString());
        }
    }

    public ContentAdapter() {
        // ListAdapter runs the diff with this callback whenever a new list is submitted.
        super(ContentDiffCallback.DIFF_CALLBACK);
    }

    @Override
    public final int getItemViewType(int i) {
        // Returns a layout resource id as the view type, so onCreateViewHolder can map it back to
        // the binding to inflate. For example, an image item in GRID mode gets the grid image
        // layout id. viewMode is read on each call.
        ContentItem contentItem = ((ContentItemState) getItem(i)).item;
        if (contentItem instanceof ContentItem.FolderItem) {
            ViewMode viewMode = this.viewMode;
            if (viewMode != null) {
                switch (viewMode) {
                    case LIST:
                        return R.layout.feature_main_screen_item_list_folder;
                    case GRID:
                        return R.layout.feature_main_screen_item_grid_folder;
                }
            }

        } else if (contentItem instanceof ContentItem.ImageItem) {
            ViewMode viewMode = this.viewMode;
            if (viewMode != null) {
                switch (viewMode) {
                    case LIST:
                        return R.layout.feature_main_screen_item_list_image;
                    case GRID:
                        return R.layout.feature_main_screen_item_grid_image;
                }
            }

        } else {
            // Any item kind other than folder, image or batch throws NoWhenBranchMatchedException.
            if (!(contentItem instanceof ContentItem.BatchItem)) {
                throw new NoWhenBranchMatchedException();
            }
            ViewMode viewMode = this.viewMode;
            if (viewMode != null) {
                switch (viewMode) {
                    case LIST:
                        return R.layout.feature_main_screen_item_list_batch;
                    case GRID:
                        return R.layout.feature_main_screen_item_grid_batch;
                }
            }
        }
        // Reached only when viewMode is null. 0 matches no layout, so creating a holder for it
        // throws IllegalStateException.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because holders come from onCreateViewHolder, which builds only
        // ContentViewHolder subclasses.
        ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        ContentItemState contentItemState = (ContentItemState) getItem(i);
        View root = contentViewHolder.binding.getRoot();
        // New listeners capture this row's current state on every bind, replacing those left over
        // from an earlier item the recycled view showed.
        root.setOnClickListener(new ItemClickListener(this, contentItemState));
        root.setOnLongClickListener(new ItemLongClickListener(this, contentItemState));
        // Layouts without a selectionView skip this step. Otherwise the view is VISIBLE (0) when
        // the item is selectable and GONE (8) when it is not, and its selected state mirrors the
        // item.
        View selectionView = ViewBindings.findChildViewById(contentViewHolder.binding.getRoot(), R.id.selectionView);
        if (selectionView != null) {
            selectionView.setVisibility(contentItemState.selectable ? 0 : 8);
            selectionView.setSelected(contentItemState.selected);
        }
        // Dispatches on the item's kind. The holder subclass check inside each branch keeps, for
        // instance, a folder from being bound into an image layout.
        ContentItem contentItem = contentItemState.item;

        if (contentItem instanceof ContentItem.FolderItem) {
            ContentItem.FolderItem folderItem = (ContentItem.FolderItem) contentItem;
            // Fills views only when the holder was built for a folder and its binding matches the
            // current viewMode. Otherwise only the listeners and selection view above are updated.
            if (contentViewHolder instanceof ContentViewHolder.FolderViewHolder) {
                ViewMode viewMode = this.viewMode;
                ViewBinding binding;
                if (viewMode == ViewMode.LIST) {
                    ViewBinding viewBinding = contentViewHolder.binding;
                    if (viewBinding instanceof FeatureMainScreenItemListFolderBinding) {
                        binding = (FeatureMainScreenItemListFolderBinding) viewBinding;
                    } else {
                        binding = null;
                    }
                } else if (viewMode == ViewMode.GRID) {
                    ViewBinding viewBinding = contentViewHolder.binding;
                    if (viewBinding instanceof FeatureMainScreenItemGridFolderBinding) {
                        binding = (FeatureMainScreenItemGridFolderBinding) viewBinding;
                    } else {
                        binding = null;
                    }
                } else {
                    binding = null;
                }
                // Any view looked up by id may be missing from a layout; each one is filled only
                // if found.
                if (binding != null) {
                    TextView textView = (TextView) ViewBindings.findChildViewById(binding.getRoot(), R.id.folderNameTextView);
                    if (textView != null) {
                        // Gravity is CENTER (17) in grid mode for names of at most 8 characters
                        // and LEFT (3) otherwise. For example, "Receipts" is centered in the grid,
                        // "Screenshots" is left aligned, and every name is left aligned in list
                        // mode.
                        textView.setGravity((viewMode != ViewMode.LIST && folderItem.getName().length() <= 8) ? 17 : 3);
                        textView.setText(folderItem.getName());
                    }
                    // Counts the folder's direct children of every kind.
                    int size = folderItem.items.size();
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(binding.getRoot(), R.id.imageCountTextView);
                    if (textView2 != null) {
                        // For example, a folder holding 12 items passes 12 to the files-count
                        // string.
                        textView2.setText(binding.getRoot().getResources().getString(R.string.file_manager_files_count, Integer.valueOf(size)));
                    }
                    ViewGroup viewGroup = (ViewGroup) ViewBindings.findChildViewById(binding.getRoot(), R.id.folderView);
                    if (viewGroup != null) {
                        // Clears every ImageView child first, so a recycled row keeps no previews
                        // from its previous folder and no images in slots beyond this folder's
                        // item count.
                        java.util.Iterator<View> iterator = ViewGroupKt.getChildren(viewGroup).iterator();
                        while (iterator.hasNext()) {
                            View next = (View) iterator.next();
                            ImageView imageView = next instanceof ImageView ? (ImageView) next : null;
                            if (imageView != null) {
                                Glide.with(imageView).clear(imageView);
                            }
                        }
                        int i2 = 0;
                        // Fills at most one preview per child slot, in order. A folder with 5
                        // items and 3 slots previews items 0 to 2; one with a single item fills
                        // only slot 0.
                        for (Object obj : CollectionsKt.take(folderItem.items, viewGroup.getChildCount())) {
                            int i3 = i2 + 1;
                            // Guards the running index against int overflow.
                            if (i2 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ContentItem contentItem2 = (ContentItem) obj;
                            Uri uri = null;
                            if (contentItem2 instanceof ContentItem.BatchItem) {
                                // A batch is previewed by its first page; an empty batch gives a
                                // null URI.
                                BatchImageItem batchImageItem = CollectionsKt.firstOrNull(((ContentItem.BatchItem) contentItem2).batchContent.getBatchItems());
                                if (batchImageItem != null) {
                                    uri = batchImageItem.getImageUri();
                                }
                            } else if (!(contentItem2 instanceof ContentItem.ImageItem)) {
                                // A child of any other kind, such as a folder, ends the whole bind
                                // here and leaves the later slots cleared.
                                return;
                            } else {
                                uri = contentItem2.getUri();
                            }
                            View childAt = viewGroup.getChildAt(i2);
                            if (childAt != null) {

                                // A child that is not an ImageView is skipped but still uses up
                                // its slot index.
                                ImageView childImageView = childAt instanceof ImageView ? (ImageView) childAt : null;
                                if (childImageView != null) {
                                    GlideUtilsKt.loadImage(childImageView, uri);
                                }
                                i2 = i3;
                            } else {
                                throw new IndexOutOfBoundsException("Index: " + i2 + ", Size: " + viewGroup.getChildCount());
                            }
                        }
                    }
                }
            }
        } else if (contentItem instanceof ContentItem.ImageItem) {
            ContentItem.ImageItem imageItem = (ContentItem.ImageItem) contentItem;
            // Same holder-kind and viewMode checks as in the folder branch.
            if (contentViewHolder instanceof ContentViewHolder.ImageViewHolder) {
                ViewMode viewMode = this.viewMode;
                ViewBinding binding;
                if (viewMode == ViewMode.LIST) {
                    ViewBinding viewBinding = contentViewHolder.binding;
                    if (viewBinding instanceof FeatureMainScreenItemListImageBinding) {
                        binding = (FeatureMainScreenItemListImageBinding) viewBinding;
                    } else {
                        binding = null;
                    }
                } else if (viewMode == ViewMode.GRID) {
                    ViewBinding viewBinding = contentViewHolder.binding;
                    if (viewBinding instanceof FeatureMainScreenItemGridImageBinding) {
                        binding = (FeatureMainScreenItemGridImageBinding) viewBinding;
                    } else {
                        binding = null;
                    }
                } else {
                    binding = null;
                }
                if (binding != null) {
                    // Name text follows the same gravity rule as folder names.
                    TextView textView = (TextView) ViewBindings.findChildViewById(binding.getRoot(), R.id.imageNameTextView);
                    if (textView != null) {
                        textView.setGravity((viewMode != ViewMode.LIST && imageItem.getName().length() <= 8) ? 17 : 3);
                        textView.setText(imageItem.getName());
                    }
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(binding.getRoot(), R.id.pagesCountTextView);
                    if (textView2 != null) {
                        // A single image always shows a page count of 1.
                        textView2.setText(binding.getRoot().getResources().getString(R.string.file_manager_multicount_pages, Integer.valueOf(1)));
                    }
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(binding.getRoot(), R.id.imageView);
                    if (imageView != null) {
                        GlideUtilsKt.loadImage(imageView, imageItem.getUri());
                    }
                }
            }
        } else if (contentItem instanceof ContentItem.BatchItem) {
            ContentItem.BatchItem batchItem = (ContentItem.BatchItem) contentItem;
            if (contentViewHolder instanceof ContentViewHolder.BatchViewHolder) {
                ViewMode viewMode = this.viewMode;
                ViewBinding binding;
                if (viewMode == ViewMode.LIST) {
                    ViewBinding viewBinding = contentViewHolder.binding;
                    if (viewBinding instanceof FeatureMainScreenItemListBatchBinding) {
                        binding = (FeatureMainScreenItemListBatchBinding) viewBinding;
                    } else {
                        binding = null;
                    }
                } else if (viewMode == ViewMode.GRID) {
                    ViewBinding viewBinding = contentViewHolder.binding;
                    if (viewBinding instanceof FeatureMainScreenItemGridBatchBinding) {
                        binding = (FeatureMainScreenItemGridBatchBinding) viewBinding;
                    } else {
                        binding = null;
                    }
                } else {
                    binding = null;
                }
                if (binding != null) {
                    // Same name and gravity handling as for folders and images.
                    TextView textView = (TextView) ViewBindings.findChildViewById(binding.getRoot(), R.id.batchNameTextView);
                    if (textView != null) {
                        textView.setGravity((viewMode != ViewMode.LIST && batchItem.getName().length() <= 8) ? 17 : 3);
                        textView.setText(batchItem.getName());
                    }
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(binding.getRoot(), R.id.pagesCountTextView);
                    if (textView2 != null) {
                        // The page count is the number of images in the batch, for example 4 for a
                        // four-page batch.
                        textView2.setText(binding.getRoot().getResources().getString(R.string.file_manager_multicount_pages, Integer.valueOf(batchItem.batchContent.getBatchItems().size())));
                    }
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(binding.getRoot(), R.id.imageView);
                    if (imageView != null) {
                        // The cover is the first page; an empty batch passes a null URI to
                        // loadImage.
                        BatchImageItem batchImageItem = CollectionsKt.firstOrNull(batchItem.batchContent.getBatchItems());
                        GlideUtilsKt.loadImage(imageView, batchImageItem != null ? batchImageItem.getImageUri() : null);
                    }
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ContentViewHolder holder;
        // Maps the layout id from getItemViewType back to its binding. The list and grid variants
        // of a kind share the same holder subclass.
        if (viewType == R.layout.feature_main_screen_item_list_folder) {
            // Inflates without attaching to parent, because RecyclerView attaches the row view
            // itself.
            FeatureMainScreenItemListFolderBinding binding = FeatureMainScreenItemListFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            holder = new ContentViewHolder.FolderViewHolder(binding);
        } else if (viewType == R.layout.feature_main_screen_item_grid_folder) {
            FeatureMainScreenItemGridFolderBinding binding = FeatureMainScreenItemGridFolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            holder = new ContentViewHolder.FolderViewHolder(binding);
        } else if (viewType == R.layout.feature_main_screen_item_list_image) {
            FeatureMainScreenItemListImageBinding binding = FeatureMainScreenItemListImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            holder = new ContentViewHolder.ImageViewHolder(binding);
        } else if (viewType == R.layout.feature_main_screen_item_grid_image) {
            FeatureMainScreenItemGridImageBinding binding = FeatureMainScreenItemGridImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            holder = new ContentViewHolder.ImageViewHolder(binding);
        } else if (viewType == R.layout.feature_main_screen_item_list_batch) {
            FeatureMainScreenItemListBatchBinding binding = FeatureMainScreenItemListBatchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            holder = new ContentViewHolder.BatchViewHolder(binding);
        } else if (viewType == R.layout.feature_main_screen_item_grid_batch) {
            FeatureMainScreenItemGridBatchBinding binding = FeatureMainScreenItemGridBatchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            holder = new ContentViewHolder.BatchViewHolder(binding);
        } else {
            // Any other id is rejected, including the 0 returned for a null viewMode.
            throw new IllegalStateException("Unknown viewType");
        }
        return holder;
    }
}
