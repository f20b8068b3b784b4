/*
 * Orders content items newest first by creation date; sortItems uses it for files and batches.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import app.mainscreen.state.ContentItemState

internal class DateDescendingComparatorCopy : Comparator<ContentItemState> {

	override fun compare(a: ContentItemState, b: ContentItemState): Int {
		return compareValues(b.item.creationDate, a.item.creationDate)
	}
}
