/*
 * Forwards a tap on a content row to the adapter's click callback, passing the item state captured
 * when the row was bound.
 */
package app.screen.args;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.mainscreen.state.ContentItemState;

public final class ItemClickListener implements View.OnClickListener {

    public final ContentAdapter adapter;
    public final ContentItemState item;

    public ItemClickListener(ContentAdapter adapter, ContentItemState itemState) {
        this.adapter = adapter;
        this.item = itemState;
    }

    @Override
    public final void onClick(View view) {
        ContentAdapter adapter = this.adapter;
        ContentItemState itemState = this.item;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The callback is read at click time, not bind time, so setting or clearing it later
        // affects rows already bound. When it is null, the tap is ignored.
        Function1<? super ContentItemState, Unit> function1 = adapter.onItemClickCallback;
        if (function1 != null) {
            Intrinsics.checkNotNullExpressionValue(itemState, "itemState");
            function1.invoke(itemState);
        }
    }
}
