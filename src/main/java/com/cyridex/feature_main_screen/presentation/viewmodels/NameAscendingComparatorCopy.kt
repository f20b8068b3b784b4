/*
 * Orders content items alphabetically by lowercased name; sortItems uses it for files and batches.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import app.mainscreen.state.ContentItemState

internal class NameAscendingComparatorCopy : Comparator<ContentItemState> {

	override fun compare(a: ContentItemState, b: ContentItemState): Int {
		return compareValues(a.item.name.lowercase(), b.item.name.lowercase())
	}
}
