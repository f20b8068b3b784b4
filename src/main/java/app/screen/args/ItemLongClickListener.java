/*
 * Forwards a long press on a content row to the adapter's long-click callback, passing the item
 * state captured when the row was bound.
 */
package app.screen.args;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.mainscreen.state.ContentItemState;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final ContentAdapter adapter;
    public final ContentItemState item;

    public ItemLongClickListener(ContentAdapter adapter, ContentItemState itemState) {
        this.adapter = adapter;
        this.item = itemState;
    }

    @Override
    public final boolean onLongClick(View view) {
        ContentAdapter adapter = this.adapter;
        ContentItemState itemState = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Function1<? super ContentItemState, Boolean> function1 = adapter.onItemLongClickCallback;
        // Defaults to false when no callback is set. The press is then reported as not consumed,
        // so Android may still deliver the ordinary click when the finger lifts.
        boolean booleanValue = false;
        if (function1 != null) {
            Intrinsics.checkNotNullExpressionValue(itemState, "itemState");
            booleanValue = ((Boolean) function1.invoke(itemState)).booleanValue();
        }
        return booleanValue;
    }
}
