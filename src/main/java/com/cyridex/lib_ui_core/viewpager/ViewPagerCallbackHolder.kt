/*
 * Shares one ViewPager2 reference, which stays null until a screen assigns it.
 */
package com.cyridex.lib_ui_core.viewpager

import androidx.viewpager2.widget.ViewPager2

/** Holds the pager a screen pages through. */
class ViewPagerCallbackHolder {
    var viewPager: ViewPager2? = null
}
