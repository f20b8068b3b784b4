/*
 * Routes a view click to one of four handlers chosen by an integer id. The constructor stores an
 * untyped owner and payload, and onClick casts both to the types that id expects before calling
 * the owner's click callback. If the id does not match the owner and payload passed in, the click
 * fails with a ClassCastException.
 */
package app.click

import android.view.View
import app.mainscreen.state.DestinationItemState
import com.cyridex.feature_take_photo.presentation.fragments.TakePictureFragment
import com.cyridex.feature_take_photo.presentation.viewmodels.TakePictureViewModel
import items.ItemModel
import items.ItemPresenter
import takepicture.CategoryAdapter

class ClickHandler(val handlerId: Int, val owner: Any, val payload: Any) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (handlerId) {
            0 -> {
                val adapter = owner as DestinationListAdapter
                val itemState = payload as DestinationItemState
                // onItemClick is nullable, so a click is ignored until a callback is set.
                adapter.onItemClick?.invoke(itemState)
            }

            1 -> {
                val presenter = owner as ItemPresenter
                val item = payload as ItemModel
                presenter.onItemClick(item)
            }

            2 -> {
                val adapter = owner as CategoryAdapter
                val viewHolder = payload as CategoryAdapter.CategoryViewHolder
                // The holder's c() result picks the item through getItem, and only that item's
                // category reaches onCategoryClick.
                adapter.onCategoryClick(adapter.getItem(viewHolder.c()).category)
            }

            else -> {
                // Any id other than 0, 1 or 2 lands here, so this branch expects a view state as
                // owner and the fragment as payload.
                val state = owner as TakePictureViewModel.TakePictureViewState
                val fragment = payload as TakePictureFragment
                val mode = state.mode
                // Navigation needs both a mode and at least one image URI; otherwise the click
                // does nothing.
                if (mode != null && state.imageUris.size > 0) {
                    fragment.navigateToCounter(state.imageUris.toTypedArray(), mode)
                    // The view model is notified only after navigateToCounter has been issued,
                    // never on the no-op path.
                    fragment.viewModel.onNavigated()
                }
            }
        }
    }
}
