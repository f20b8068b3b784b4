/*
 * Adapts three lambdas to TabLayout.OnTabSelectedListener. Each override passes the tab to the
 * matching lambda, so callers must supply all three, even ones that do nothing.
 */
package listeners

import com.google.android.material.tabs.TabLayout

/**
 * A TabLayout.OnTabSelectedListener that hands each event to its callback.
 */
class TabSelectedListener(
    private val onReselected: (TabLayout.Tab) -> Unit,
    private val onSelected: (TabLayout.Tab) -> Unit,
    private val onUnselected: (TabLayout.Tab) -> Unit,
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) = onReselected(tab)
    override fun onTabSelected(tab: TabLayout.Tab) = onSelected(tab)
    override fun onTabUnselected(tab: TabLayout.Tab) = onUnselected(tab)
}
