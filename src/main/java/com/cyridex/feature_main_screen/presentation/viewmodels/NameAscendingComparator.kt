/*
 * Orders content items alphabetically by name, ignoring case.
 */
package com.cyridex.feature_main_screen.presentation.viewmodels

import app.mainscreen.state.ContentItemState

internal class NameAscendingComparator : Comparator<ContentItemState> {

	override fun compare(a: ContentItemState, b: ContentItemState): Int {
		// Lowercasing both names makes "apple" and "Apple" compare equal.
		return compareValues(a.item.name.lowercase(), b.item.name.lowercase())
	}
}
