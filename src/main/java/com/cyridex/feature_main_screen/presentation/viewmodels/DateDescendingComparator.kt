/*
 * Orders content items newest first by creation date.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import app.mainscreen.state.ContentItemState

internal class DateDescendingComparator : Comparator<ContentItemState> {

	override fun compare(a: ContentItemState, b: ContentItemState): Int {
		// Passing b before a reverses the natural ascending order.
		return compareValues(b.item.creationDate, a.item.creationDate)
	}
}
