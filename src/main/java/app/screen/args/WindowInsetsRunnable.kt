/*
 * Runs deferred UI work for one of two fragments, chosen by handlerId. With id 0 it sets the main
 * screen's status bar color and blur view from the visible flag. It then shifts the toolbar and
 * tooltip margins by the system-bar insets. With any other id, visible is passed as the permission
 * result to the take-picture view model.
 */
package app.screen.args

import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.cyridex.feature_main_screen.presentation.fragments.MainScreenFragment
import com.cyridex.feature_take_photo.presentation.fragments.TakePictureFragment
import com.cyridex.lib_base.BaseFragment
import com.cyridex.lib_ui_core.utils.UiUtils
import com.countthis.count.things.counting.template.counter.R

class WindowInsetsRunnable(val fragment: BaseFragment, val visible: Boolean, val handlerId: Int = 0) :
    Runnable {
    override fun run() {
        when (handlerId) {
            0 -> {
                val mainScreenFragment = fragment as MainScreenFragment
                // Returns early when the fragment has no activity, so nothing changes.
                val window = mainScreenFragment.activity?.window ?: return
                UiUtils.updateStatusBarColor(window, visible)
                // rootWindowInsets is null before the view is attached; the status bar color is
                // still updated, but the margins are left unchanged.
                mainScreenFragment.activity?.window?.decorView?.rootWindowInsets?.let {
                    // bottomPadding holds all four system-bar insets: top is used for the toolbar
                    // and bottom for the tooltip.
                    WindowInsetsCompat.toWindowInsetsCompat(it, null).getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    ).let { bottomPadding ->
                        val binding = mainScreenFragment.binding
                        binding.blurView.isVisible = visible
                        binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            topMargin = if (visible) bottomPadding.top else 0
                        }
                        binding.fabTooltipLayout.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            // A 72 px base dimension plus a 48 px bottom inset gives 120 px when
                            // visible, and 72 px when not.
                            bottomMargin =
                                mainScreenFragment.resources.getDimensionPixelSize(
                                    R.dimen.dimen_margin_24
                                ) + (if (visible) bottomPadding.bottom else 0)
                        }
                    }
                }
            }

            else -> {
                (fragment as TakePictureFragment).viewModel.onPermissionGranted(visible)
            }
        }
    }
}
